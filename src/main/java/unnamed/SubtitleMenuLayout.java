/*
 * Places the subtitle menu's controls at fixed positions, looking each one up by name on
 * presentation and skipping any that is not found.
 */
package unnamed;

public class SubtitleMenuLayout extends MenuLayout {
	public void applyLayout(){
		BarBackground tmpBarBackground;
		tmpBarBackground = (BarBackground) presentation.findControl("background");
		if(tmpBarBackground !=null){
			tmpBarBackground.setZOrder(-200);
			tmpBarBackground.setPosition(143, 73);
		}
		
		tmpBarBackground = (BarBackground) presentation.findControl("subtitlesTitle");
		if(tmpBarBackground !=null){
			tmpBarBackground.setPosition(271, 100);
		}
		
		MenuContainer container = (MenuContainer) presentation.findControl("subtitleList");
		if(container !=null){
			container.setPosition(169, 230);
			
		}
		// The arrows are looked up as BarBackground, so a control of another type under that name
		// fails the cast with ClassCastException.
		tmpBarBackground = (BarBackground) presentation.findControl("prev_arrow");
		if(tmpBarBackground != null)
		{
			tmpBarBackground.setPosition(315, 197);
		}
		
		tmpBarBackground = (BarBackground) presentation.findControl("next_arrow");
		if(tmpBarBackground != null)
		{
			tmpBarBackground.setPosition(315, 785);
		}
	}
}
