/*
 * Runs the scene selection list. On init, the background is removed when HIDE_AO_BG is set and the
 * current state is MAIN_MENU. initControls focuses the item for the current chapter while the
 * feature plays. On OK, item i maps to mark i*2: during MAIN_FEATURE the player skips to that mark
 * in place, otherwise MAIN_FEATURE is entered with it as startMark.
 */
package unnamed;

public class ScenesMenuHandler extends BackgroundMenuBase {

    protected MenuContainer scenesList;

    protected MenuContainer getMainContainer() {
        return (MenuContainer) presentation.findControl("scenesList");
    }

    protected void generateControlsInfo() {
        //not used
    }

    protected void removeBackground() {
        // Removal needs all three conditions: the flag is set, the current state is MAIN_MENU and
        // the control exists.
        MenuButton background = presentation.findControl("background");
        if (Config.HIDE_AO_BG && "MAIN_MENU".equals(StateManager.getInstance().getCurrentState().getStateName()) && background != null) {
            presentation.removeControl(background);
        }

    }

    protected void initControls() {
        // The field is filled first; the cast after super.initControls assumes the list's
        // transition is an ItemFlipTransition.
        scenesList = (MenuContainer) presentation.findControl("scenesList");

        super.initControls();
        ((ItemFlipTransition) scenesList.getTransition()).setOutItemsOpacityUpdate(false);
        if ("MAIN_FEATURE".equals(StateManager.getInstance().getCurrentState().getStateName())) {

            // The chapter is clamped to the list. On PC, chapter 300 falls back to the chapter at
            // the current media time, and a value still above 255 becomes 0. With 12 items, index
            // 15 becomes 11. Index 0 leaves focus unchanged, and an empty list gives -1, which
            // also focuses nothing.
            int selectedIndex = AppSettings.getInstance().getCurrentChapter(true);
            if (Region.isOnPC) {
                if (selectedIndex > 255) //fall back to the chapter at the current media time
                {
                    selectedIndex = ChapterTimeline.getChapterNumber(MediaPlayer.getInstance().getMediaTime());
                }
            }
            if (selectedIndex > 255) selectedIndex = 0;
            if (selectedIndex >= scenesList.getItems().size()) selectedIndex = (scenesList.getItems().size() - 1);
            if (selectedIndex > 0 && selectedIndex < scenesList.getItems().size()) {
                scenesList.focusItem(scenesList.getItem(selectedIndex));
            }
        }
    }

    public void onInit(Object sender, Object userInfo) {
        super.onInit(sender, userInfo);
    }

    public void onLoad(Object sender, Object userInfo) {
        super.onLoad(sender, userInfo);
    }

    public void onUnload(Object sender, Object userInfo) {
        super.onUnload(sender, userInfo);
    }

    public void onKeyPressed(Object sender, Object userInfo) {
        super.onKeyPressed(sender, userInfo);
    }

    public void onKeyReleased(Object sender, Object userInfo) {
        super.onKeyReleased(sender, userInfo);
    }

    public void scenesMenu_onInit(Object sender, Object userInfo) {
        // The background is removed before the shared init runs.
        removeBackground();

        onInit(sender, userInfo);
    }

    public void scenesMenu_onLoad(Object sender, Object userInfo) {
        onLoad(sender, userInfo);
    }

    public void scenesMenu_onUnload(Object sender, Object userInfo) {
        onUnload(sender, userInfo);
    }

    public void scenesMenu_onKeyPressed(Object sender, Object userInfo) {
        onKeyPressed(sender, userInfo);
    }

    public void scenesMenu_onKeyReleased(Object sender, Object userInfo) {
        onKeyReleased(sender, userInfo);
    }

    public void scenesMenu_onUserEvent(Object sender, Object userInfo) {
        onUserEvent(sender, userInfo);
    }

    public void scenesList_onOK(Object sender, Object userInfo) {
        StateManager stateManager = StateManager.getInstance();
        int selectedIndex = scenesList.getSelectedIndex();

        if (stateManager.getCurrentState().getStateName().equals("MAIN_FEATURE")) {
            // During the feature, the skip event is posted and sceneJumpPending set before seeking within the
            // current playback. For example, item 5 seeks to mark 10.
            SkipEvent skipEvent = new SkipEvent();
            EventManager.getInstance().post(presentation, skipEvent);
            PresentationNavigator.sceneJumpPending = true;
            playbackController.skipToMark(selectedIndex * 2);


        } else {

            // The current state name is stored as previousState only when it is MAIN_FEATURE or
            // MAIN_MENU.
            String presentState = stateManager.getCurrentState().getStateName();
            if ("MAIN_FEATURE".equals(presentState) || "MAIN_MENU".equals(presentState)) {
                StateManager.getInstance().setVariable("previousState", presentState);
            }
            // The resume request is cleared and startMark is stored as an Integer before the state
            // is entered; for example, item 3 gives startMark 6.
            DiscSettings.setResumeRequested(false);
            stateManager.setVariable("startMark", new Integer(selectedIndex * 2));
            stateManager.enterState("MAIN_FEATURE");
        }
        return;
    }

    public void scenesList_onKeyPressed(Object sender, Object userInfo) {
        // Key presses on the list go to the shared container key handler.
        mainContainer_onKeyPressed(sender, userInfo);
    }
}
