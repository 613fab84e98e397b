/*
 * Keeps the menu navigation state of a disc player in static fields and drives the moves between
 * menu pages, playback states and audio or subtitle tracks. When a button is pressed, its look is
 * switched through visible and active flags and skin states, the screen is refreshed and the
 * thread pauses so the pressed look shows, and then StateManager switches state or EventManager
 * pushes a menu. saveTransitionIds and buildPresentationMap record the current page, the pressed
 * button and the control selected on each stacked page from the first-tier menu onward;
 * selectNextPresentation then edits that record and resetPresentationState clears it. Track
 * changes go through setTrackLanguage, which saves and restores two subtitle preferences around
 * the stream change, while initDefaultLanguages and applySubtitleLanguage fill the language,
 * region and codec values.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * Every member is static, so the fields below form one record shared by all callers, and no
 * instance of this class is ever created.
 */
public class PresentationNavigator {

  // constants
  public static final String SKIN_ACTIVE = "activateSkin";
  public static final String SKIN_DEFAULT = "default";

  /**
   * Id of the page that was current when a button was pressed; set by saveTransitionIds and
   * openPipPresentation and emptied by resetPresentationState.
   */
  public static String fromPresentationId = "";
  /**
   * Id of the pressed button; selectNextPresentation also looks it up as a playlist name.
   */
  public static String targetPresentationId = "";
  public static String pendingStateName = "";
  /**
   * Cleared by resetPresentationState; isResetRequired returns its negation.
   */
  public static boolean pendingFlag = false;
  /**
   * Maps a page id to the id of the control selected on that page, plus one final entry from
   * fromPresentationId to targetPresentationId.
   */
  public static HashMap presentationMap = new HashMap();
  /**
   * Page ids in the order they were recorded, because the HashMap above keeps no order; an id can
   * appear twice when the final link repeats a stacked page.
   */
  public static LinkedList presentationOrder = new LinkedList();

  public static boolean dtsCheckPending = false;
  // Set by a scene jump so that the slider ignores the mark event the jump causes.
  public static boolean sceneJumpPending = false;
  /**
   * Filled lazily by isSliderOpened on its first call.
   */
  public static SliderController sliderController;
  static public boolean firstTimeResumeBetweenFeature = true;

  /**
   * Playlist name of the chosen feature; stays null until selectFeature, setDefaultFeatureName or
   * getMainFeatureName sets it.
   */
  private static java.lang.String currentFeatureName = null;
  private static int frameInsetX = 82;
  private static int frameInsetY = 83;

  public static int getFrameInsetX() {
    return frameInsetX;
  }

  public static void setFrameInsetX(int inset) {
    frameInsetX = inset;
  }

  public static int getFrameInsetY() {
    return frameInsetY;
  }

  public static void setFrameInsetY(int inset) {
    frameInsetY = inset;
  }
  /**
   * Stores the playlist name and sets the disc id from that playlist's id narrowed to short, so an
   * id above 32767 wraps to a negative value; getPlaylist can return null, so the name must be a
   * known playlist or the getId call throws.
   */
  public static void selectFeature(java.lang.String playListName, boolean selectionDone) {

    currentFeatureName = playListName;
    DiscSettings.setDiscId((short) PlaylistManager.getInstance().getPlaylist(playListName).getId());

    // Only a completed selection sets the required title on the MAIN_FEATURE state;
    // finishFeatureOpen passes false and skips this.
    if (selectionDone) {
      BaseState state = StateManager.getInstance().getState("MAIN_FEATURE");
      if (Config.FEATURE_NAME_3D.equals(currentFeatureName)) {
        state.setRequiredTitle(1);
      } else {
        state.setRequiredTitle(1);
      }
    }
  }

  /**
   * With two features the name is worked out only while it is still null, so a feature chosen
   * earlier is kept; with one feature it is worked out again on every call and overwrites the
   * stored name.
   */
  public static java.lang.String getMainFeatureName() {
    if (Config.HAS_2_FEATURES) {
      if (currentFeatureName == null) {
        MainFeature state = (MainFeature) StateManager.getInstance().getState("MAIN_FEATURE");
        if (state != null) {
          // The 3D playlist is chosen when the movie has 3D and the player can play 3D or runs on
          // a PC; otherwise the MAIN_FEATURE state's own playlist name is used.
          if (Config.MOVIE_HAS_3D && ((Config.CAN_PLAY_3D) || (Region.isOnPC))) {
            currentFeatureName = Config.FEATURE_NAME_3D;
            state.setRequiredTitle(1);
          } else {
            currentFeatureName = state.getMainFeaturePLName();
          }
        }
      }
    } else {
      MainFeature state = (MainFeature) StateManager.getInstance().getState("MAIN_FEATURE");
      if (state != null) {
        if (Config.MOVIE_HAS_3D && ((Config.CAN_PLAY_3D) || (Region.isOnPC))) {
          currentFeatureName = Config.FEATURE_NAME_3D;
          state.setRequiredTitle(1);
        } else {
          currentFeatureName = state.getMainFeaturePLName();
        }
      }
    }

    // If the MAIN_FEATURE state is missing, nothing is computed and the stored name, possibly
    // null, comes back unchanged.
    return currentFeatureName;
  }

  /**
   * Writes both the stored feature name and Config.FEATURE_NAME_DEFAULT, so later reads of either
   * see this playlist.
   */
  public static void setDefaultFeatureName(String playListName) {
    currentFeatureName = playListName;
    Config.FEATURE_NAME_DEFAULT = playListName;
  }

  /**
   * The event must be a non-null ButtonGroup: it is cast and its flags are set right away.
   */
  public static void openMenuWithState(String pieceName, BaseMenuPage page, Object event, Object options) {
    MenuButton action = (ButtonGroup) event;
    // Shows only the active layer and refreshes, so the pressed look is drawn before the menu
    // opens.
    applyDisplayState(action, event, options, false);

    // With remainOnSelectedState the pressed look stays for 300 ms and then the main layer
    // returns; otherwise the button is left in its active look.
    if (Config.remainOnSelectedState) {
      Delay.pause(300);
      showMainLayer(action);
    }
    // The menu item carries the button id as its target range and the options as its data for the
    // menu that opens.
    MenuItem menuItem = new MenuItem(pieceName, "MENU_OPEN_FROM_PARENT", null, action.getId());
    menuItem.data = options;
    EventManager.getInstance().pushMenu(pieceName, page, menuItem);
  }

  /**
   * Always rebuilds the transition record, unlike a direct enterPiece call with false.
   */
  public static void playPiece(String pieceName, Object event, Object options) {
    enterPiece(pieceName, event, options, true);
  }

