/*
 * Sets up the bottom-bar containers of the first menu tier. Each of the four named containers, if
 * found, gets focus index 0, wrap-around, the position (0, 879) and an underlay background. The
 * two added-value containers use "tier1_underlay_sdr" and the other two "tier1_underlay". Because
 * all four share one position, any that are present overlap.
 */
package unnamed;

public class FirstTierMenuLayout extends MenuLayout
{

    @Override
    public void applyLayout()
    {
        // cells
        MenuContainer mainMenuContainer = (MenuContainer) presentation.findControl("MainMenuContainer");
        if(mainMenuContainer != null)
        {
            // Focus index 0 makes the first item of the container the starting focus.
            mainMenuContainer.setFocusIndex(0);
            mainMenuContainer.setWrapAround(true);
            mainMenuContainer.setPosition(0, 879);
            mainMenuContainer.setBackground("tier1_underlay");
        }
        // cells
        MenuContainer popupContainer = (MenuContainer) presentation.findControl("PopupContainer");
        if(popupContainer != null)
        {
            popupContainer.setFocusIndex(0);
            popupContainer.setWrapAround(true);
            popupContainer.setPosition(0, 879);
            popupContainer.setBackground("tier1_underlay");
        }
        // cells
        MenuContainer addedValueContainer = (MenuContainer) presentation.findControl("AddedValueContainer");
        if(addedValueContainer != null)
        {
            addedValueContainer.setFocusIndex(0);
            addedValueContainer.setWrapAround(true);
            addedValueContainer.setPosition(0, 879);
            // The _sdr underlay is used only by the two added-value containers.
            addedValueContainer.setBackground("tier1_underlay_sdr");
        }
        // cells
        MenuContainer addedValueFromFeatureContainer = (MenuContainer) presentation.findControl("AddedValueFromFeatureContainer");
        if(addedValueFromFeatureContainer != null)
        {
            addedValueFromFeatureContainer.setFocusIndex(0);
            addedValueFromFeatureContainer.setWrapAround(true);
            addedValueFromFeatureContainer.setPosition(0, 879);
            addedValueFromFeatureContainer.setBackground("tier1_underlay_sdr");
        }
    }
}
