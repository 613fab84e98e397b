/*
 * Arranges the bookmarks menu by looking up the background, title, bookmark list, scroll arrows
 * and several message controls by name on the inherited presentation. Each one found moves to
 * fixed coordinates, and any null lookup is skipped. The background, arrows and list use the same
 * coordinates as the audio and setup menus. The template bookmark button is hidden only when the
 * list itself is found.
 */
package unnamed;

public class BookmarksMenuLayout extends MenuLayout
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

        BarBackground bkTitle = (BarBackground) presentation.findControl("bkTitle");
        if(bkTitle != null)
        {
            bkTitle.setPosition(255, 100);
        }

        MenuContainer bkList = (MenuContainer) presentation.findControl("bkList");
        if(bkList != null)
        {
            ButtonGroup templateBookmarkButton = (ButtonGroup) presentation.findControl("templatebookmarkbutton");
            if (templateBookmarkButton != null)
            {
                // Hidden and unfocusable together; if bkList is absent this block is skipped and
                // the template keeps whatever state it had.
                templateBookmarkButton.setFocusable(false);
                templateBookmarkButton.setVisible(false);
            }
            bkList.setPosition(169, 230);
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

        BarBackground noBK = (BarBackground) presentation.findControl("noBK");
        if(noBK != null)
        {
            noBK.setPosition(174, 445);
        }

        BarBackground inmovieBk = (BarBackground) presentation.findControl("inmoviebk");
        if(inmovieBk != null)
        {
            // inmoviebk and tMBK share (695, 715), so they occupy the same spot.
            inmovieBk.setPosition(695, 715);
        }

        BarBackground tmBk = (BarBackground) presentation.findControl("tMBK");
        if(tmBk != null)
        {
            tmBk.setPosition(695, 715);
        }
    }
}
