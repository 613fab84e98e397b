/*
 * Positions the audio menu's controls on the inherited presentation. Each control is looked up by
 * name and skipped when the lookup returns null; the background, title, option container and
 * scroll arrows then move to fixed coordinates. Nothing is created here, so the controls must
 * already exist when applyLayout runs.
 */
package unnamed;

public class AudioMenuLayout extends MenuLayout
{
    @Override
    public void applyLayout()
    {
        // BACKGROUND ---------------------------------
        BarBackground background = (BarBackground) presentation.findControl("background");
        if(background != null)
        {
            // -200 is the lowest z order used in any of these layouts; the background, list and
            // arrow placement is shared with the setup, bookmarks and special features menus.
            background.setZOrder(-200);
            background.setPosition(143, 73);
        }

        // AUDIO TITLE --------------------------------
        BarBackground audioTitle = (BarBackground) presentation.findControl("audioTitle");
        if(audioTitle != null)
        {
            audioTitle.setPosition(308, 100);
        }

        // AUDIO CONTAINER ----------------------------
        MenuContainer audioContainer = (MenuContainer) presentation.findControl("audioContainer");
        if(audioContainer != null)
        {
            audioContainer.setPosition(169, 230);
        }

        // PREV AND NEXT ARROW ------------------------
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
