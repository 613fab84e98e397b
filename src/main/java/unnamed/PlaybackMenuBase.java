/*
 * Drives the menus layered over disc playback: the popup, bookmarks, resume and start-up flows, in
 * response to state, key, timer, user and playback-listener events. The playbackMenu_ and
 * playbackListener_ handlers forward to the on* methods. Those methods read and set isPopupMode,
 * isResumeMode and isBookmarksMenuMode to decide what each event may do. Popups are opened through
 * EventManager, timed out by the CountdownTimer held in popTimer, and closed inside a GameEngine
 * transaction so their screen changes land together. Start-up needs resource loading, begun when
 * ASSET_LOADER ends, to finish before PRE_DUMMY can advance; the two paths meet under a lock on
 * this instance.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.LinkedList;

/**
 * The common logic for all playback menus.
 */
public abstract class PlaybackMenuBase extends BaseMenu {
    public static boolean lastStateIsVAM = false;

    /**
     * Static, so one setting covers every playback menu instance; when true, opening and closing a
     * popup also drives VideoPlaneManager's pending reset and the visibility of videoFrame.
     */
    protected static boolean enableVideoResize = false;
    /**
     * Frame shown around the video while a popup is open; created in onResourceLoadingComplete or
     * looked up by its control id in closePUMenus, and shared statically between instances.
     */
    private static MenuButton videoFrame;

    /**
     * When set to false through the setter, the next onStateStart whose arg is not RESUME takes
     * the resume menu down and sets this back to true.
     */
    protected static boolean resumeMenuExitedGracefully = true;

    public static void setResumeMenuExitedGracefully(boolean bExited) {
        resumeMenuExitedGracefully = bExited;
    }


    protected MenuContainer getMainContainer() {
        return null;
    }


    /**
     * Timeout handed to each new CountdownTimer made by showPUMenu and openBookmarksMenu; a
     * TimerEvent in onUserEvent supplies its own timeout instead.
     */
    protected long popupTimeoutDuration = 15000;

    /*
     * isPopupMode flag is used for more sensitive controlling of the
     * events enabled while the popup menu is shown.
     */
    protected boolean isPopupMode = false;
    /**
     * True while the resume menu is open; onStateStart (after its resume-menu check), onStateEnd,
     * the audio and subtitle handlers, onPopUpPressed and onMediaPresented return early while it
     * is set, and a MenuActionEvent clears it.
     */
    protected boolean isResumeMode = false;
    /**
     * True while the bookmarks menu is the open popup; it makes the bookmark toggle key close
     * rather than open, and makes closePUMenus pass a null close state for that presentation.
     */
    protected boolean isBookmarksMenuMode;

    /**
     * Static copy of Config.SPLASH_DURATION taken in onLoad; zero or less means no splash timer is
     * made and the first tier menu opens at once.
     */
    private static int splashDelay;
    /**
     * Every use checks it for null before calling finish, so the menu flows work whether or not a
     * fade is set.
     */
    private FadeAnimation fadeAnimation;

    /**
     * Only one popup timer is kept: initPopTimer stops the previous one before replacing it, and
     * the name given there matches the prefix of pop_Timer_onTimerTick.
     */
    private CountdownTimer popTimer;

    /*
     * Shows the name of the previous state. Used mainly for checking
     * PIP, VAM and other kinds of transitional states to decide
     * what is the next state to follow.
     */
    protected String lastState;

    /**
     * resourceLoaded and startWhenLoad are read and written only under the lock on this, so
     * whichever of onStateEnd(PRE_DUMMY) and onResourceLoadingComplete runs second is the one that
     * moves to the next state.
     */
    private boolean resourceLoaded;
    private boolean startWhenLoad;
    /**
     * Created in onLoad only when splashDelay is positive, and started in
     * playbackListener_onMediaPresented only in that same case; its tick shows the first tier
     * menu.
     */
    private CountdownTimer splashTimer;
    /**
     * Key sequence that jumps to MAIN_MENU when typed during the intro states; userEnteredList
     * gathers the keys typed so far and onKeyPressed compares the two position by position.
     */
    protected LinkedList shortcutList;
    protected LinkedList userEnteredList;

    /**
     * Created and attached to this presentation in onLoad, detached in onUnload; its events arrive
     * in the playbackListener_ handlers.
     */
    protected PlaybackListener listener;


    protected Byte getVersionID() {
        return ChapterTimeline.versionID;
    }


    public String getFirstTierPresentationName() {
        return MenuNames.firstTierMenuName;
    }


    public String getBookmarksPresentationName() {
        return MenuNames.bookmarksMenuName;
    }


    protected Hashtable mControlInfoMap = new Hashtable();
    protected Hashtable mControlGroupsMap = new Hashtable();

    protected Hashtable getControlInfoMap() {
        return mControlInfoMap;
    }


    protected Hashtable getControlGroupsMap() {
        return mControlGroupsMap;
    }