  public static void enterPiece(String pieceName, Object event, Object options, boolean clearPresentations) {
    MenuButton action = (MenuButton) event;

    // A null event (a BD-Touch jump) has no button: the previous from/target ids stay in force.
    if (action != null) {
      // With false the ids and map from an earlier press are kept, so a return still leads back to
      // that earlier button.
      if (clearPresentations) {
        saveTransitionIds(action);
      }
      // The active look is drawn and refreshed first; showMainLayer then clears it, and that
      // change shows at the next refresh after the state switch.
      applyDisplayState(action, event, options, false);

      showMainLayer(action);
    }

    // Pause briefly before switching state
    sleep(350L);

    // Keep a record of the state which we are in now
    storePreviousState(StateManager.getInstance().getCurrentState().getStateName());

    // The previous state must be stored before this switch, because afterwards the current state
    // is already pieceName.
    StateManager.getInstance().switchTo(pieceName);
  }

  /**
   * The ids have to be set before buildPresentationMap runs, since its final link is taken from
   * these two fields.
   */
  public static void saveTransitionIds(MenuButton action) {
    fromPresentationId = EventManager.getInstance().getCurrentPresentation().getId();
    targetPresentationId = action.getId();
    buildPresentationMap();
  }


  /**
   * Only MAIN_FEATURE and MAIN_MENU are recorded; from any other state the earlier previousState
   * value stays, so going from VAM to a disclaimer keeps the older entry.
   */
  public static void storePreviousState(String currentStateName) {
    if (("MAIN_FEATURE".equals(currentStateName)) || ("MAIN_MENU".equals(currentStateName))) {
      StateManager.getInstance().putValue("previousState", currentStateName);
    }
  }

  /**
   * Walks the page stack from first to last, skips pages until one whose id contains the
   * first-tier menu name, and records every page from then on, because the flag is never reset.
   * For example, with stack pages A, B and C where only B's id contains the name, the map gets
   * entries for B and C and the order becomes B, C, then fromPresentationId.
   */
  public static void buildPresentationMap() {
    // Works on a copy so that removeFirst leaves EventManager's own list intact.
    LinkedList stack = new LinkedList(EventManager.getInstance().getPresentations());
    boolean addedItemFlag = false;
    presentationMap.clear();
    presentationOrder.clear();
    while (stack.size() > 0) {
      BaseMenuPage page = (BaseMenuPage) stack.removeFirst();
      PlaybackMenuBase playbackMenu = (PlaybackMenuBase) EventManager.getInstance().getPresentation(MenuNames.playbackMenuName).getController();
      String firstTierMenuId = playbackMenu.getFirstTierPresentationName();
      // A substring match, so any page id that contains the first-tier name starts the recording.
      if (page.getId().indexOf(firstTierMenuId) != -1) {
        addedItemFlag = true;
      }
      if (addedItemFlag) {
        MenuButton active = page.getControl();
        // For a list, the selected child is recorded instead of the list itself.
        if (active instanceof ButtonPanel) {
          ButtonPanel list = ((ButtonPanel) active);
          active = list.getControlAt(list.getSelectedIndex());
        }
        String activeId = active.getId();
        // The pop-up special features button is stored under the plain id.
        if (activeId.equals("puSpecialFeatures")) {
          activeId = "specialFeatures";
        }
        presentationMap.put(page.getId(), activeId);
        presentationOrder.add(page.getId());
      }
    }
    // now add final link
    presentationMap.put(fromPresentationId, targetPresentationId);
    // If fromPresentationId is already one of the stacked pages, put overwrites its value and the
    // id is listed twice in presentationOrder.
    presentationOrder.add(fromPresentationId);
  }

  /**
   * Afterwards isResetRequired returns true, because pendingFlag is cleared as well.
   */
  public static void resetPresentationState() {
    fromPresentationId = "";
    targetPresentationId = "";
    presentationMap.clear();
    presentationOrder.clear();
    pendingFlag = false;
  }

  /**
   * This returns without change when the target is not a playlist, the playlist name contains
   * "playall" in any case, the widget or its parent is missing, or the parent is not a
   * ButtonPanel.
   */
  public static void selectNextPresentation() {

    // Only targets that name a playlist are moved on to the next item.
    Playlist playlist = PlaylistManager.getInstance().getPlaylist(targetPresentationId);
    if (playlist == null) {
      return;
    }
    if (playlist.getName().toLowerCase().indexOf("playall") != -1) {
      return;
    }

    // The target is searched for inside the page it was pressed on, so saveTransitionIds must have
    // run first.
    Widget targetControl = EventManager.getInstance().getPresentation(fromPresentationId).findControl(targetPresentationId);
    if (targetControl == null) {
      return;
    }
    Widget parentControl = targetControl.getParent();
    if (parentControl == null) {
      return;
    }
    if (parentControl instanceof ButtonPanel) {
      LinkedList list = ((ButtonPanel) parentControl).getChildren();
      int targetIndex = list.indexOf(targetControl);
      if (targetIndex == -1) {
        return;
      }
      // Wraps around the list: with four children and the target at index 3, (3 + 1) % 4 = 0 picks
      // the first child.
      MenuButton b = (MenuButton) list.get((targetIndex + 1) % list.size());
      // Replaces the final link, so a later return lands on the item after the one that was
      // played.
      presentationMap.put(fromPresentationId, b.getId());
    }
  }

  public static void openPresentation(Object event, Object options, BaseMenuPage page) {
    // Uses the button's id as the piece name; the event must be a MenuButton.
    openFeature(((MenuButton) event).getId(), event, options, page);
  }

  public static void openFeature(String pieceName, Object event, Object options, BaseMenuPage page) {
    // Any piece name containing "PIP" goes to the PIP state instead of VAM.
    if (pieceName.indexOf("PIP") != -1) {
      openPipPresentation(event, options, page);
      return;
    } else if ("VAM".equals(StateManager.getInstance().getCurrentState().getStateName()) && pieceName.equals(StateManager.getInstance().getValue("vamPieceName"))) {
      if (event != null) {
        applyDisplayState(((MenuButton) event), event, options, false);
        showMainLayer((MenuButton) event);
      }
      sleep(350L);

      EventManager.getInstance().switchPresentation(EventManager.getInstance().getCurrentPresentation(),
          EventManager.getInstance().getCurrentPresentation(), "no", true);
      return;
    } else {
      // Stored here so that a later call with the same name is caught by the branch above.
      StateManager.getInstance().putValue("vamPieceName", pieceName);
      // Records whether the piece was opened from the main feature.
      if ("MAIN_FEATURE".equals(StateManager.getInstance().getCurrentState().getStateName())) {
        DiscSettings.setMainFeatureActive(true);
      } else {
        DiscSettings.setMainFeatureActive(false);
      }

      // The disclaimer piece comes first only when the feature is enabled, it has not been shown
      // yet and the name starts with "SF_Legacy_"; otherwise the piece plays in VAM.
      if (Config.HAS_LEGACY_DISCLAIMER && !legacyDisclaimerShown && pieceName.startsWith("SF_Legacy_")) {
        playPiece("LEGACY_DISCLAIMER", event, options);
      } else {
        playPiece("VAM", event, options);
      }

    }
  }

