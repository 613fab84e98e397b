/*
 * Arranges the setup menu: background, title, option container and scroll arrows are looked up by
 * name, skipped when absent, and moved to fixed coordinates.
 */
package unnamed;

public class SetupMenuLayout extends MenuLayout
{
    @Override
    public void applyLayout()
    {
        BarBackground background = (BarBackground) presentation.findControl("background");
        if(background != null)
        {
            background.setZOrder(-200);
            background.setPosition(143, 73);
        }

        BarBackground setupTitle = (BarBackground) presentation.findControl("setupTitle");
        if(setupTitle != null)
        {
            // Title x is 300, against 308 for audio and 255 for bookmarks.
            setupTitle.setPosition(300, 100);
        }

        MenuContainer setupContainer = (MenuContainer) presentation.findControl("setupContainer");
        if(setupContainer != null)
        {
            ButtonGroup audioButton = (ButtonGroup) presentation.findControl("audioButton");
            ButtonGroup subtitleButton = (ButtonGroup) presentation.findControl("subtitleButton");
            // y 229 is one pixel above the 230 used for the audio, bookmarks and special features
            // lists.
            setupContainer.setPosition(169, 229);
        }

        BarBackground prevArrow = (BarBackground) presentation.findControl("prev_arrow");
        if(prevArrow != null)
        {
            prevArrow.setPosition(315, 197);
        }
        BarBackground nextArrow = (BarBackground) presentation.findControl("next_arrow");
        if(nextArrow != null)
        {
            nextArrow.setPosition(315, 785);
        }
    }
}
