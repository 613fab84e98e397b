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
            // The list is placed only when "specialFeaturesList" is found. It goes to the same
            // 169,230 as the other list menus.
            specialFeaturesList.setPosition(169, 230);
        }
    }
}
