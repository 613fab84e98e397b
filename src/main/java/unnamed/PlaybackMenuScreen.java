package unnamed;

/**
 * Positions the playback menu's controls by id in fixed screen coordinates.
 */
public class PlaybackMenuScreen extends Screen2 {
	public void layoutControls(){
		BarBackground tmpBarBackground;
		// Every control is optional. Each lookup is null-checked, so an id missing from the
		// presentation skips only that control's placement.
		tmpBarBackground = (BarBackground) presentation.findById("background");
		if(tmpBarBackground !=null){
			tmpBarBackground.setZOffset(-200);
			tmpBarBackground.setPosition(143, 73);
		}
		
		// The variable is reused, and the cast assumes this id is also a BarBackground.
		tmpBarBackground = (BarBackground) presentation.findById("subtitlesTitle");
		if(tmpBarBackground !=null){
			tmpBarBackground.setPosition(271, 100);
		}
		
		MenuContainer container = (MenuContainer) presentation.findById("subtitleList");
		if(container !=null){
			ButtonGroup group1 = (ButtonGroup) presentation.findById("eng_SDH_");
			ButtonGroup group2 = (ButtonGroup) presentation.findById("spa_TXT_");
			ButtonGroup group3 = (ButtonGroup) presentation.findById("none");	
			container.setPosition(169, 230);
			
		}
		tmpBarBackground = (BarBackground) presentation.findById("prev_arrow");
		if(tmpBarBackground != null)
		{
			tmpBarBackground.setPosition(315, 197);
		}
		
		tmpBarBackground = (BarBackground) presentation.findById("next_arrow");
		if(tmpBarBackground != null)
		{
			tmpBarBackground.setPosition(315, 785);
		}
	}
}
