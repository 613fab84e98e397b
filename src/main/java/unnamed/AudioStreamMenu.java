/*
 * Drives an audio-stream selection menu on top of BackgroundMenuBase. On load, it finds the audio
 * container and builds a list of AudioStream objects from the container's button ids, skipping
 * "none", along with a map back to each id. It then marks the button for the stream that
 * StateManager reports as current and slides the controls in. activatedButtonID is the shared
 * state: onLoad sets it, and each per-button OK handler replaces it after asking
 * PresentationNavigator to switch presentations. The audioMenu_ and audioContainer_ methods
 * forward named events to the inherited handlers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public abstract class AudioStreamMenu extends BackgroundMenuBase {
	/**
	 * Assigned in initControls, first from the control named audioContainer and then from
	 * getMainContainer().
	 */
	protected MenuContainer audioList;
	/**
	 * Read by the OK handlers as the previously active button to pass to switchPresentationById,
	 * then overwritten with the pressed button's id.
	 */
	protected String activatedButtonID;
  /**
   * One AudioStream per non-"none" button, in container order; stays null until
   * initStreamProperties runs, and that null check is what makes the build happen only once.
   */
  protected ArrayList streamProperties;
	/**
	 * Maps each AudioStream in streamProperties to the button id it was built from, so a current
	 * stream can be turned back into a button id.
	 */
	protected HashMap streamPropertiesMap;

	protected MenuContainer getMainContainer() {
		return audioList;
	}

	/**
	 * Index 0 means the first item in the list is the fallback button.
	 */
	protected int getDefaultButtonIndex() {
		return 0;
	}

	protected MenuButton getCurrentActivatedButton() {
		return presentation.findControl(activatedButtonID);
	}

	/**
	 * Sets activatedButtonID. With a current stream it
	 * uses that stream's button id. With no stream and a state key containing ACOM it uses an
	 * empty string; otherwise the first list item's id. initStreamProperties() must have run
	 * first.
	 */
	protected void updateActivatedButtonID() {
    // The match is made against streamProperties, so the list has to be built before this point.
    StreamInfo stream = getStreamFromCurrentStateSettings();
    if (stream != null) {
      // Gives null when the returned stream is not a key in the map.
      activatedButtonID = (String) streamPropertiesMap.get(stream);
    }
    else if (PresentationNavigator.buildStateKey().indexOf("ACOM") != -1)
    { 
      activatedButtonID = "";
    }
    else
    {
      activatedButtonID = audioList.getItem(getDefaultButtonIndex()).getId();
    }
	}

    /**
     * Empty here, so this menu registers no extra control info.
     */
    protected void generateControlsInfo()
    {

    }
    
	protected StreamInfo createStreamInfoForNameAndLanguage(String name, String lang) {
		return new AudioStream(name, lang);
	}

	protected void initControls() {
		// The field is assigned before super.initControls() and again afterwards; in this class
		// getMainContainer returns the field itself, so the second assignment changes it only when
		// a subclass overrides getMainContainer.
		audioList = (MenuContainer) presentation.findControl("audioContainer");
    super.initControls();
    audioList = getMainContainer();
	}

  protected void initStreamProperties() {
    // Later loads reuse the existing list and map instead of rebuilding them.
    if(streamProperties == null) {
      streamProperties = new ArrayList();
      Iterator buttonList = audioList.getItems().iterator();
      streamPropertiesMap = new HashMap();
			String btnId;
      for (; buttonList.hasNext();) {
        btnId = ((MenuButton) buttonList.next()).getId();
				if (!btnId.equals("none")) {
					// The language is the text before the first underscore, lowercased: id
					// eng_DTS_ gives AudioStream("eng_DTS_", "eng"). An id with no underscore uses
					// the whole id, and an empty id makes nextToken throw NoSuchElementException.
					StringTokenizer stk = new StringTokenizer(btnId, "_", false);
					AudioStream stream = new AudioStream(btnId, stk.nextToken().toLowerCase());
					streamProperties.add(stream);
					streamPropertiesMap.put(stream, btnId);
				}
			}//for 
		} //if (streamProperties == null)
	}

	/**
	 * Walks the main feature's playlist down to the first play item's first angle and returns its
	 * primary audio streams; a null or empty level anywhere on the way gives null.
	 */
	private AudioStream[] getAudioStreamsOnDisc() {
		MainFeature mainFeature = (MainFeature) StateManager.getInstance().getComponent("MAIN_FEATURE");
		String plName = mainFeature.getMainFeaturePLName();
		Playlist pl = PlaylistManager.getInstance().getPlaylist(plName);
		if (pl != null) {
			PlayList list = pl.getPlayList();
			if (list != null) { 
      PlayItem[] playItems = list.PlayItem;
      if (playItems != null && playItems.length > 0) {
          PlayItem item = playItems[0];
        if (item != null) {
          AngleStreams[] angles = item.Angle;
          if (angles != null && angles.length > 0) {
            AngleStreams ang = angles[0];
            if (ang != null) {
              AudioStream[] mainAudioStreams = ang.PrimaryAudioStream;
              if (mainAudioStreams != null && mainAudioStreams.length > 0) {
                return mainAudioStreams;
              }
            } // if (ang != null)
          } // if (angles != null && angles.length > 0)
        } //if (item != null)
      } // if (playItems != null && playItems.length > 0)
      } //if(list != null)
    }
		return null;
	}

  protected void removeBackground() {
		MenuButton background = presentation.findControl("background");
		// The control is removed only when HIDE_AO_BG is set, the current state is MAIN_MENU and
		// the control exists.
		if(Config.HIDE_AO_BG) {
			if("MAIN_MENU".equals(StateManager.getInstance().getCurrentState().getStateName()) &&
				background != null)
				presentation.removeControl(background);
		}
	}

	/*handling for the DTS check menu: records this menu and the DTS check button
	  with the navigator and marks a DTS check as pending.
	  @param the DTSCheck button
	 */
	protected void handleDTSCheck(MenuButton dtsCheckButon) {
		PresentationNavigator.fromPresentationId = presentation.getId();
		PresentationNavigator.targetPresentationId = dtsCheckButon.getId();
		PresentationNavigator.buildPresentationMap();
		PresentationNavigator.dtsCheckPending = true;
	}

	protected void selectActivatedStreamButton(MenuContainer mContainer, int defaultIndex, Object arg) {
    // Nothing happens unless arg is a MenuItem.
    if(arg != null && arg instanceof MenuItem) {
			MenuItem mi = (MenuItem) arg;
			// try dtsCheck
			MenuButton dtsCheckButton = null;
			// When the item text is dtscheck, the dtscheck control takes focus instead of the
			// active stream button; the stream button still gets the activate skin.
			if("dtscheck".equals(mi.text)){
				dtsCheckButton = presentation.findControl("dtscheck");
			}
      // Recomputed on every load from the current stream settings.
      updateActivatedButtonID();
      MenuButton activatedButton = getCurrentActivatedButton();
      if (activatedButton != null) {
        PresentationNavigator.setSkin((ButtonGroup)activatedButton, "activateSkin");
				if(dtsCheckButton == null){
					dtsCheckButton = activatedButton;
				}
      }
			if(dtsCheckButton != null){
				dtsCheckButton.setSelected(true);
				mContainer.setCurrentItem(dtsCheckButton);
			  // The focused button becomes the recorded id, so after a dtscheck return the
			  // dtscheck id replaces the stream's id.
			  activatedButtonID = dtsCheckButton.getId();
			}
		}
	}

  protected StreamInfo getStreamFromCurrentStateSettings() {
    // Matching is delegated to StateManager against this menu's list; a null result is handled by
    // updateActivatedButtonID.
    return StateManager.getInstance().getCurrentStream(streamProperties);
  }

  protected void onActivate(Object me_, Object arg) {
		// Clears the flag that handleDTSCheck sets.
		PresentationNavigator.dtsCheckPending = false;
	}

  protected void onLoad(Object me_, Object arg) {
    // Order matters: controls must exist before the stream list is built from audioList, and the
    // list must exist before the active button is chosen.
    initControls();
    initMenuParameters(); 
    initStreamProperties();
		selectActivatedStreamButton(audioList, getDefaultButtonIndex(), arg);
    MenuAnimations.slideList(presentation.controls, true);
    PresentationNavigator.dtsCheckPending = false;
	}

	public void audioMenu_onInit(Object me_, Object arg) {
		// Background removal runs before the inherited onInit.
		removeBackground();
		onInit(me_, arg);
	}

	public void audioMenu_onLoad(Object me_, Object arg) {
		onLoad(me_,arg);
	}

	public void audioMenu_onUnload(Object me_, Object arg) {
		onUnload(me_, arg);
	}

	public void audioMenu_onActivate(Object me_, Object arg) {
		onActivate(me_, arg);
	}

	public void audioMenu_onUnfocus(Object me_, Object arg) {
		onUnfocus(me_, arg);
	}

	public void audioMenu_onKeyPressed(Object me_, Object arg) {
		onKeyPressed(me_, arg);
	}

	public void audioMenu_onKeyReleased(Object me_, Object arg) {
		onKeyReleased(me_, arg);
	}

	public void audioMenu_onUserEvent(Object me_, Object arg) {
		onUserEvent(me_, arg);
	}

	public void audioContainer_onOK(Object me_, Object arg) 
	{
	  // OK on the container only re-enables resume saving; the per-button handlers below do the
	  // stream switching.
	  ResumeStore.setSavingEnabled(true);
	}
	
	public void audioContainer_onKeyPressed(Object me_, Object arg) 
        {
          mainContainer_onKeyPressed( me_, arg);
        }
    
	public void eng_DTS__onOK (Object me_, Object arg)
  {
    // Passes the pressed button and the previously active one with false as the last flag, then
    // records the pressed button so the next switch receives it as the previous one.
    PresentationNavigator.switchPresentationById("eng_DTS_", (MenuButton) me_,
            presentation.findControl(activatedButtonID),false);
    activatedButtonID = ((MenuButton) me_).getId();
  }

  public void eng_ADES__onOK (Object me_, Object arg)
  {
    PresentationNavigator.switchPresentationById("eng_ADES_", (MenuButton) me_,
            presentation.findControl(activatedButtonID),false);
    activatedButtonID = ((MenuButton) me_).getId();
  }

  public void eng_AC3__onOK (Object me_, Object arg)
  {
    PresentationNavigator.switchPresentationById("eng_AC3_", (MenuButton) me_,
            presentation.findControl(activatedButtonID),false);
    activatedButtonID = ((MenuButton) me_).getId();
  }

    public void spa_ADLG__onOK(Object me_, Object arg)
  {
    PresentationNavigator.switchPresentationById("spa_ADLG_", (MenuButton) me_,
            presentation.findControl(activatedButtonID),false);
    activatedButtonID = ((MenuButton) me_).getId();
  }

}