    /**
     * Finds the playlist in Disc[0] whose id equals the player's current playlist, then scans the
     * primary audio streams of that playlist's first play item and first angle for the stream
     * number stored in AppSettings. Returns null when no stream matches, and also when any step
     * throws, after printing the stack trace.
     */
    public AudioStream getCurrentAudioStream() {
        try {
            int currentId = AppSettings.getInstance().getAudioStreamId();

            int currentPlaylistId = MediaPlayer.getInstance().getPlaylist();

            PlayList[] playlists = DiscIndex.objFromBin.Disc[0].PlayList;

            for (int i = 0; i < playlists.length; i++) {
                if (playlists[i].id == currentPlaylistId) {
                    AudioStream[] audios = playlists[i].PlayItem[0].Angle[0].PrimaryAudioStream;
                    for (int j = 0; j < audios.length; j++) {
                        if (audios[j].number == currentId)
                            return audios[j];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * The cast relies on the messages presentation, which onStateStart opens for MAIN_FEATURE and
     * MAIN_MENU, having a BookmarkMessagesController.
     */
    private BookmarkMessagesController getMessagesController() {
        return (BookmarkMessagesController) EventManager.getInstance().
                getPresentation(MenuNames.messagesMenuName).getController();
    }


    /**
     * Same lookup as getCurrentAudioStream, but over PGtextSTStream with the subtitle stream id;
     * null on no match or on any exception.
     */
    public SubtitleStream getCurrentSubsStream() {
        try {
            int currentId = AppSettings.getInstance().getSubtitleStreamId();

            int currentPlaylistId = MediaPlayer.getInstance().getPlaylist();

            PlayList[] playlists = DiscIndex.objFromBin.Disc[0].PlayList;

            for (int i = 0; i < playlists.length; i++) {
                if (playlists[i].id == currentPlaylistId) {
                    SubtitleStream[] subs = playlists[i].PlayItem[0].Angle[0].PGtextSTStream;
                    for (int j = 0; j < subs.length; j++) {
                        if (subs[j].number == currentId)
                            return subs[j];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    protected void menuResetAction() {
        PresentationNavigator.resetPresentationState();
    }


    protected boolean checkIfSplashAlreadyPlayed() {
        return TimeUtil.isSplashPlayed();

    }


    /**
     * Clears held keys and ends an open transaction on whatever presentation is current, but only
     * when its controller is a BaseMenu; with no current presentation it does nothing.
     */
    private void stopKeyHoldAndTransaction() {
        EventSender activePresentation = EventManager.getInstance().getCurrentPresentation();

        if (activePresentation == null) return;

        ControllerBase controller =
                (ControllerBase) activePresentation.getController();
        if (controller instanceof BaseMenu) {
            ((BaseMenu) controller).resetHoldKeys();
            ((BaseMenu) controller).endTransaction();
        }
    }


    protected void generateControlsInfo() {
    }


    /**
     * Opens the slider presentation for the feature and caches its controller.
     */
    protected void initSliderForFeature(Object arg) {
        // With Config.DISABLE_SLIDER set, the slider is neither opened nor its controller cached,
        // so sliderController may stay null.
        if (Config.DISABLE_SLIDER)
            return;

        EventManager.getInstance().openPresentation(MenuNames.sliderName, null, arg);
        // The controller is cached only on first open; showPUMenu and toggleBookmarkMenuKeyPressed
        // later synchronize on this cached object.
        if (PresentationNavigator.sliderController == null) {
            PresentationNavigator.sliderController =
                    (SliderController) EventManager.getInstance()
                            .getPresentation(MenuNames.sliderName).getController();
        }
    }


    /**
     * The old timer is stopped before being replaced so it does not keep running beside the new
     * one; the new timer is not started here, startPUTimer does that.
     */
    private void initPopTimer(long timeoutTime) {
        if (popTimer != null)
            popTimer.stop();

        popTimer = new CountdownTimer("pop_Timer", timeoutTime, 1, false);
    }


    /**
     * Builds the shared resource repository only once: when Region.resourceRepo is already set
     * nothing happens. resources.xml under Region.RESOURCES_PATH is parsed as UTF-8 into a
     * ResourceMap; parse and I/O errors are printed and the repository is still built from
     * whatever the map holds, and the stream is closed in finally even after a failure.
     */
    private void loadResources() {
        if (Region.resourceRepo == null) {
            ResourceMap resources = new ResourceMap();
            FileInputStream in = null;
            try {
                ResourceParser.parse(
                        new XmlSource(new InputStreamReader(
                                in = new FileInputStream(
                                        new StringBuffer().append(Region.RESOURCES_PATH).
                                                append("resources.xml").toString()),
                                "UTF-8")), resources, "");
            }
            catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (ResourceParseException e) {
                e.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                try {
                    if (in != null)
                        in.close();
                }
                catch (IOException e) {
                }
            }

            Region.resourceRepo = new ResourceRepository(resources);

            // With Screen.progressiveResourceLoading set, resources load in the background while start-up goes on.
            // Otherwise the loader presentation is shown while they load now.
            if (Screen.progressiveResourceLoading) {
                Region.resourceRepo.preload(true);
            }
            else {
                EventManager.getInstance().openPresentation(MenuNames.loaderName, (BaseMenuPage) null, (Object) null);
                Region.resourceRepo.preload(false);
            }
        }
    }


    /**
     * Pushes every presentation in PresentationNavigator.presentationOrder, in list order, each
     * with the same MENU_DRAW item carrying the from and target ids and noFade. All pushes share
     * one GameEngine transaction so they appear together, and TimeUtil.onLastMenu runs just before
     * the final push. An empty order pushes nothing. Afterwards the navigator state is reset if it
     * reports that a reset is required.
     */
    protected void showMenus() {
        MenuItem mi = new MenuItem(
                PresentationNavigator.fromPresentationId,
                "MENU_DRAW",
                PresentationNavigator.targetPresentationId,
                (Object) "noFade");

        // Start transaction so that all screen changes
        // are performed at the same time.

        int len = PresentationNavigator.presentationOrder.size();
        GameEngine.getInstance().beginTransaction();
        for (int i = 0; i < len; i++) {

            String presentationId = (String) PresentationNavigator.presentationOrder.get(i);

            if (i == PresentationNavigator.presentationOrder.size() - 1) {
                TimeUtil.onLastMenu();
            }
            EventManager.getInstance().pushMenu(presentationId, mi);

        }


        GameEngine.getInstance().endTransaction();

        if (PresentationNavigator.isResetRequired()) {
            PresentationNavigator.resetPresentationState();
        }
    }


    /**
     * Caches the slider controller when needed, then under its lock dispatches onPopUpOpening,
     * opens the first tier menu and creates and starts a fresh popup timer with
     * popupTimeoutDuration, in that order.
     */
    protected void showPUMenu() {
        if (PresentationNavigator.sliderController == null) {
            PresentationNavigator.sliderController =
                    (SliderController) EventManager.getInstance()
                            .getPresentation(MenuNames.sliderName).getController();

        }

        synchronized (PresentationNavigator.sliderController) {
            EventManager.getInstance().dispatchEvent(null, "onPopUpOpening");
            showFirstTierMenu();
            initPopTimer(popupTimeoutDuration);
            startPUTimer();
        }
    }


    /**
     * When 3D playback is allowed, a MainFeature state turns 3D off and a TopMenu state calls
     * isEnabled; any Throwable from ThreeDSupport is swallowed. The first tier menu then opens
     * with MENU_OPEN_FROM_PARENT in every state.
     */
    protected void showFirstTierMenu() {
        BaseState currentState = StateManager.getInstance().getCurrentState();

        if (Config.CAN_PLAY_3D) {
            if (currentState instanceof MainFeature) {
                try {
                    ThreeDSupport.getInstance().setActive(false);
                }
                catch (Throwable t) {
                }

            } else if (currentState instanceof TopMenu) {
                try {
                    ThreeDSupport.getInstance().isEnabled();
                }
                catch (Throwable t) {
                }
            }
        }

        MenuItem mi = new MenuItem("MENU_OPEN_FROM_PARENT");
        EventManager.getInstance().openPresentation(getFirstTierPresentationName(), null, mi);
    }


    /**
     * Stops 3D, then inside one transaction either switches the active presentation to itself when
     * the popup layer is shown, or deactivates it with close state "no". The bookmarks
     * presentation in bookmarks mode gets a null close state instead. The video frame is hidden in
     * the same transaction; the pending video plane reset is applied only after the transaction
     * ends, and onPopUpClosed is dispatched last.
     */
    public void closePUMenus() {
        if (Config.CAN_PLAY_3D) {
            try {
                ThreeDSupport.getInstance().onStop();
            }
            catch (Throwable t) {
            }
        }

        EventManager eventManager = EventManager.getInstance();
        BaseMenuPage activePresentation = eventManager.getCurrentPresentation();

        // batch the screen changes in one transaction
        GameEngine engineInstance = GameEngine.getInstance();
        engineInstance.beginTransaction();

        if (PresentationNavigator.isPopupLayerShown())
            eventManager.switchPresentation(activePresentation, activePresentation, null, true);
        else {
            String closeState = "no";

            if (getBookmarksPresentationName().equals(activePresentation.getId()) && isBookmarksMenuMode) {
                closeState = null;
            }

            eventManager.deactivatePresentation(activePresentation, closeState, true);
        }

        if (enableVideoResize) {
            // Looked up lazily by the id used when onResourceLoadingComplete created it; stays
            // null if no control carries that id, and the null check below then skips hiding.
            if (videoFrame == null) {
                videoFrame = presentation.getControl("popup_frame_control");
            }
            if (videoFrame != null) {
                videoFrame.setVisible(false);
            }
        }

        engineInstance.endTransaction();

        if (enableVideoResize) {
            VideoPlaneManager videoPlaneManager = VideoPlaneManager.getInstance();
            videoPlaneManager.applyPendingReset();
            videoPlaneManager.setPending(false);
        }

        eventManager.dispatchEvent(null, "onPopUpClosed");
    }


    private void showMaxBKMessage() {
        getMessagesController().showMaxBKMessage();
    }


    private void showBkAddedMessage() {
        getMessagesController().showBkAddedMessage();
    }


    /**
     * Bookmarks mode is set before the presentation opens, so key and user events already treat it
     * as the open popup; then onPopUpOpening is dispatched, the menu opens, the popup timer
     * restarts and 3D is turned off.
     */
    protected void openBookmarksMenu(EventManager eventManager) {
        isBookmarksMenuMode = true;
        MenuItem mi = new MenuItem("MENU_OPEN_FROM_PARENT");

        eventManager.dispatchEvent(null, "onPopUpOpening");
        // open a new presentation
        eventManager.openPresentation(getBookmarksPresentationName(), null, mi);
        initPopTimer(popupTimeoutDuration);
        startPUTimer();

        if (Config.CAN_PLAY_3D) {
            try {
                ThreeDSupport.getInstance().setActive(false);
            }
            catch (Throwable t) {
            }
        }
    }


    /**
     * Adds a bookmark at the current playlist media time only when that time lies more than 2E09
     * before the end, the main feature's duration being scaled by 1E09 to the media time's scale.
     * For a duration of 100 the limit is 98E09, so 97E09 is accepted and 99E09 is ignored. Result
     * 0 sends the event, shows the added message and enables resume saving; result 2 shows the
     * maximum message; other results do nothing.
     */
    protected void addBookmarkKeyPressed() {
        long mediaTime =
                StateManager.getInstance().getCurrentState()
                        .getPlaylistMediaTime();

        if (mediaTime < PlaylistManager.getInstance()
                .getPlaylistItem(PresentationNavigator.getMainFeatureName())
                .getDuration() * 1E09F - 2E09F) {
            int res = BookmarkManager.getInstance().addBookmark(new Long
                    (mediaTime),
                    getVersionID());

            if (res == 0) {
                // The event carries a time truncated by integer division and scaled back, e.g.
                // 12,345,678,901 becomes 12,000,000,000, while the bookmark stored above keeps the
                // exact media time.
                BookmarkAddEvent bookmarkEvent = new BookmarkAddEvent();

                // round time to seconds
                bookmarkEvent.setTime(mediaTime /
                        1000000000L * //to seconds
                        1000000000L);

                EventManager.getInstance().sendEvent(presentation, bookmarkEvent);

                showBkAddedMessage();

                ResumeStore.setSavingEnabled(true);
            }
            else if (res == 2) {
                showMaxBKMessage();
            }
        }
    }


    /**
     * Opens the bookmarks menu only when neither the first tier nor the slider is open and
     * bookmarks mode is off; when bookmarks mode is on it closes the popups, clears the mode and
     * stops 3D. With the first tier or slider open and bookmarks mode off, the key has no effect.
     */
    protected void toggleBookmarkMenuKeyPressed() {
        EventManager eventManager = EventManager.getInstance();

        if (!PresentationNavigator.isFirstTierActive() &&
                !PresentationNavigator.isSliderOpened() &&
                !isBookmarksMenuMode) {
            synchronized (PresentationNavigator.sliderController) {
                if (Config.CAN_PLAY_3D) {
                    try {
                        ThreeDSupport.getInstance().setActive(false);
                    }
                    catch (Throwable t) {
                    }
                }
                openBookmarksMenu(eventManager);
            }
        }
        else if (isBookmarksMenuMode) {
            closePUMenus();
            eventManager.dispatchEvent(null, "onPopUpClosed");
            isBookmarksMenuMode = false;

            if (Config.CAN_PLAY_3D) {
                try {
                    ThreeDSupport.getInstance().onStop();
                }
                catch (Throwable t) {
                }
            }
        }
    }


    /**
     * Closing is done by switching the active presentation to itself with close state "no", in
     * contrast to the deactivate path used by deactivateActivePresentationIfNotThis.
     */
    private void closePresentation(EventManager eventManager, BaseMenuPage activePresentation) {
        eventManager.switchPresentation(activePresentation, activePresentation, "no", true);
    }


    protected void closeActivePresentationIfNotThis(boolean moveVideoPlane) {
        closeDeactivateActivePresentationIfNotThis(moveVideoPlane, true);
    }


    protected void deactivateActivePresentationIfNotThis(boolean moveVideoPlane) {
        closeDeactivateActivePresentationIfNotThis(moveVideoPlane, false);
    }


    /**
     * Acts only when the current presentation is not this menu's own presentation, closing or
     * deactivating it in one transaction. With moveVideoPlane, the frame is hidden inside the
     * transaction and, when video resize is enabled, the pending video plane reset is applied
     * after the transaction ends; without it, only the transaction is ended.
     */
    private void closeDeactivateActivePresentationIfNotThis(boolean moveVideoPlane, boolean close) {
        EventManager eventManager = EventManager.getInstance();
        BaseMenuPage activePresentation = eventManager.getCurrentPresentation();

        if (!activePresentation.getId().equals(presentation.getId())) {
            GameEngine engineInstance = GameEngine.getInstance();
            engineInstance.beginTransaction();

            if (close)
                closePresentation(eventManager, activePresentation);
            else
                eventManager.deactivatePresentation(activePresentation, "no", true);

            if (moveVideoPlane) {
                if (videoFrame != null) {
                    videoFrame.setVisible(false);
                }

                engineInstance.endTransaction();

                if (enableVideoResize) {
                    VideoPlaneManager vpManager = VideoPlaneManager.getInstance();
                    vpManager.applyPendingReset();
                }
            }
            else {
                engineInstance.endTransaction();
            }
        }
    }


    /**
     * Starts the countdown against this menu's presentation; after closePUTimer has cleared the
     * timer this does nothing until initPopTimer makes a new one.
     */
    private void startPUTimer() {
        if (popTimer != null)
            popTimer.start(presentation);
    }


    /**
     * Stopping and dropping the timer means later resetPUTimer and startPUTimer calls are no-ops
     * until a popup creates a new one.
     */
    private void closePUTimer() {
        if (popTimer != null) {
            popTimer.stop();
            popTimer = null;
        }
    }


    /**
     * Restarts the countdown from its full timeout on popup activity such as navigation keys, rate
     * changes or audio and subtitle changes, but only while this presentation is visible and a
     * timer exists; the lock on this keeps two resets from interleaving their stop and start.
     */
    public void resetPUTimer() {
        synchronized (this) {
            if (presentation.isVisible() && popTimer != null) {
                popTimer.stop();
                popTimer.start(presentation);
            }
        }
    }


    /**
     * Must run before the key and media handlers, since it creates the listener, the optional
     * splash timer, the shortcut sequence and the empty userEnteredList they use.
     */
    public void onLoad(Object sender, Object arg) {
        listener = new PlaybackListener("playbackListener");

        // read the splash duration from config
        splashDelay = Config.SPLASH_DURATION;
        if (splashDelay > 0) {
            splashTimer = new CountdownTimer("splashTimer", splashDelay, 1, false);
        }
        listener.attach(presentation);
        shortcutList = new LinkedList();
        // Order matters: onKeyPressed compares position by position, so only SHORTCUT, ADD,
        // SHORTCUT, ADD, TOGGLE in exactly this order triggers the jump.
        shortcutList.add(new Integer(KeyCodes.SHORTCUT_KEY));
        shortcutList.add(new Integer(KeyCodes.BOOKMARK_ADD_KEY));
        shortcutList.add(new Integer(KeyCodes.SHORTCUT_KEY));
        shortcutList.add(new Integer(KeyCodes.BOOKMARK_ADD_KEY));
        shortcutList.add(new Integer(KeyCodes.BOOKMARK_TOGGLE_KEY));

        userEnteredList = new LinkedList();
    }


    public void onUnload(Object sender, Object arg) {
        if (listener != null)
            listener.detach();
    }


    public void onStateStart(Object sender, Object arg) {
        // A resume menu that did not exit gracefully is removed at the start of any state other
        // than RESUME, by switching from it to this presentation; resume mode is cleared and the
        // flag set back to true.
        if (!resumeMenuExitedGracefully && !"RESUME".equals(arg)) {
            isResumeMode = false;
            resumeMenuExitedGracefully = true;
            EventManager eventManager = EventManager.getInstance();
            eventManager.switchPresentation(eventManager.getPresentation(MenuNames.resumeMenuName),
                    presentation, null, false);
        }

        // While resume mode is on, the rest of the start handling, including enabling resume
        // saving, is skipped.
        if (isResumeMode)
            return;
        ResumeStore.setSavingEnabled(true);
        Log.debug("STATED Started " + arg);

        // The messages presentation is opened here so that getMessagesController finds it when a
        // bookmark is added.
        if ("MAIN_FEATURE".equals(arg) || "MAIN_MENU".equals(arg)) {
            EventManager.getInstance().openPresentation(MenuNames.messagesMenuName, null, arg);
        }

        if ("MAIN_FEATURE".equals(arg)) {
            isBookmarksMenuMode = false;
            initSliderForFeature(arg);

        }
        else if ("RESUME".equals(arg)) {
            // The resume menu opens only when ResumeStore has loaded data; otherwise RESUME passes
            // with resume mode off.
            if (ResumeStore.isLoaded()) {
                isResumeMode = true;
                EventManager.getInstance().openPresentation(MenuNames.resumeMenuName, (BaseMenuPage) null, (Object) null);
            }
        }
        else if ("ONLINE_TRAILER".equals(arg)) {
            // Both paths take down the active presentation when it is not this one and move the
            // video plane; one entered from another presentation is deactivated, not closed.
            if (!"".equals(PresentationNavigator.fromPresentationId)) {
                deactivateActivePresentationIfNotThis(true);
            }
            else {
                closeActivePresentationIfNotThis(true);
            }
        }

        // MAIN_MENU follows the sound setting; every other state is unmuted.
        if ("MAIN_MENU".equals(arg)) {
            MediaPlayer.getInstance().setMute(!SoundSettings.isSoundEnabled());
        }
        else {
            MediaPlayer.getInstance().setMute(false);
        }

    }


    public void onStateEnd(Object sender, Object arg) {
        // ignore if resume state is running
        if (isResumeMode) return;

        isPopupMode = false;
        Log.debug("STATE ENDED " + arg);

        // Held keys and any open transaction of the current presentation are cleared before the
        // end-of-state handling changes presentations.
        stopKeyHoldAndTransaction();

        // ASSET_LOADER loads resources and then advances; the loader is switched away here only in
        // non-progressive mode, where loadResources opened it. In progressive mode removing it is
        // left to the PRE_DUMMY path.
        if ("ASSET_LOADER".equals(arg)) {
            loadResources();

            // Without Screen.progressiveResourceLoading, the loader opened in loadResources is switched away here.
            if (!Screen.progressiveResourceLoading) {
                EventManager.getInstance().switchPresentation(EventManager.getInstance().getPresentation(MenuNames.loaderName), null, null, false);
            }

            StateManager.getInstance().moveToNextState();

        }
        else if ("PRE_DUMMY".equals(arg)) {
            // wait for loading to complete if it has not been finished yet
            synchronized (this) {
                // Example: if loading finished before PRE_DUMMY ends, resourceLoaded is true and
                // the state advances now; if not, startWhenLoad is set, the loader is shown, and
                // onResourceLoadingComplete advances later under the same lock.
                if (resourceLoaded) {
                    if (Screen.progressiveResourceLoading) {
                        EventManager.getInstance().switchPresentation(EventManager.getInstance().getPresentation(MenuNames.loaderName), null, null, false);
                    }
                    StateManager.getInstance().moveToNextState();
                }
                else {
                    startWhenLoad = true;
                    EventManager.getInstance().openPresentation(MenuNames.loaderName, (BaseMenuPage) null, (Object) null);
                }
            }
        }
        else if ("RESUME".equals(arg)) {
            if (ResumeStore.isLoaded()) {
                isResumeMode = true;
                EventManager.getInstance().openPresentation(MenuNames.resumeMenuName, (BaseMenuPage) null, (Object) null);
            }
        }
        else if ("MAIN_FEATURE".equals(arg)) {
            // Recording MAIN_FEATURE lets playbackListener_onMediaPresented reset the navigator
            // state when MAIN_MENU is presented next.
            lastState = (String) arg;
            if (fadeAnimation != null) {
                fadeAnimation.finish();
                fadeAnimation = null;
            }

            if (StateManager.getInstance().getCurrentState().isCompleted()) {
                menuResetAction();
            }
            // The slider is switched away whenever the feature ends, whether or not it was open.
            EventManager.getInstance().switchPresentation(EventManager.getInstance().getPresentation(MenuNames.sliderName), null, null, false);

            // With the chapter timeline loaded, the active presentation is left as it is.
            if (!ChapterTimeline.isLoaded) {
                if (!"".equals(PresentationNavigator.fromPresentationId)) {
                    deactivateActivePresentationIfNotThis(true);
                }
                else {
                    closeActivePresentationIfNotThis(true);
                }
            }

        }
        else if ("VAM".equals(arg)) {
            lastState = (String) arg;
            closeActivePresentationIfNotThis(true);

        }
        else if ("DTS_CHECK".equals(arg)) {
            lastState = (String) arg;
            closeActivePresentationIfNotThis(true);

        }
        else if ("MAIN_MENU".equals(arg)) {
            // Unlike the feature, MAIN_MENU ends without moving the video plane.
            if (!"".equals(PresentationNavigator.fromPresentationId)) {
                deactivateActivePresentationIfNotThis(false);
            }
            else {
                closeActivePresentationIfNotThis(false);
            }

        }
        else if ("ONLINE_TRAILER".equals(arg)) {
            lastState = (String) arg;

            //close pu if state ends
            deactivateActivePresentationIfNotThis(false);

        }
        else if ("POST_FEATURE_DUMMY".equals(arg)) {
            // Only lastState is recorded; no presentation is closed for this state.
            lastState = "POST_FEATURE_DUMMY";
        }

    }


    /**
     * Marks loading done and, with video resize enabled, builds the popup video frame from the
     * pop_up_frame widget and adds it to this presentation. If PRE_DUMMY already ended while
     * waiting, this is the path that advances the state.
     */
    public void onResourceLoadingComplete(Object sender, Object arg) {
        synchronized (this) {
            resourceLoaded = true;

            if (enableVideoResize) {
                // create the frame shown around the video in the popup
                Widget w = AssetLoader.loadWidget("pop_up_frame");
                if (w != null) {
                    videoFrame = new BarBackground("popup_frame_control", w.getWidth(), w.getHeight(), w);
                    presentation.add(videoFrame);
                    // The position is built from the config offsets and fixed coordinates, less
                    // the navigator's frame insets; the frame starts hidden until onPopUpOpening
                    // shows it.
                    videoFrame.setPosition(
                            Config.PU_FR_OFFSET_X + 749 - PresentationNavigator.getFrameInsetX(),
                            Config.PU_FR_OFFSET_Y + 162 - PresentationNavigator.getFrameInsetY());
                    videoFrame.setVisible(false);
                    videoFrame.setEngine(GameEngine.getInstance());
                }
            }

            if (startWhenLoad) {
                if (Screen.progressiveResourceLoading) {
                    EventManager.getInstance().switchPresentation(EventManager.getInstance().getPresentation(MenuNames.loaderName), null, null, false);
                }
                StateManager.getInstance().moveToNextState();
            }
        }
    }


    /**
     * Popup mode, which gates the popup key, timer ticks, timer resets and bookmark keys, is on
     * only after MAIN_FEATURE, VAM, PIP or DTS_CHECK is presented; any other state, and any state
     * end, turns it off.
     */
    public void onStatePresented(Object sender, Object arg) {
        if ("MAIN_FEATURE".equals(arg) ||
                "VAM".equals(arg) ||
                "PIP".equals(arg) ||
                "DTS_CHECK".equals(arg)) {
            isPopupMode = true;
        }
        else {
            isPopupMode = false;
        }
    }


    public void onRateChangeEvent(Object sender, Object arg) {
        if (isPopupMode)
            resetPUTimer();
    }


    public void onPrimaryAudioChange(Object sender, Object arg) {
        if (isResumeMode) return;

        // A new audio choice re-enables resume saving, except while the resume menu is open.
        ResumeStore.setSavingEnabled(true);
        if (isPopupMode)
            resetPUTimer();
    }


    public void onSubtitleChange(Object sender, Object arg) {
        if (isResumeMode) return;
        ResumeStore.setSavingEnabled(true);
        if (isPopupMode)
            resetPUTimer();
    }


    /**
     * A change of the subtitle flag is handled exactly as a subtitle change.
     */
    public void onSubtitleFlagChange(Object sender, Object arg) {
        onSubtitleChange(sender, arg);
    }


    protected void onKeyPressed(Object sender, Object arg) {
        // Navigation keys keep an open popup from timing out.
        if (isPopupMode &&
                PresentationNavigator.isNavigationKey(presentation, arg))
            resetPUTimer();
        KeyEvent event = (KeyEvent) arg;
        int keyCode = event.getKeyCode();
        // a key shortcut during the intro states jumps to the main menu
        if ("FBI".equals(StateManager.getInstance().getCurrentState().getStateName()) ||
                StateNames.BILINGUAL_WARNING.equals(StateManager.getInstance().getCurrentState().getStateName()) ||
                "LGE_LOGO".equals(StateManager.getInstance().getCurrentState().getStateName())) {
            // Keys pressed during FBI, the bilingual warning or LGE_LOGO accumulate; once as many
            // have been typed as shortcutList holds (five from onLoad) they are compared. A full
            // match changes state to MAIN_MENU; any mismatch discards the collected keys and
            // matching starts over. The bookmark menu key always clears the list, even the key
            // just added.
            boolean equalSuccessFlag = false;
            userEnteredList.add(new Integer(keyCode));
            if (userEnteredList.size() == shortcutList.size()) {
                for (int i = 0; i < userEnteredList.size(); i++) {
                    if (((Integer) shortcutList.get(i)).intValue() != ((Integer) userEnteredList.get(i)).intValue()) {
                        equalSuccessFlag = false;
                        break;
                    }
                    else {
                        equalSuccessFlag = true;
                    }
                }
                if (equalSuccessFlag) {
                    StateManager.getInstance().changeState("MAIN_MENU");
                }
                else {
                    userEnteredList = new LinkedList();
                }
            }
            if (keyCode == KeyCodes.BOOKMARK_MENU_KEY) {
                userEnteredList = new LinkedList();
            }
        }

        // Debug: Display current stream info
        if (Region.DEBUG_BUILD && ((KeyEvent) arg).getKeyCode() == KeyEvent.VK_3) {
            // Debug builds only: key 3 logs the current subtitle stream with the subtitle flag,
            // and the current audio stream, each only when found.
            boolean flag = AppSettings.getInstance().isSubtitleFlagEnabled();
            StreamInfo subInfo = getCurrentSubsStream();
            StreamInfo audioInfo = getCurrentAudioStream();


            if (subInfo != null) {
                Log.log("Subs: " + subInfo.name + " , ID: " + subInfo.number +
                        " , Lang: " + subInfo.language, Region.minLogLevel + 1);
                Log.log("Subs Flag: " + flag, Region.minLogLevel + 1);
            }

            if (audioInfo != null) {
                Log.log("Audio: " + audioInfo.name + " , ID: " + audioInfo.number +
                        " , Lang: " + audioInfo.language, Region.minLogLevel + 1);
            }
        }



        // Debug: Change Sequence ID value
        if (Region.DEBUG_BUILD && Config.CAN_PLAY_3D && ((KeyEvent) arg).getKeyCode() == KeyEvent.VK_4) {
            try {
                int currentSequenceID = ThreeDSupport.getInstance().getMode();

                Log.log("Current Sequence ID " + currentSequenceID, Region.minLogLevel + 1);
                Log.log("Setting Sequence ID to " + (currentSequenceID + 1), Region.minLogLevel + 1);

                ThreeDSupport.getInstance().supportsFeature(currentSequenceID + 1);
            }
            catch (Throwable t) {
            }
        }

        // In debug builds with 3D allowed, key 4 above and key 5 here step the 3D mode value up or
        // down by one through supportsFeature, logging old and new values; any Throwable is
        // swallowed.
        if (Region.DEBUG_BUILD && Config.CAN_PLAY_3D && ((KeyEvent) arg).getKeyCode() == KeyEvent.VK_5) {
            try {
                int currentSequenceID = ThreeDSupport.getInstance().getMode();
                Log.log("Current Sequence ID " + currentSequenceID, Region.minLogLevel + 1);
                Log.log("Setting Sequence ID to " + (currentSequenceID - 1), Region.minLogLevel + 1);

                ThreeDSupport.getInstance().supportsFeature(currentSequenceID - 1);
            }
            catch (Throwable t) {
            }

        }

        // Everything below, the bookmark keys, acts only in popup mode.
        if (!isPopupMode) return;

        String currentState = StateManager.getInstance().getCurrentState().getStateName();
        int pressedKey = event.getKeyCode();

        // Bookmark keys work only in MAIN_FEATURE with bookmarks enabled; the add key is tested
        // first, and the menu key and toggle key both toggle the bookmarks menu.
        if (Config.BOOKMARKS_ENABLED && pressedKey == KeyCodes.BOOKMARK_ADD_KEY &&
                "MAIN_FEATURE".equals(currentState)) {
            addBookmarkKeyPressed();


        }
        else if (Config.BOOKMARKS_ENABLED &&
                (pressedKey == KeyCodes.BOOKMARK_MENU_KEY || (pressedKey == KeyCodes.BOOKMARK_TOGGLE_KEY)) &&
                "MAIN_FEATURE".equals(currentState)) {
            toggleBookmarkMenuKeyPressed();
        }

    }


    public void onUserEvent(Object sender, Object arg) {
        // A TimerEvent replaces the popup timer with one using the event's own timeout and starts
        // it at once.
        if (arg instanceof TimerEvent) {
            initPopTimer(((TimerEvent) arg).getTimeout());
            startPUTimer();
        }
        else if (arg instanceof SkipEvent) {
            // Skip closes popups only in popup mode and only when the first tier is open.
            if (isPopupMode && PresentationNavigator.isFirstTierActive()) {
                closePUMenus();
                closePUTimer();
            }
        }
        else if (arg instanceof MenuActionEvent) {
            // A MenuActionEvent always leaves resume mode; when media was presented outside
            // MAIN_MENU it replays the media-presented handling, and in MAIN_FEATURE it also
            // reopens the slider.
            isResumeMode = false;
            if (((MenuActionEvent) arg).mediaPresented) {
                String currentStateName = StateManager.getInstance().getCurrentState().getStateName();
                if (!"MAIN_MENU".equals(currentStateName)) {
                    this.playbackListener_onMediaPresented(null, arg);

                    if ("MAIN_FEATURE".equals(currentStateName)) {
                        EventManager.getInstance().openPresentation(MenuNames.sliderName, null, arg);
                    }
                }
            }
        }
        else if (arg instanceof UserEvent) {
            // UserEvent is tested after the three more specific types, so it handles only args
            // none of them matched. It hides the video frame and, in a playback state with the
            // first tier, slider or bookmarks menu open, closes the popups, drops the timer,
            // leaves bookmarks mode and stops 3D.
            if (videoFrame != null) {
                videoFrame.setVisible(false);
            }

            if (PresentationNavigator.isPlaybackState() &&
                    (PresentationNavigator.isFirstTierActive() ||
                            PresentationNavigator.isSliderOpened() ||
                            isBookmarksMenuMode)) {
                closePUMenus();
                closePUTimer();
                isBookmarksMenuMode = false;

                if (Config.CAN_PLAY_3D) {
                    try {
                        ThreeDSupport.getInstance().onStop();
                    }
                    catch (Throwable t) {
                    }
                }

            }
        }
    }


    public void onPopUpPressed(Object sender, Object arg) {
        // popup is disabled during resume
        if (isResumeMode) return;

        // The popup key does nothing while resume mode is on, while the chapter timeline is
        // loaded, or in DTS_CHECK.
        if (ChapterTimeline.isLoaded) return;

        StateManager stateManager = StateManager.getInstance();
        BaseState currentState = stateManager.getCurrentState();
        if ("DTS_CHECK".equals(currentState.getStateName())) return;


        String vamPieceName =
                (String) stateManager.getVariable("vamPieceName");

        // Outside popup mode the popup key has no effect.
        if (isPopupMode) {

            // Pressing the key with the first tier open closes it, so the key toggles the menu.
            if (PresentationNavigator.isFirstTierActive()) {
                closePUMenus();
                closePUTimer();

            }
            else {
                String openFrom = PresentationNavigator.fromPresentationId;

                if (!"".equals(openFrom)) {
                    // in VAM state
                    if ("VAM".equals(currentState.getStateName())) {
                        // In VAM, when the piece's playlist item is a selected title or the piece
                        // is SF_Making_Set_Up, the key returns to the state stored in the
                        // previousState variable instead of opening the popup.
                        if (PresentationNavigator
                                .isTitleSelected(
                                        PlaylistManager.getInstance().getPlaylistItem(vamPieceName))
                                ||
                                (vamPieceName.equals("SF_Making_Set_Up"))) {
                            stateManager.changeState(
                                    (String) stateManager.getVariable(
                                            "previousState"));
                            return;
                        }
                    }
                    else if (currentState instanceof PipMainFeature) {
                        // From a PipMainFeature the key moves to its preferred next state with
                        // lastState set to PIP, and no popup opens.
                        lastState = "PIP";
                        stateManager.changeState(currentState.getPreferredNextState());
                        return;

                    }

                    // in all other cases
                    closePUTimer();
                    showPUMenu();
                }
                else {
                    // With no source presentation, a running fade is finished before the popup
                    // opens.
                    if (fadeAnimation != null) {
                        fadeAnimation.finish();
                    }
                    showPUMenu();
                }
            }
        }
    }


    /**
     * Popup closing always stops the timer and leaves bookmarks mode, then refreshes the engine so
     * the screen shows the change.
     */
    public void onPopUpClosed(Object sender, Object arg) {
        closePUTimer();
        isBookmarksMenuMode = false;

        GameEngine.getInstance().refresh();
    }


    public void onPopUpOpening(Object sender, Object arg) {
        BaseState currentState = StateManager.getInstance().getCurrentState();

        // For the 3D main feature played in a MainFeature state, opening a popup leaves the video
        // plane and frame untouched.
        if (Config.CAN_PLAY_3D &&
                PresentationNavigator.getMainFeatureName().equals(Config.FEATURE_NAME_3D) &&
                currentState instanceof MainFeature) {
            return;
        }
        else {
            // With video resize, the plane controller and PIP bounds are reset and the frame
            // shown, and the reset is marked pending so onMediaStart or closePUMenus applies it
            // later.
            if (enableVideoResize) {
                VideoPlaneController.getInstance().reset();
                videoFrame.setVisible(true);

                VideoPlaneManager videoPlaneManager = VideoPlaneManager.getInstance();
                videoPlaneManager.resetPipBounds();
                videoPlaneManager.setPending(true);
                GameEngine.getInstance().refresh();
            }
        }
    }


    public void pop_Timer_onTimerTick(Object sender, Object arg) {
        // On timeout only the first tier menu is closed automatically; nothing happens outside
        // popup mode or when the chapter timeline is loaded.
        if (isPopupMode) {
            if (ChapterTimeline.isLoaded) return;

            if (PresentationNavigator.isFirstTierActive()) {
                closePUMenus();
                closePUTimer();
            }
        }
    }


    /**
     * Fires only after playbackListener_onMediaPresented started the splash timer, so the first
     * tier menu appears once the splash delay has passed.
     */
    public void splashTimer_onTimerTick(Object sender, Object arg) {
        // show the first tier menu once the splash timer is over
        showFirstTierMenu();

    }


    /**
     * The playbackMenu_ handlers only forward to the matching on* methods, so a subclass
     * overriding an on* method changes the behaviour reached through both names.
     */
    public void playbackMenu_onLoad(Object sender, Object arg) {
        onLoad(sender, arg);
    }


    public void playbackMenu_onUnload(Object sender, Object arg) {
        onUnload(sender, arg);
    }


    public void playbackMenu_onStateStart(Object sender, Object arg) {
        onStateStart(sender, arg);
    }


    public void playbackMenu_onStateEnd(Object sender, Object arg) {
        onStateEnd(sender, arg);
    }


    public void playbackMenu_onPopUpOpening(Object sender, Object arg) {
        onPopUpOpening(sender, arg);
    }


    public void playbackMenu_onPopUpClosed(Object sender, Object arg) {
        onPopUpClosed(sender, arg);
    }


    public void playbackMenu_onPopUpPressed(Object sender, Object arg) {
        onPopUpPressed(sender, arg);
    }


    public void playbackMenu_onStatePresented(Object sender, Object arg) {
        onStatePresented(sender, arg);
    }


    public void playbackMenu_onResourceLoadingComplete(Object sender, Object arg) {
        onResourceLoadingComplete(sender, arg);
    }


    public void playbackMenu_onKeyPressed(Object sender, Object arg) {
        onKeyPressed(sender, arg);
    }


    public void playbackMenu_onUserEvent(Object sender, Object arg) {
        onUserEvent(sender, arg);
    }


    public void playbackMenu_onPrimaryAudioChange(Object sender, Object arg) {
        onPrimaryAudioChange(sender, arg);
    }


    public void playbackMenu_onSubtitleChange(Object sender, Object arg) {
        onSubtitleChange(sender, arg);
    }


    public void playbackMenu_onSubtitleFlagChange(Object sender, Object arg) {
        onSubtitleFlagChange(sender, arg);
    }


    /**
     * A video plane reset left pending by onPopUpOpening is applied when media starts and the flag
     * cleared, so it is applied only once; with 3D allowed, the 3D offset for MAIN_MENU or the 3D
     * main feature is then set, and any failure is logged.
     */
    public void playbackListener_onMediaStart(Object sender, Object arg) {
        // apply any pending video reset changes in the controller
        VideoPlaneManager videoPlaneManager = VideoPlaneManager.getInstance();
        if (videoPlaneManager.getPending()) {
            videoPlaneManager.applyPendingReset();
            videoPlaneManager.setPending(false);
        }

        if (!Config.CAN_PLAY_3D) return;

        try {
            String currentState = StateManager.getInstance().getCurrentState().getStateName();

            if ("MAIN_MENU".equals(currentState)) {
                ThreeDSupport.getInstance().supportsFeature(Config.OFFSET_SEQUENCEID_3D_TOPMENU);

            }
            else if ("MAIN_FEATURE".equals(currentState) && Config.FEATURE_NAME_3D.equals(PresentationNavigator.getMainFeatureName())) {
                ThreeDSupport.getInstance().supportsFeature(Config.OFFSET_SEQUENCEID_3D_FEATURE);
            }
        }
        catch (Throwable t) {
            Log.log("Error in apply 3d offset !", 100);
        }
    }


    public void playbackListener_onRateChangeEvent(Object sender, Object arg) {
        onRateChangeEvent(sender, arg);
    }


    public void playbackListener_onMediaPresented(Object sender, Object arg) {
        // Presented media is ignored while the resume menu is open.
        if (isResumeMode) return;
        String currentState = StateManager.getInstance().getCurrentState().getStateName();
        if ("MAIN_MENU".equals(currentState)) {
            // lastState is consumed once: a MAIN_FEATURE value triggers an extra reset, and it is
            // cleared either way.
            if (lastState != null) {
                if (lastState.equals("MAIN_FEATURE")) {
                    menuResetAction();
                }
                lastState = null;
            }

            // With a source presentation recorded, the saved menu stack is restored through
            // showMenus instead of opening the first tier menu.
            if (!"".equals(PresentationNavigator.fromPresentationId)) {
                showMenus();
            }
            else {
                if (fadeAnimation != null) {
                    fadeAnimation.finish();
                }

                // check if the splash has already played
                // so that we can proceed immidiately to the
                // first tier menu
                boolean splashWasPlayed = checkIfSplashAlreadyPlayed();
                // Example: with the splash not yet played and a positive SPLASH_DURATION, the
                // splash timer starts and its tick opens the first tier menu; with the splash
                // already played, or a delay of zero or less, the menu opens now.
                if (splashWasPlayed) {
                    showFirstTierMenu();
                }
                else if (splashDelay > 0) {
                    splashTimer.start(presentation);
                }
                else {
                    showFirstTierMenu();
                }
            }

            // The navigator state is reset on every MAIN_MENU presentation, after the menus have
            // been shown or scheduled.
            menuResetAction();
        }
        else if ("VAM".equals(currentState) &&
                StateManager.getInstance().getCurrentState().getType() == 2) {
            // The VAM menu opens only for a VAM state whose type equals 2.
            EventManager.getInstance().openPresentation(MenuNames.vamMenuName, (BaseMenuPage) null, (Object) null);
        }
    }
}
