/*
 * Arranges the special features page for the variant whose title and list controls carry a "_1"
 * suffix. It looks up the background, title, scroll arrows and feature list by name and skips any
 * not found. It applies the same coordinates as SpecialFeaturesLayout, so both variants render
 * alike.
 */
package unnamed;

public class LegacySpecialFeaturesLayout extends MenuLayout
{
	@Override
	public void applyLayout()
	{

		// BACKGROUND -----------------------------------------------------------------------
		BarBackground background = (BarBackground) presentation.findControl("background");
		if (background != null)
		{
			background.setZOrder(-200);
			background.setPosition(143, 73);
		}
		
		// SPECIAL FEATURES TITLE -----------------------------------------------------------
		BarBackground specialFeaturesTitle1 = (BarBackground) presentation.findControl("specialFeaturesTitle_1");
		if (specialFeaturesTitle1 != null)
		{
			// The title position matches SpecialFeaturesLayout. Only the control names differ:
			// "specialFeaturesTitle_1" and "specialFeaturesList_1".
			specialFeaturesTitle1.setPosition(204, 100);
		}
		
		// PREV AND NEXT ARROW ------------------------
		BarBackground prevArrow = (BarBackground) presentation.findControl("prev_arrow");
		if (prevArrow != null)
		{
			// The arrows sit 588 apart in y, from 197 to 785, matching the audio, setup and
			// bookmarks menus.
			prevArrow.setPosition(315, 197);
		}
		BarBackground nextArrow = (BarBackground) presentation.findControl("next_arrow");
		if (nextArrow != null)
		{
			nextArrow.setPosition(315, 785);
		}
		
		// SPECIAL FEATURES PAGE CONTAINER
		MenuContainer specialFeaturesList1 = (MenuContainer) presentation.findControl("specialFeaturesList_1");
		if (specialFeaturesList1 != null)
		{
			specialFeaturesList1.setPosition(169, 230);
			
		}
		
	}
}
