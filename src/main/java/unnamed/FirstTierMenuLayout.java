package unnamed;

public class FirstTierMenuLayout extends MenuLayout
{

    /**
     * Up to four containers are handled, each only if present. All of them share 0,879, start
     * focus on the first item and wrap around.
     */
    @Override
    public void applyLayout()
    {
        // cells
        MenuContainer MainMenuContainer = (MenuContainer) presentation.findControl("MainMenuContainer");
        if(MainMenuContainer != null)
        {
            ButtonGroup play = (ButtonGroup) presentation.findControl("play");
            ButtonGroup setup = (ButtonGroup) presentation.findControl("setup");
            ButtonGroup scenes = (ButtonGroup) presentation.findControl("scenes");
            ButtonGroup specialFeatures = (ButtonGroup) presentation.findControl("specialFeatures");
          
            // Focus starts at index 0. With wrap-around, moving past the last item returns to the
            // first.
            MainMenuContainer.setFocusIndex(0);
            MainMenuContainer.setWrapAround(true);
            MainMenuContainer.setPosition(0, 879);
            // The background is given by asset name. Only the two added-value containers use the
            // "tier1_underlay_sdr" variant.
            MainMenuContainer.setBackground("tier1_underlay");
        }
        // cells
        MenuContainer PopupContainer = (MenuContainer) presentation.findControl("PopupContainer");
        if(PopupContainer != null)
        {
            ButtonGroup puMainMenu = (ButtonGroup) presentation.findControl("puMainMenu");
            ButtonGroup puSetup = (ButtonGroup) presentation.findControl("puSetup");
            ButtonGroup puScenes = (ButtonGroup) presentation.findControl("puScenes");
            ButtonGroup puSpecialFeatures = (ButtonGroup) presentation.findControl("puSpecialFeatures");
            ButtonGroup puClose = (ButtonGroup) presentation.findControl("puClose");
          
            PopupContainer.setFocusIndex(0);
            PopupContainer.setWrapAround(true);
            // The same position as the main container, so the two overlap if both are shown at
            // once.
            PopupContainer.setPosition(0, 879);
            PopupContainer.setBackground("tier1_underlay");
        }
        // cells
        MenuContainer AddedValueContainer = (MenuContainer) presentation.findControl("AddedValueContainer");
        if(AddedValueContainer != null)
        {
            ButtonGroup avMainMenu = (ButtonGroup) presentation.findControl("avMainMenu");
            ButtonGroup avClose = (ButtonGroup) presentation.findControl("avClose");
          
            AddedValueContainer.setFocusIndex(0);
            AddedValueContainer.setWrapAround(true);
            AddedValueContainer.setPosition(0, 879);
            // The added-value containers differ from the main and popup ones only in their
            // background asset.
            AddedValueContainer.setBackground("tier1_underlay_sdr");
        }
        // cells
        MenuContainer AddedValueFromFeatureContainer = (MenuContainer) presentation.findControl("AddedValueFromFeatureContainer");
        if(AddedValueFromFeatureContainer != null)
        {
            ButtonGroup resumeFeature = (ButtonGroup) presentation.findControl("resumeFeature");
            ButtonGroup puAvMainMenu = (ButtonGroup) presentation.findControl("puAvMainMenu");
            ButtonGroup puAvClose = (ButtonGroup) presentation.findControl("puAvClose");
         
            AddedValueFromFeatureContainer.setFocusIndex(0);
            AddedValueFromFeatureContainer.setWrapAround(true);
            AddedValueFromFeatureContainer.setPosition(0, 879);
            AddedValueFromFeatureContainer.setBackground("tier1_underlay_sdr");
        }
    }
}