  /**
   * Unlike enterPiece, the previous state is recorded even when there is no event, and the button
   * ends with both flags off instead of in the main layer.
   */
  public static void openPipPresentation(Object event, Object options, BaseMenuPage page) {
    storePreviousState(StateManager.getInstance().getCurrentState().getStateName());
    if (event != null) {
      fromPresentationId = EventManager.getInstance().getCurrentPresentation().getId();
      targetPresentationId = ((ButtonGroup) event).getId();
      buildPresentationMap();
      // Both layers are drawn for 350 ms so the press is visible, and then everything is hidden
      // before PIP takes over.
      showAllLayers((ButtonGroup) event);
      GameEngine.getInstance().refresh();
      Delay.pause(350);
      hideAllLayers((ButtonGroup) event);
    }
    StateManager.getInstance().switchTo("PIP");
  }

  /**
   * Only mainLayer is used; event, options and page are ignored.
   */
  public static void activateAndRefresh(ButtonGroup mainLayer, Object event, Object options, BaseMenuPage page) {
    showMainLayer(mainLayer);
    GameEngine.getInstance().refresh();
  }

  /**
   * true turns on the visible and active flags; false turns on the active flag only, and the
   * refresh draws the change.
   */
  public static void applyDisplayState(MenuButton action, Object event, Object options, boolean showAllControls) {
    if (showAllControls) {
      showAllLayers(action);
    } else {
      showSecondaryLayer(action);
    }
    GameEngine.getInstance().refresh();
  }

  /**
   * Shows both layers, unlike the false that callers usually pass.
   */
  public static void applyDisplayStateDefault(MenuButton action, Object event, Object options) {
    applyDisplayState(action, event, options, true);
  }

  /**
   * The pressed button gets the active skin, and the other button is set back to default unless
   * both have the same id. The refresh followed by a 400 ms pause keeps the pressed look on screen
   * before the main layer returns.
   */
  public static void switchSkin(ButtonGroup action, ButtonGroup stageLayer) {
    setSkin(action, SKIN_ACTIVE);
    showAllLayers(action);
    // return the previously active button to its default skin
    if (stageLayer != null && !action.getId().equals((stageLayer.getId()))) {
      setSkin(stageLayer, SKIN_DEFAULT);
    }
    GameEngine gameEngine = GameEngine.getInstance();
    gameEngine.refresh();
    sleep(400L);
    showMainLayer(action);
    gameEngine.refresh();
  }

  /**
   * Same steps as switchSkin, but the pressed button itself ends in the default skin, which turns
   * a toggle off.
   */
  public static void switchSkinToDefault(ButtonGroup action, ButtonGroup stageLayer) {
    setSkin(action, SKIN_DEFAULT);
    showAllLayers(action);
    // return the previously active button to its default skin
    if (stageLayer != null && !action.getId().equals((stageLayer.getId()))) {
      setSkin(stageLayer, SKIN_DEFAULT);
    }
    GameEngine gameEngine = GameEngine.getInstance();
    gameEngine.refresh();
    sleep(400L);
    showMainLayer(action);
    gameEngine.refresh();
  }

  /**
   * A null group is skipped, so callers can pass a missing earlier button.
   */
  public static void setSkin(ButtonGroup group, String layerName) {
    if (group != null) {
      group.setSkinState(layerName);
    }
  }


