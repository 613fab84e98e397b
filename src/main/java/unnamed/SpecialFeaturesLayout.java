package unnamed;

public class SpecialFeaturesLayout extends MenuLayout
{
    @Override
    public void applyLayout()
    {
        // BACKGROUND -----------------------------------------------------------------------
        BarBackground background = (BarBackground) presentation.findControl("background");
        if(background != null)
        {
            background.setZOrder(-200);
            // -200 is the lowest Z order used across these screens.
            background.setPosition(143, 73);
        }

        // SPECIAL FEATURES TITLE -----------------------------------------------------------
        BarBackground specialFeaturesTitle = (BarBackground) presentation.findControl("specialFeaturesTitle");
        if(specialFeaturesTitle != null)
        {
            // The title position matches LegacySpecialFeaturesLayout. Here the names are
            // "specialFeaturesTitle" and "specialFeaturesList", without the "_1" suffix.
            specialFeaturesTitle.setPosition(204, 100);
        }

        // PREV AND NEXT ARROW ------------------------
        BarBackground prevArrow = (BarBackground) presentation.findControl("prev_arrow");
        if(prevArrow != null)
        {
            // The arrow positions are shared with LegacySpecialFeaturesLayout and the setup, audio and
            // bookmark menus.
            prevArrow.setPosition(315, 197);
        }
        BarBackground nextArrow = (BarBackground) presentation.findControl("next_arrow");
        if(nextArrow != null)
        {
            nextArrow.setPosition(315, 785);
        }

        // SPECIAL FEATURES PAGE CONTAINER
        MenuContainer specialFeaturesList = (MenuContainer) presentation.findControl("specialFeaturesList");
        if(specialFeaturesList != null)
        {
            ButtonGroup engAcomWri = (ButtonGroup) presentation.findControl("eng_ACOM_WRI_");
            ButtonGroup engAcomDir = (ButtonGroup) presentation.findControl("eng_ACOM_DIR_");
            ButtonGroup sf01Chasing = (ButtonGroup) presentation.findControl("SF_01_Chasing");
            ButtonGroup sf02Anna = (ButtonGroup) presentation.findControl("SF_02_Clara");
            ButtonGroup sf03Ben = (ButtonGroup) presentation.findControl("SF_03_Henry");
            ButtonGroup sf04Carl = (ButtonGroup) presentation.findControl("SF_04_Leon");
            ButtonGroup sf05Dora = (ButtonGroup) presentation.findControl("SF_05_Thomas");
            ButtonGroup sf06Emil = (ButtonGroup) presentation.findControl("SF_06_Arthur");
            ButtonGroup extrasMenuLegacy = (ButtonGroup) presentation.findControl("ExtrasMenu_Legacy");
            ButtonGroup bookmarksMenu = (ButtonGroup) presentation.findControl("Bookmarks_Menu");
            // The list is placed only when "specialFeaturesList" is found. It goes to the same
            // 169,230 as the other list menus.
            specialFeaturesList.setPosition(169, 230);
        }
    }
}
