/*
 * Controller for the special features list. Its page events forward to the inherited handlers.
 * Per-button onOK handlers open the bookmarks menu or a feature, or switch commentary. On init it
 * marks the commentary buttons from state and may drop the background before the base init runs.
 * Keys are handled only while the presentation is active, and Right gets hold-timer handling of
 * its own.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.List;

public class SpecialFeaturesMenuBase extends BackgroundMenuBase {	
	protected String activatedButtonID; 

	protected MenuContainer getMainContainer() {
		return (MenuContainer)presentation.getControl("specialFeaturesList");
	}
	protected void removeBackground() {
		MenuButton background = presentation.getControl("background");
		// The background is removed only when the config flag is set and the current state is
		// MAIN_MENU.
		if (Config.HIDE_AO_BG && "MAIN_MENU".equals(StateManager.getInstance().getCurrentState().getStateName()) && background != null) {
			presentation.removeControl(background);
		}
	}

	protected void setCommentaryButtonsActivation()
	{
		List lComButtonList = getMainContainer().getControls();
		ButtonGroup bg;
		// Every item is reset to default first, so only ids containing "COM" are then activated or
		// deactivated.
		PresentationNavigator.setComItemsDefault(lComButtonList);
		String fSetting = (String)StateManager.getInstance().getProperty("audioSetting");
		String audioSetting = StateManager.getInstance().getAudioSetting();
		for (int i=0; i<lComButtonList.size(); i++)
		{
			bg = (ButtonGroup)lComButtonList.get(i);
			// With audioSetting "ACOM" and a state audio setting "eng", "eng_ACOM_" is activated.
			// With a null audio setting every COM button is activated. With any other audioSetting
			// every COM button is deactivated.
			if (bg.getId().indexOf("COM")!=-1){
				if (fSetting!=null && fSetting.equals("ACOM")){
					if (audioSetting!=null && bg.getId().indexOf(audioSetting)!=-1){
						PresentationNavigator.activateButton(bg);
					}else if(audioSetting==null){
						PresentationNavigator.activateButton(bg);
					}
				}
				else
				{
					PresentationNavigator.deactivateButton(bg);
				}
			}
		}
	}
	
	protected void generateControlsInfo(){
		// This ties the Bookmarks_Menu button to bookmarksMenu in OPEN_MENU_GROUP.
		mControlInfoMap.put("Bookmarks_Menu", "bookmarksMenu");
		mControlGroupsMap.put("Bookmarks_Menu", "OPEN_MENU_GROUP");
	}
	
	protected void onInit( Object arg0, Object arg1) 
	{
		// Commentary activation and background removal both run before the base init.
		setCommentaryButtonsActivation();
		removeBackground();
		super.onInit(arg0, arg1);
	}

	
	public void specialFeaturesMenu_onInit(Object arg0, Object arg1) 
	{
		onInit(arg0, arg1);
	}

	public void specialFeaturesMenu_onLoad(Object arg0, Object arg1) 
	{
		onLoad(arg0, arg1);
	}

	public void specialFeaturesMenu_onUnload(Object arg0, Object arg1) 
	{
		onUnload(arg0, arg1);
	}

	public void specialFeaturesMenu_onActivate(Object arg0, Object arg1) 
	{
		onActivate(arg0, arg1);
	}

	public void specialFeaturesMenu_onDeactivate(Object arg0, Object arg1) 
	{
		onDeactivate(arg0, arg1);
	}


	public void specialFeaturesMenu_onFocus(Object arg0, Object arg1) 
	{
		onFocus(arg0, arg1);
	}


	public void specialFeaturesMenu_onUnfocus(Object arg0, Object arg1) 
	{
		onUnfocus(arg0, arg1);
	}

	
	public void specialFeaturesMenu_onKeyReleased(Object arg0, Object arg1) 
	{
		onKeyReleased(arg0, arg1);
	}

	
	public void specialFeaturesMenu_onKeyPressed(Object arg0, Object arg1) 
	{
		if(!presentation.isActive())
			return; // Just skip key processing
	
		// The cast assumes the cargo is a KeyEvent; keys other than the four arrows are ignored.
		switch(((KeyEvent )arg1).getKeyCode())
		{
		case KeyEvent.VK_LEFT:
			onKeyPressed(arg0, arg1);
			break;
		case KeyEvent.VK_UP:
			onKeyPressed(arg0, arg1);
			break;
		case KeyEvent.VK_RIGHT:
			// Right never reaches onKeyPressed; it starts the hold timer and opens a menu only
			// when openOnRight is set.
			startHoldTimer(arg0, arg1);
			if (openOnRight) {
				openMenuBecauseOfNavKey(arg1);
			}
			break;
		case KeyEvent.VK_DOWN:
			onKeyPressed(arg0, arg1);
			break;
		default:
			break;
		}

	}
	
	public void Bookmarks_Menu_onOK( Object arg0, Object arg1) {
		PresentationNavigator.openMenu( MenuNames.bookmarksMenuName, presentation, arg0, arg1);
	}
	
	public void bookmarksMenu_onOpened(Object arg0, Object arg1){
	}
	 
	public void eng_ACOM__onOK( Object arg0, Object arg1)
	{
		// The previously activated button is looked up before activatedButtonID is replaced by the
		// pressed button's id, and then the commentary states are recomputed.
		PresentationNavigator.switchPresentationById("eng_ACOM_", (MenuButton)arg0, presentation.getControl(activatedButtonID),false);
		activatedButtonID = ((MenuButton)arg0).getId();
		setCommentaryButtonsActivation();
	}

	public void SF_also_from_lge_0_onOK( Object arg0, Object arg1)
	{
		PresentationNavigator.openFeature( "SF_also_from_lge_0",arg0,arg1,presentation);
	}
}