  /**
   * Blocks the calling thread; an interrupt ends the pause early and is not passed on.
   */
  public static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (Exception e) {
    }
  }

  /**
   * setTrackLanguage uses this to tell the current page whether "audio" or "subtitle" changed.
   */
  public static void pushMessage(BaseMenuPage to, String message) {
    MessageEvent event = new MessageEvent(message);
    EventManager.getInstance().sendEvent(to, event);
  }

  public static void pushEmptyScreen(BaseMenuPage to) {
    EmptyScreenEvent event = new EmptyScreenEvent();
    EventManager.getInstance().sendEvent(to, event);
  }

  /**
   * Key events are forwarded only in playback states; the event must be a KeyEvent for the cast to
   * work.
   */
  public static void pushKeyEvent(BaseMenuPage to, Object event) {
    if (isPlaybackState()) {
      KeyInputEvent keyEvent = new KeyInputEvent((KeyEvent) event);
      EventManager.getInstance().sendEvent(to, keyEvent);
    }

  }

  /**
   * The four layer helpers set two flags as visible/active: main layer true/false, hide
   * false/false, secondary false/true, all true/true.
   */
  public static void showMainLayer(MenuButton mainLayer) {
    mainLayer.setVisibleFlag(true);
    mainLayer.setActiveFlag(false);
  }

  public static void hideAllLayers(MenuButton mainLayer) {
    mainLayer.setVisibleFlag(false);
    mainLayer.setActiveFlag(false);
  }

  public static void showSecondaryLayer(MenuButton mainLayer) {
    mainLayer.setVisibleFlag(false);
    mainLayer.setActiveFlag(true);
  }

  public static void showAllLayers(MenuButton mainLayer) {
    mainLayer.setVisibleFlag(true);
    mainLayer.setActiveFlag(true);
  }

  // ----------------------------- CONDITIONAL METHODS --------------------------------------------------------
  public static boolean isPlaybackState() {
    // Returns false before any state is current.
    if (StateManager.getInstance().getCurrentState() == null) return false;
    String currentState = StateManager.getInstance().getCurrentState().getStateName();
    // MAIN_FEATURE, VAM and DTS_CHECK count as playback states.
    if ("MAIN_FEATURE".equals(currentState) || "VAM".equals(currentState) || "DTS_CHECK".equals(currentState)) {
      return true;
    }
    return false;
  }
  /**
   * True only in a playback state, and only when the first-tier page is on the stack or the
   * current page is the first-tier page or the bookmarks page.
   */
  public static boolean isFirstTierActive() {
    PlaybackMenuBase playbackMenu = (PlaybackMenuBase) EventManager.getInstance().getPresentation(MenuNames.playbackMenuName).getController();
    String firstTierMenuId = playbackMenu.getFirstTierPresentationName();
    if (isPlaybackState()) {
      EventManager eventManager = EventManager.getInstance();
      if ((eventManager.getPresentations().contains(eventManager.getPresentation(firstTierMenuId)))
          || ((eventManager.getCurrentPresentation() != null) && (eventManager.getCurrentPresentation().getId().equals(firstTierMenuId)))
          || ((eventManager.getCurrentPresentation() != null) && (eventManager.getCurrentPresentation().getId().equals(playbackMenu.getBookmarksPresentationName())))
          ) {
        return true;
      }
    }
    return false;
  }

  /**
   * The slider controller is looked up from the slider presentation on the first call and cached
   * for later calls.
   */
  public static boolean isSliderOpened() {
    if (sliderController == null) {
      sliderController = (SliderController) EventManager.getInstance().getPresentation(MenuNames.sliderName).getController();
    }
    return sliderController.isSliderOpened();
  }

  public static boolean isVamState() {
    if ("VAM".equals(StateManager.getInstance().getCurrentState().getStateName())) {
      return true;
    }
    return false;

  }
  public static boolean isMainFeatureState() {
    if ("MAIN_FEATURE".equals(StateManager.getInstance().getCurrentState().getStateName())) {
      return true;
    }
    return false;
  }

  /**
   * Any entry counts as a selected title; an empty playlist returns false.
   */
  public static boolean isTitleSelected(Playlist currentPlayback) {
    if (currentPlayback.getEntryCount() != 0) {
      return true;
    }
    return false;
  }


  /**
   * Needs a visible page and a real KeyEvent; a letter key such as VK_A returns false.
   */
  public static boolean isNavigationKey(BaseMenuPage page, Object keyEvent) {
    if (page.isVisible()) {
      if (keyEvent instanceof KeyEvent) {
        int keyCode = ((KeyEvent) keyEvent).getKeyCode();
        // numpad digits, digits, enter, arrows and remote transport keys
        if ((keyCode >= KeyEvent.VK_NUMPAD0 && keyCode <= KeyEvent.VK_NUMPAD9) || (keyCode >= KeyEvent.VK_0 && keyCode <= KeyEvent.VK_9) ||
            (keyCode == KeyEvent.VK_ENTER) || (keyCode == KeyEvent.VK_DOWN) || (keyCode == KeyEvent.VK_UP) ||
            (keyCode == KeyEvent.VK_RIGHT) || (keyCode == KeyEvent.VK_LEFT)
            || (keyCode == KeyCodes.FAST_FORWARD) || (keyCode == KeyCodes.PLAY_PAUSE)
            || (keyCode == KeyCodes.REWIND) || (keyCode == KeyCodes.PLAY)) {
          return true;
        }
        return false;
      }
      return false;
    }
    return false;
  }

  /**
   * Builds "_" + audioSetting + "_" + region + "_" + subtype, with "_" + companion language added
   * when it is not empty. For example "ADLG", "R" and "S" with companion "fra" give
   * "_ADLG_R_S_fra". A null part is appended as the text "null".
   */
  public static String buildAudioKey() {
    StateManager state = StateManager.getInstance();

    String region = state.getRegion();
    String audioSetting = (String) state.getValue("audioSetting");
    String subtype = state.getSubtype();

    String AudioKey = new StringBuffer("_").append(audioSetting).append("_").append(region).append("_").append(subtype).toString();
    String langCode = state.getCompanionLanguage();
    if ((langCode != null) && (!langCode.equals(""))) {
      AudioKey = new StringBuffer(AudioKey).append("_").append(langCode).toString();
    }
    return AudioKey;
  }

  /**
   * Prefixes the language and adds a trailing underscore, e.g. "eng_ADLG_R_S_"; a null language
   * becomes "null". routeComMenu looks for "ACOM" in this key.
   */
  public static String buildStateKey() {
    String langCode = StateManager.getInstance().getLanguage();

    String StateKey = new StringBuffer(String.valueOf(langCode)).append(buildAudioKey()).append("_").toString();
    return StateKey;
  }

  public static void switchPresentation(MenuButton event, MenuButton active, boolean isSubtitleStream) {
    String targetId = event.getId();
    switchPresentationById(targetId, event, active, isSubtitleStream);
  }

  /**
   * A target containing "COM" goes to routeComMenu only when no companion language is set or the
   * target contains that language; any other target is a plain track change.
   */
  public static void switchPresentationById(String targetId, MenuButton event, MenuButton active, boolean isSubtitleStream) {
    if (targetId.indexOf("COM") != -1) {
      String companion = StateManager.getInstance().getCompanionLanguage();
      if (companion == null || targetId.indexOf(companion) != -1) {
        routeComMenu(event, targetId);
      } else {
        setTrackLanguage(targetId, isSubtitleStream);
        // With no earlier button, switchSkin runs without resetting anything. When the earlier
        // button is "dtscheck", every sibling in its parent list is reset. Otherwise only that
        // earlier button goes back to default.
        if (active == null || ("dtscheck").equals(active.getId())) {
          if (active != null) {
            activateChildren((ButtonGroup) event, active.getParent());
          } else {
            switchSkin((ButtonGroup) event, (ButtonGroup) null);
          }
        } else {
          switchSkin((ButtonGroup) event, (ButtonGroup) active);
        }
      }
    } else {
      setTrackLanguage(targetId, isSubtitleStream);
      if (active == null || ("dtscheck").equals(active.getId())) {
        if (active != null) {
          activateChildren((ButtonGroup) event, active.getParent());
        } else {
          switchSkin((ButtonGroup) event, (ButtonGroup) null);
        }
      } else {
        switchSkin((ButtonGroup) event, (ButtonGroup) active);
      }
    }
  }

  /**
   * Unlike switchPresentationById, every target containing "COM" is sent to routeComMenu whatever
   * the companion language is.
   */
  public static void switchPresentationSimple(String targetId, MenuButton event, MenuButton active, boolean isSubtitleStream) {
    if (targetId.indexOf("COM") != -1) {
      routeComMenu(event, targetId);
    } else {
      setTrackLanguage(targetId, isSubtitleStream);
      if (active == null || ("dtscheck").equals(active.getId())) {
        if (active != null) {
          activateChildren((ButtonGroup) event, active.getParent());
        } else {
          switchSkin((ButtonGroup) event, (ButtonGroup) null);
        }
      } else {
        switchSkin((ButtonGroup) event, (ButtonGroup) active);
      }
    }
  }

  /**
   * Only ButtonGroup children other than the pressed button are reset. A target that is not a
   * ButtonPanel leaves siblings untouched.
   */
  private static void activateChildren(ButtonGroup action, Widget target) {

    // The pressed button gets the active skin and both layers before its siblings are reset.
    setSkin(action, SKIN_ACTIVE);
    showAllLayers(action);
    if (target instanceof ButtonPanel) {
      ButtonPanel controlList = (ButtonPanel) target;
      LinkedList children = controlList.getChildren();
      int size = children.size();
      // Reads the list size once, so the children list must not change during the loop.
      for (int x = 0; x < size; x++) {
        Widget lastActive = (Widget) children.get(x);
        if (lastActive instanceof ButtonGroup) {
          if (!action.getId().equals(((ButtonGroup) lastActive).getId())) {
            setSkin(((ButtonGroup) lastActive), SKIN_DEFAULT);
          }
        }
      }
    }
    GameEngine gameEngine = GameEngine.getInstance();
    gameEngine.refresh();
    // The pause keeps the active look on screen before the main layer returns.
    sleep(400L);
    showMainLayer(action);
    gameEngine.refresh();
  }

  public static void setTrackLanguage(String targetId, boolean isSubtitleStream) {
    // The stream name is also the message sent to the current page at the end.
    String thisStream = (isSubtitleStream) ? "subtitle" : "audio";
    Object keepSubsObject = null;
    Object resetSubsObject = null;

    StateManager state = StateManager.getInstance();

    // Save and preserve 'keepSubsWithAudioChange' preference during audio change, which causes
    //  overrides to be cleared and state control settings to be completely re-processed.
    String audioSetting = StateManager.getInstance().getCurrentAudioSetting();
    // audioSetting is read before the stream changes, so the preferences are saved both when
    // switching to an ACOM target and when switching away from ACOM, e.g. from current "ACOM" to a
    // target without it.
    if (!isSubtitleStream && ((targetId != null && targetId.indexOf("ACOM") > -1) || (audioSetting != null && audioSetting.equals("ACOM")))) {
      keepSubsObject = state.getRawValue("keepSubsWithAudioChange");
      resetSubsObject = state.getRawValue("resetSubsOff");

    }

    // Update StateManager with new stream setting
    if (isSubtitleStream) {
      state.setSubtitleStream(targetId);
    } else {
      state.setAudioStream(targetId);
    }

    // Foreign-language movie: text subtitles go off for English and back on for other languages
    if (Config.FOREIGN_MOVIE && "TXT".equals((String) state.getValue("subSetting"))) {
       // With text subtitles on, only English turns them off.
       if (StateManager.getInstance().getLanguage().equals("eng")) {
        state.putValue("subSetting", "NOR");
        state.putValue("subFlag", "false");
       }
    } else if (Config.FOREIGN_MOVIE && !"TXT".equals((String) state.getValue("subSetting")) && ("false").equals(state.getValue("subFlag")) && !StateManager.getInstance().getLanguage().equals("eng")){
       state.putValue("subSetting", "TXT");
       state.putValue("subFlag", "true");
    }
    
    // If not already in MAIN_FEATURE state, then transition to it.
    if (state.getCurrentState().getStateName().equals("MAIN_FEATURE")) {
      // When the state is already MAIN_FEATURE, the overrides are cleared instead, so the settings
      // are processed again.
      state.clearOverrides();
    } else {
      state.setActiveState("MAIN_FEATURE");
    }

    // Restore previous 'keepSubsWithAudioChange' preference after audio change.
    if (!isSubtitleStream && ((targetId != null && targetId.indexOf("ACOM") > -1) || (audioSetting != null && audioSetting.equals("ACOM")))) {
      // Only values that were present are put back; a missing preference stays as the stream
      // change left it.
      if (keepSubsObject != null) {
        state.putValue("keepSubsWithAudioChange", keepSubsObject);
      }
      if (resetSubsObject != null) {
        state.putValue("resetSubsOff", resetSubsObject);
      }
    }

    // Sent last so the page sees the final settings.
    pushMessage(EventManager.getInstance().getCurrentPresentation(), thisStream);
  }

  /**
   * The movie counts as completed only when the state is completed and the chapter timeline is
   * loaded.
   */
  public static boolean isMovieCompleted() {
    if ((StateManager.getInstance().getCurrentState().isCompleted())
        && (ChapterTimeline.isLoaded)) {
      return true;
    }
    return false;
  }

  /**
   * Unlike storePreviousState, this records any current state name; event, options and page are
   * ignored.
   */
  public static void openDtsCheck(Object event, Object options, BaseMenuPage page) {
    StateManager stateManager = StateManager.getInstance();
    stateManager.putValue("previousState", (stateManager.getCurrentState().getStateName()));
    stateManager.switchTo("DTS_CHECK");
  }


  /**
   * Written only by routeComMenu, and never with a key built from ACOM or APIPCOM values.
   */
  private static String savedStateKey = null;

  public static void setSavedStateKey(String key) {
    savedStateKey = key;
  }

  public static String getSavedStateKey() {
    return savedStateKey;
  }

  protected static void routeComMenu(Object event, String targetId) {
    String stateKey = buildStateKey();
    // When the original audio is not ACOM, the button turns the commentary on; otherwise it turns
    // it off and restores subtitles.
    if ((!isOriginalComAudio())) {
      // Set saved state key with current state values
      // Do not set state key with 'A' key built values
      if ((stateKey.indexOf("ACOM") == -1) &&
          (stateKey.indexOf("APIPCOM") == -1)) {
        // Keeps the key of the settings before commentary so it is not replaced by a
        // commentary-built key.
        setSavedStateKey(stateKey);
      }
      // The pressed button's parent is cast to ButtonPanel, so this route requires the button to
      // sit inside a list.
      ButtonGroup completedAction = (ButtonGroup) event;
      ButtonPanel bar = (ButtonPanel) completedAction.getParent();
      // Every COM button in the list goes back to default before the chosen one is made active.
      setComItemsDefault(bar.getChildren());
      setTrackLanguage(targetId, false);
      // The same button is passed as both arguments, so the reset of the earlier button is skipped
      // and it keeps the active skin.
      switchSkin(completedAction, completedAction);
    } else {
      restoreSubtitleSettings();
      ButtonGroup completedAction = (ButtonGroup) event;
      // The button ends in the default skin, and deactivateButton sets that skin again.
      switchSkinToDefault(completedAction, completedAction);
      deactivateButton(completedAction);
    }
  }

  /**
   * Saves the two subtitle preferences, resets the subtitle state, and clears overrides only in
   * MAIN_FEATURE. It then puts back only the preferences that were present.
   */
  public static void restoreSubtitleSettings() {

    //  Save 'keepSubsWithAudioChange' and 'resetSubsOff' so they survive the reset
    Object keepSubsObject = null;
    Object resetSubsObject = null;

    keepSubsObject = StateManager.getInstance().getRawValue("keepSubsWithAudioChange");
    resetSubsObject = StateManager.getInstance().getRawValue("resetSubsOff");

    StateManager.getInstance().resetSubtitleState();
    if (StateManager.getInstance().getCurrentState().getStateName().equals("MAIN_FEATURE")) {
      StateManager.getInstance().clearOverrides();
    }

    //  Restore the saved preferences
    if (keepSubsObject != null) {
      StateManager.getInstance().putValue("keepSubsWithAudioChange", keepSubsObject);
    }
    if (resetSubsObject != null) {
      StateManager.getInstance().putValue("resetSubsOff", resetSubsObject);
    }
  }

  /**
   * Every element must be a MenuButton, and any whose id contains "COM", such as ACOM, SCOM or
   * APIPCOM, must be a ButtonGroup.
   */
  public static void setComItemsDefault(List components) {
    for (int i = 0, size = components.size(); i < size; i++) {
      MenuButton b = (MenuButton) components.get(i);
      if (b.getId().indexOf("COM") != -1) {
        deactivateButton((ButtonGroup) b);
      }
    }
  }

  /**
   * Every element must be a ButtonGroup; COM buttons get the default skin, and one refresh draws
   * all the changes.
   */
  public static void resetComItems(LinkedList components) {
    for (int x = 0; x < components.size(); x++) {
      ButtonGroup bg = (ButtonGroup) components.get(x);
      if (bg.getId().indexOf("COM") >= 0) {
        setSkin(bg, SKIN_DEFAULT);
      }
    }
    GameEngine.getInstance().refresh();
  }


  public static void activateButton(ButtonGroup b) {
    b.setSkinState(SKIN_ACTIVE);
  }

  public static void deactivateButton(ButtonGroup b) {
    b.setSkinState(SKIN_DEFAULT);
  }


  /**
   * Always moves to the page before the menu is pushed.
   */
  public static void openMenu(String pieceName, BaseMenuPage page, Object event, Object options) {
    openMenuFromPiece(pieceName, page, event, options, true);
  }

  public static void openMenuFromPiece(String pieceName, BaseMenuPage page, Object event, Object options, boolean flag) {
    MenuButton mB = ((ButtonGroup) event);

    // With no button, the options themselves become the target range of the menu item.
    if (mB == null) {
      // Just pass in the options as the target range for any option that is chosen
      MenuItem menuItem = new MenuItem(pieceName, "MENU_OPEN_FROM_PARENT", null, options);
      EventManager.getInstance().pushMenu(pieceName, page, menuItem);
    } else {
      // Shows the active look and holds it for 300 ms before the transition.
      applyPresentationState(mB, event, options, false);

      // Transition to the menu that is popped up
      if (flag) {
        // The transition runs before pushMenu, so the menu opens on the page that was passed in.
        EventManager.getInstance().transitionTo((BaseMenuPage) page, null, false);
      }
      // Pass in the action.Id as the target range for any option that is chosen
      MenuItem menuItem = new MenuItem(pieceName, "MENU_OPEN_FROM_PARENT", mB.getId(), options);
      EventManager.getInstance().pushMenu(pieceName, page, menuItem);
    }
  }

  /**
   * Same as applyDisplayState, with a 300 ms pause added after the refresh.
   */
  public static void applyPresentationState(MenuButton action, Object event, Object options, boolean showAllControls) {
    if (showAllControls) {
      showAllLayers(action);
    } else {
      showSecondaryLayer(action);
    }

    GameEngine.getInstance().refresh();

    Delay.pause(300);
  }

  public static void applyPresentationStateDefault(MenuButton action, Object event, Object options) {
    applyPresentationState(action, event, options, true);
  }

  /**
   * The VAM overrides are removed first so they do not hide the new choice; the value is stored as
   * "YES" or "NO" under the given key.
   */
  public static void setYesNoState(boolean state, String language_type) {
    StateManager stateMgr = StateManager.getInstance();
    BaseState vamState = stateMgr.getState("VAM");
    if (vamState != null) {
      vamState.removeStateOverrides();
    }
    stateMgr.putValue(language_type, state ? "YES" : "NO");
  }

  /**
   * All COM buttons are reset first. Only with ACOM audio is a button turned on: among ids
   * containing "ACOM", the first that also contains the language is used, or the first that also
   * contains the companion language if one matches. A null language activates nothing, and a null
   * companion language falls back to the first language match.
   */
  public static void activateAudioCom(LinkedList list) {
    setComItemsDefault(list);

    String currentAudioSetting = (String) StateManager.getInstance().getValue("audioSetting");
    if (currentAudioSetting != null && currentAudioSetting.equals("ACOM")) {
      LinkedList comItems = filterById(list, "ACOM");
      if (comItems != null && comItems.size() > 0) {

        LinkedList languageItems = filterById(comItems, StateManager.getInstance().getLanguage());
        if (languageItems != null && languageItems.size() > 0) {

          LinkedList companionItems = filterById(languageItems, StateManager.getInstance().getCompanionLanguage());
          if (companionItems == null || companionItems.size() == 0) {
            activateButton((ButtonGroup) languageItems.get(0));
          } else {
            activateButton((ButtonGroup) companionItems.get(0));
          }
        }
      }
    }
  }

  /**
   * Substring match on the id; null entries are skipped; a null target returns null, not an empty
   * list.
   */
  public static LinkedList filterById(LinkedList menuActions, String target) {
    if (target == null) return null;
    LinkedList filteredList = new LinkedList();
    for (int x = 0; x < menuActions.size(); x++) {
      MenuButton action = (MenuButton) menuActions.get(x);
      if (action != null && action.getId().indexOf(target) != -1) {
        filteredList.add(action);
      }
    }
    return filteredList;
  }

  /**
   * Uses the platform's default charset for the bytes. Long.toHexString drops leading zeros, so
   * the result is 1 to 8 lowercase hex digits, e.g. 0x0000ABCD gives "abcd".
   */
  public static String crc32Hex(String str) {
    final CRC32 crc = new CRC32();
    crc.reset();
    crc.update(str.getBytes());

    return Long.toHexString(crc.getValue());
  }

  /**
   * Read by openFeature to decide whether the disclaimer piece runs first.
   */
  public static boolean legacyDisclaimerShown = false;
  public static boolean featureFlag = false;


  /**
   * Builds language_streamType_region_setting from the MAIN_FEATURE state's current subtitle
   * stream, which must not be null.
   */
  public static String buildSubtitleKey() {
    SubtitleStream substream = StateManager.getInstance().getState("MAIN_FEATURE").getCurrentSubtitleObject();
    String temp;
    temp = (new StringBuffer(String.valueOf(substream.language))).append("_").append(substream.streamType).toString();
    temp = (new StringBuffer(String.valueOf(temp))).append("_").append(substream.streamLanguageRegion).toString();
    temp = (new StringBuffer(String.valueOf(temp))).append("_").append(substream.subtitleStreamSetting).toString();

    return temp;
  }

  public static void finishFeatureOpen(Object event, Object options, ButtonGroup completedAction) {
    String eventId = ((MenuButton) event).getId();
    // The feature is selected without setting the required title, unlike selectFeatureById.
    FeatureRegistry.recordFeature(eventId);
    selectFeature(eventId, false);

    // Only an id equal to FEATURE_1 gets the feature-1 chapters; any other id gets the feature-2
    // chapters.
    if (eventId.equals(Config.FEATURE_1)) {
      ChapterTimeline.useFeature1AltChapters();
    } else {
      ChapterTimeline.useFeature2AltChapters();
    }

    finishSimpleOpen((MenuButton) event, options, completedAction);
  }

  /**
   * The pressed button ends active and the earlier button ends default, then the previous state is
   * recorded before any switch.
   */
  private static void finishSimpleOpen(MenuButton event, Object options, ButtonGroup completedAction) {
    applyDisplayState(event, event, options, false);
    activateButton((ButtonGroup) event);
    deactivateButton(completedAction);

    GameEngine gameEngine = GameEngine.getInstance();
    gameEngine.refresh();

    sleep(350L);

    // Record previous state
    String currentStateName = StateManager.getInstance().getCurrentState().getStateName();
    if (("MAIN_FEATURE".equals(currentStateName)) || ("MAIN_MENU".equals(currentStateName))) {
      // MainFeature or MainMenu .. store as previous state
      StateManager.getInstance().putValue("previousState", currentStateName);
    }

    // A non-zero elapsed time skips the logos and goes to MAIN_FEATURE. With zero, DTS_LOGO is
    // tried, then ATMOS_LOGO only if that switch returns false, and MAIN_FEATURE only if both
    // return false.
    if ((DiscSettings.getElapsedTime() != 0)
        || !(StateManager.getInstance().switchTo("DTS_LOGO") || StateManager.getInstance().switchTo("ATMOS_LOGO"))) {
      StateManager.getInstance().switchTo("MAIN_FEATURE");
    }
  }

  public static void selectFeatureById(Object event, Object options) {
    // true sets the required title on the MAIN_FEATURE state before the open.
    selectFeature(((MenuButton) event).getId(), true);
    finishSimpleOpen((MenuButton) event, options);
  }

  /**
   * Unlike the three-argument overload, no skins change and there is no refresh after
   * showMainLayer.
   */
  private static void finishSimpleOpen(MenuButton event, Object options) {
    applyDisplayState(event, event, options, false);
    showMainLayer(event);
    sleep(350L);

    // Record previous state
    String currentStateName = StateManager.getInstance().getCurrentState().getStateName();
    if (("MAIN_FEATURE".equals(currentStateName)) || ("MAIN_MENU".equals(currentStateName))) {
      // MainFeature or MainMenu .. store as previous state
      StateManager.getInstance().putValue("previousState", currentStateName);
    }

    // Same order as above: a resume goes to MAIN_FEATURE at once, and a fresh start tries the logo
    // states first.
    if ((DiscSettings.getElapsedTime() != 0)
        || !(StateManager.getInstance().switchTo("DTS_LOGO") || StateManager.getInstance().switchTo("ATMOS_LOGO"))) {
      StateManager.getInstance().switchTo("MAIN_FEATURE");
    }

  }

  // Returns the name of the disc playlist with the given id, or null.
  public static String getPlayListName(int id) {
    PlayList[] play;
    String plName = null;

    // Only the first disc's playlist table is searched, and the first matching id wins.
    play = DiscIndex.objFromBin.Disc[0].PlayList;

    for (int i = 0, size = play.length; i < size; i++) {
      if (play[i].id == id) {
        plName = play[i].name;
        break;
      }
    }
    return plName;
  }

  /**
   * The state's original audio setting is used first; the current value is used only when no
   * original is stored.
   */
  public static boolean isOriginalComAudio() {
    String temp = null;
    temp = StateManager.getInstance().getCurrentState().getOriginalStateValue("audioSetting");
    if (temp == null)
      temp = ((String) StateManager.getInstance().getValue("audioSetting"));
    if (("ACOM").equals(temp))
      return true;
    return false;
  }


  //Populate Disc Settings with default language and disc id
  public static void initDefaultLanguages() {
    String discLanguage = AppSettings.getInstance().getDefaultLanguage(0xFFFFFF);

    String audioDefaultLanguage = AppSettings.getInstance().getAudioLanguage(true);
    // An audio language equal to the disc default language is replaced by "eng"; subtitles get the
    // same rule below.
    if (audioDefaultLanguage.equals(discLanguage)) {
      audioDefaultLanguage = "eng";
    }

    String subDefaultLanguage = AppSettings.getInstance().getSubtitleLanguage(true);
    if (subDefaultLanguage.equals(discLanguage)) {
      subDefaultLanguage = "eng";
    }

    // With the fallback enabled, "cat" becomes "spa" for audio and subtitles.
    if (("cat").equals(audioDefaultLanguage) && MenuLanguage.useCatalanFallback()) {
      audioDefaultLanguage = "spa";
    }
    if (("cat").equals(subDefaultLanguage) && MenuLanguage.useCatalanFallback()) {
      subDefaultLanguage = "spa";
    }

    // Runs after the fallbacks, so for a foreign movie the theatrical language always wins for
    // audio.
    if (Config.FOREIGN_MOVIE) {
      audioDefaultLanguage = Config.THEATRICAL_RELEASE_LANG;
    }

    // The same audio language goes to all four audio keys and the subtitle language to three
    // subtitle keys.
    StateManager.getInstance().putValue("ADLG", audioDefaultLanguage);
    StateManager.getInstance().putValue("ACOM", audioDefaultLanguage);
    StateManager.getInstance().putValue("ATRI", audioDefaultLanguage);
    StateManager.getInstance().putValue("ADES", audioDefaultLanguage);
    StateManager.getInstance().putValue("SDLG", subDefaultLanguage);
    StateManager.getInstance().putValue("SCOM", subDefaultLanguage);
    StateManager.getInstance().putValue("STRI", subDefaultLanguage);
    // Each language's default region is stored; the codec is DTS until syncAudioCodec copies the
    // real one.
    String audioTrackLanguage = StateManager.getInstance().getDefaultRegion(audioDefaultLanguage);
    StateManager.getInstance().putAudioRegion("ADLG", audioTrackLanguage);
    StateManager.getInstance().putAudioRegion("ACOM", audioTrackLanguage);
    StateManager.getInstance().putAudioRegion("ATRI", audioTrackLanguage);
    StateManager.getInstance().putAudioRegion("ADES", audioTrackLanguage);
    String subRegion = StateManager.getInstance().getDefaultRegion(subDefaultLanguage);
    StateManager.getInstance().putValue("SREG", subRegion);
    StateManager.getInstance().putCodec("ADLG", "DTS");
    StateManager.getInstance().putCodec("ACOM", "DTS");
    StateManager.getInstance().putCodec("ATRI", "DTS");
    StateManager.getInstance().putCodec("ADES", "DTS");
    // The starting selections are plain dialogue audio, no text subtitles and audio as the last
    // changed stream.
    StateManager.getInstance().putValue("subType", "SDLG");
    StateManager.getInstance().putValue("audioSetting", "ADLG");
    StateManager.getInstance().putValue("subFlag", "false");
    StateManager.getInstance().putValue("subSetting", "NOR");
    StateManager.getInstance().putValue("lastStream", "audio");
    Log.log("end of init", 50);
  }

  public static void applySubtitleLanguage(HashMap newActionValues, BaseState featureState, boolean setUserData) {

    String discLanguage = AppSettings.getInstance().getDefaultLanguage(0xFFFFFF);
    String audioDefaultLanguage = AppSettings.getInstance().getAudioLanguage(true);
    if (audioDefaultLanguage.equals(discLanguage)) {
      audioDefaultLanguage = "eng";
    }
    String subDefaultLanguage = AppSettings.getInstance().getSubtitleLanguage(true);
    if (subDefaultLanguage.equals(discLanguage)) {
      subDefaultLanguage = "eng";
    }

    if (("cat").equals(audioDefaultLanguage) && MenuLanguage.useCatalanFallback()) {
      audioDefaultLanguage = "spa";
    }
    if (("cat").equals(subDefaultLanguage) && MenuLanguage.useCatalanFallback()) {
      subDefaultLanguage = "spa";
    }
    // A stored overwrite language replaces the default subtitle language
    if (("YES").equals((String) StateManager.getInstance().getValue("OVERWRITE_FW_SUBTITLES")) && StateManager.getInstance().getValue("OVERWRITE_LANGUAGE") != null) {
      subDefaultLanguage = (String) StateManager.getInstance().getValue("OVERWRITE_LANGUAGE");
      newActionValues.put("subFlag", "true");
    }

    SubtitleStream subStream = null;
    boolean subtitleFlag = false;
    StreamInfo audioInfo = BaseState.getCurrentAudioStream(featureState);
    StreamInfo subInfo = null;


    // English audio with English subtitles keeps subtitles off; e.g. audio "eng" with subtitles
    // "fra" selects "fra" and turns them on.
    if ("eng".equals(audioDefaultLanguage)) {
      if ("eng".equals(subDefaultLanguage)) {
        featureState.setSubtitleOnly(newActionValues, audioDefaultLanguage, setUserData);
        subInfo = BaseState.getCurrentSubtitleStream(featureState);
        if (subInfo != null) {
          subtitleFlag = false;
        } else {
          // When no subtitle stream results, the method returns without writing the subtitle keys,
          // although an overwrite may already have set subFlag.
          return;
        }
      } else {
        featureState.setSubtitleOnly(newActionValues, subDefaultLanguage, setUserData);
        subInfo = BaseState.getCurrentSubtitleStream(featureState);
        if (subInfo != null) {
          subtitleFlag = true;
        } else {
          return;
        }
      }

    } else {
      // For other audio, subtitles in the audio language are tried first. If the stream found has
      // another language, the subtitle default is tried, and the flag stays on only if that
      // language is found.
      featureState.setSubtitleOnly(newActionValues, audioDefaultLanguage, setUserData);
      subInfo = BaseState.getCurrentSubtitleStream(featureState);
      if (subInfo != null) {
        subtitleFlag = true;
        if (!subInfo.language.equals(audioDefaultLanguage)) {
          featureState.setSubtitleOnly(newActionValues, subDefaultLanguage, setUserData);
          subInfo = BaseState.getCurrentSubtitleStream(featureState);
          if (subInfo != null) {
            if (subInfo.language.equals(subDefaultLanguage)) {
              subtitleFlag = true;
            } else {
              subtitleFlag = false;
            }
          } else {
            return;
          }
        } else {
          subtitleFlag = true;
        }
      } else {
        return;
      }
    }

    // Every path that leaves subInfo null has returned, so subtitles that match the audio language
    // are always turned off here.
    if (audioInfo != null && audioInfo.language.equals(subInfo.language)) {
      subtitleFlag = false;
    }

    if (subtitleFlag) {
      newActionValues.put("subFlag", "true");
    } else {
      newActionValues.put("subFlag", "false");
    }
    // The player's subtitle flag is changed only when user data is to be set; otherwise only the
    // map is filled.
    if (setUserData) {
      MediaPlayer.getInstance().setSubtitleFlag(subtitleFlag);
    }

    // The stream is read again so the keys hold the language, region and setting actually
    // selected.
    subStream = BaseState.getCurrentSubtitleStream(featureState);
    if (subStream != null) {
      newActionValues.put("SCOM", subStream.language);
      newActionValues.put("SDLG", subStream.language);
      newActionValues.put("STRI", subStream.language);
      newActionValues.put("SREG", subStream.streamLanguageRegion);
      newActionValues.put("subSetting", subStream.subtitleStreamSetting);
    }
  }


  public static void applySubtitleLanguageDefault(HashMap newActionValues, BaseState featureState) {
    // Also sets the player's subtitle flag.
    applySubtitleLanguage(newActionValues, featureState, true);
  }

  /**
   * Copies the current audio stream's codec into all four audio keys; with no stream, the codecs
   * set by initDefaultLanguages stay.
   */
  public static void syncAudioCodec() {
    AudioStream audio = BaseState.getCurrentAudioStream((MainFeature) StateManager.getInstance().getState("MAIN_FEATURE"));
    if (audio != null) {
      String codec = audio.audioCodecType;
      StateManager.getInstance().putCodec("ADLG", codec);
      StateManager.getInstance().putCodec("ACOM", codec);
      StateManager.getInstance().putCodec("ATRI", codec);
      StateManager.getInstance().putCodec("ADES", codec);
    }
  }


  /** True when the first tier itself is the top page, i.e. the pop-up bar is the top layer. */
  public static boolean isPopupLayerShown() {
    BaseMenuPage current = EventManager.getInstance().getCurrentPresentation();
    return current != null && MenuNames.firstTierMenuName.equals(current.getId());
  }

  /** The restored menu stack is reset unless a pending selection is kept. */
  public static boolean isResetRequired() {
    return !pendingFlag;
  }
}
