/*
 * A subtitle selection menu built on the audio stream menu. Each button in "subtitleList" becomes
 * a SubtitleStream whose language is taken from its id, and a map links each stream back to its
 * button id. The stream the state manager reports as selected decides which button counts as
 * activated, with the last button as the fallback. Page events forward to the inherited handlers.
 * Each per-language onOK handler switches the presentation from the old button to the pressed one
 * and records the new id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public abstract class SubtitleMenuBase extends AudioStreamMenu {
	protected MenuContainer subtitleList;

	protected MenuContainer getMainContainer() {
		return subtitleList;
	}
	
	protected void initControls() {
		subtitleList = (MenuContainer)presentation.getControl("subtitleList");
		// subtitleList is assigned first so getMainContainer already returns it during the base
		// initialization.
		super.initControls();
	}
	
	@SuppressWarnings("unchecked")
	protected void initStreamProperties() {
		streamProperties = new ArrayList();
		Iterator i = subtitleList.getControls().iterator();
		MenuButton menuButton;
		StreamInfo streamInfo;
		streamPropertiesMap = new HashMap();
		while (i.hasNext()) {
			menuButton = (MenuButton) i.next();
			String id = menuButton.getId();
			// the language code is the first part of the button id
			StringTokenizer tokenizer = new StringTokenizer(id,"_",false);
			// For "eng_SDH_" the tokens are "eng" and "SDH", so the language is "eng". An id
			// without "_" gives the whole id, and an empty id throws NoSuchElementException.
			streamInfo = new SubtitleStream(id,tokenizer.nextToken().toLowerCase());
			streamProperties.add(streamInfo);
			// The map lets updateActivatedButtonID turn the state's selected stream back into a
			// button id.
			streamPropertiesMap.put(streamInfo,menuButton.getId());
		}
	}
	
	protected void removeBackground() {
		MenuButton background = presentation.getControl("background");
		if (Config.HIDE_AO_BG && "MAIN_MENU".equals(StateManager.getInstance().getCurrentState().getStateName()) && background != null) {
			presentation.removeControl(background);
		}
	}
	
	protected void generateControlsInfo(){
	}
	
	protected int getDefaultButtonIndex() {
		// This is the last button; five buttons give 4, and an empty list gives -1.
		return subtitleList.getControls().size()-1;
	}
	
	protected void updateActivatedButtonID() {
		StreamInfo streamInfo = getStreamFromCurrentStateSettings(); 
		// When no stream is selected in state, the default index supplies the activated id.
		if (streamInfo != null) {
			activatedButtonID = (String)streamPropertiesMap.get(streamInfo);
		} else {
			activatedButtonID = audioList.getControlAt(getDefaultButtonIndex()).getId();
		}
	}
	
	@SuppressWarnings("unchecked")
	protected StreamInfo getStreamFromCurrentStateSettings() {
		return getStreamFromCurrentStateSettings(streamProperties);
	}
	
	protected StreamInfo getStreamFromCurrentStateSettings(ArrayList streamProperties) {
		// The state manager chooses from this menu's stream list.
		return StateManager.getInstance().getSelectedStream(streamProperties);
	}
	
	protected StreamInfo createStreamInfoForNameAndLanguage(String name, String language) {
		return new SubtitleStream(name, language);
	}
	
	protected void onStreamSelectedAction(MenuButton button) {
		PresentationNavigator.switchPresentation( button, getCurrentActivatedButton(), true);
	}
	
	/**
	 * Event handlers
	 */
	
	public void subtitleMenu_onInit(Object arg0, Object arg1) {
		// The background is removed before the shared init, as in the special features menu.
		removeBackground();
		onInit(arg0, arg1);
	}

	public void subtitleMenu_onLoad(Object arg0, Object arg1) {
		onLoad(arg0, arg1);
	}

	public void subtitleMenu_onUnload(Object arg0, Object arg1) {
		onUnload(arg0, arg1);
	}

	public void subtitleMenu_onActivate(Object arg0, Object arg1) {
		onActivate(arg0, arg1);
	}
	
	public void subtitleMenu_onKeyPressed(Object arg0, Object arg1) {
		onKeyPressed(arg0, arg1);
	}
	
	public void subtitleMenu_onKeyReleased(Object arg0, Object arg1) {	
		onKeyReleased(arg0, arg1);
	}
	
	public void subtitleMenu_onUnfocus(Object arg0, Object arg1) {
		onUnfocus(arg0, arg1);
	}
	
	
	public void subtitleMenu_onUserEvent(Object arg0, Object arg1) {
		onUserEvent(arg0, arg1);
	}

	public void subtitleList_onOK(Object arg0, Object arg1) {
		// OK on the list re-enables resume saving.
		ResumeStore.setSavingEnabled(true);
	}
	
	public void subtitleList_onKeyPressed(Object arg0, Object arg1) {
		// List key presses go through mainContainer_onKeyPressed.
		mainContainer_onKeyPressed(arg0, arg1);
	}

	
	public void eng_SDLG__onOK(Object arg0, Object arg1) {
		// The old button is found from activatedButtonID before it is overwritten; each language
		// handler follows this pattern with its own id.
		PresentationNavigator.switchPresentationById( "eng_SDLG_", (MenuButton)arg0, presentation.getControl(activatedButtonID), true);
		activatedButtonID = ((MenuButton)arg0).getId();
	}
	
	public void eng_SDH__onOK(Object arg0, Object arg1) {
		PresentationNavigator.switchPresentationById( "eng_SDH_", (MenuButton)arg0, presentation.getControl(activatedButtonID), true);
		activatedButtonID = ((MenuButton)arg0).getId();
	}

	public void spa_SDLG__onOK(Object arg0, Object arg1) {
		PresentationNavigator.switchPresentationById( "spa_SDLG_", (MenuButton)arg0, presentation.getControl(activatedButtonID), true);
		activatedButtonID = ((MenuButton)arg0).getId();
	}

	public void spa_TXT__onOK(Object arg0, Object arg1) {
		PresentationNavigator.switchPresentationById( "spa_TXT_", (MenuButton)arg0, presentation.getControl(activatedButtonID), true);
		activatedButtonID = ((MenuButton)arg0).getId();
	}
	
	public void none_onOK(Object arg0, Object arg1)
	{
		// The "none" button follows the same switch-then-record pattern.
		PresentationNavigator.switchPresentationById("none", (MenuButton)arg0, presentation.getControl(activatedButtonID), true);
		activatedButtonID = ((MenuButton)arg0).getId();
	}
}
