/*
 * Shows the resume prompt and carries out the viewer's choice. Yes copies the stored resume
 * properties into StateManager variables, restores the saved state, title and feature version,
 * then sets the rate to 1.0 and closes the menu. No clears the resume flags, zeroes the saved
 * times, resets StateManager and switches to POST_RESUME_DUMMY. Both choices end in
 * completeMenuAction, which deletes the stored state files and posts a MenuActionEvent carrying
 * the choice. The playback callbacks share currentMark and isMediaPresented under the instance
 * lock, and they repeat the Yes path once playback moves on.
 */
package unnamed;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Set;

import org.bluray.media.PlaybackMarkEvent;

public class ResumeMenuHandler extends BaseMenu {

    /**
     * Starts with no mark seen and no media presented, so the mark and rate callbacks cannot
     * trigger a resume yet.
     */
    public ResumeMenuHandler() {
        currentMark = 0;
        isMediaPresented = false;
    }

    protected MenuContainer getMainContainer() {
        return (MenuContainer) presentation.findControl("buttons");
    }

    protected void generateControlsInfo() {
        //not used
    }

    protected void adjustMediaTime() {
        ResumeStore.updateMediaTime();
    }

    /**
     * Reached from both resume() and onNo. The page is looked up before anything is closed, and
     * the graceful-exit flag is set only after the close has been requested; onLoad cleared that
     * flag earlier.
     */
    private void completeMenuAction(boolean isResuming) {
        EventManager em = EventManager.getInstance();
        BaseMenuPage previousMenuPage = em.getPresentation(MenuNames.resumeMenuName);
        ResumeStore.deleteStateFiles();
        em.post(null, new MenuActionEvent(isResuming));
        em.closePage(previousMenuPage, null, null, false);
        PlaybackMenuBase.setResumeMenuExitedGracefully(true);
    }

    protected void resume() {
        // Does nothing once the menu is hidden, so a playback callback already under way when the
        // menu closed has no effect.
        if(!presentation.isVisible())
            return;
        // The current presentation is deactivated before the rate is forced to 1.0, which is
        // normal forward speed, so playback continues from any pause or trick-play rate.
        EventManager.getInstance().deactivatePresentation(EventManager.getInstance().getCurrentPresentation(), null, false);
        MediaPlayer.getInstance().setRate(1.0F);
        completeMenuAction(true);
    }

    /**
     * The flow depends on the saved state. MAIN_FEATURE and VAM continue to title selection and
     * the final state switch. POST_FEATURE_DUMMY and ONLINE_TRAILER switch state and return early,
     * which skips both. A null state skips every branch and the final switch.
     */
    protected void resumeLastPoint() {
        //load the state manager from the stored properties
        Hashtable props = ResumeStore.getProperties();
        // Every stored key is cast to String, so a non-String key throws ClassCastException and
        // stops the restore.
        for (String key : (Set<String>) props.keySet()) {
            StateManager.getInstance().setVariable(key, props.get(key));
        }

        //update the VAM stream override after loading the properties
        BaseState vamState = StateManager.getInstance().getState("VAM");
        // Must follow the copy loop, because the override reads the restored subFlag variable.
        if (vamState != null) {
            vamState.addStateSpecificStreamOverride("subFlag", (String) StateManager.getInstance().getVariable("subFlag"));
        }

        // A new listener is attached on each call; onUnload is what detaches it.
        listener = new PlaybackListener("playbackListener");
        listener.attach(presentation);
        BaseState state = StateManager.getInstance().getState(AppContext.getInstance().getStateName());
        // Runs whether or not the state is known and before any state switch.
        adjustMediaTime();
        if (state != null)
            if ("MAIN_FEATURE".equals(state.getStateName())) {
                if (Config.CAN_PLAY_3D)
                    try {
                        ThreeDSupport.getInstance().setActive(true);
                    } catch (Throwable _ex) {
                        // ignored
                    }
            } else if ("VAM".equals(state.getStateName())) {
                // Only a VAM state of type 2 stores the AppContext start mark, as a string, in the
                // variable _VAM_START_MARK_.
                if (state.getType() == 2)
                    StateManager.getInstance().setVariable("_VAM_START_MARK_", String.valueOf(AppContext.getInstance().getStartMark()));
            } else {
                if ("POST_FEATURE_DUMMY".equals(state.getStateName())) {
                    PresentationNavigator.pendingStateName = "";
                    StateManager.getInstance().switchToState("MAIN_MENU");
                    return;
                }
                if ("ONLINE_TRAILER".equals(state.getStateName())) {
                    PresentationNavigator.pendingStateName = "";
                    if ("MAIN_FEATURE".equals(state.getPreferredNextState())) {
                        if (Config.CAN_PLAY_3D)
                            try {
                                ThreeDSupport.getInstance().setActive(true);
                            } catch (Throwable _ex) {
                                // ignored
                            }
                        StateManager.getInstance().switchToState("MAIN_FEATURE");
                    } else {
                        StateManager.getInstance().switchToState("MAIN_MENU");
                    }
                    return;
                }
            }
        // A title number of 0 or less skips feature selection. For example, if title 3's playlist
        // name differs from FEATURE_NAME_DEFAULT and the disc has two features, version 1 is
        // written to ChapterTimeline and DiscSettings and applied before that playlist is
        // selected.
        short titleNo = DiscSettings.getTitleNumber();
        if (titleNo > 0) {
            if (!Config.FEATURE_NAME_DEFAULT.equals(PresentationNavigator.getPlayListName(titleNo)) && Config.HAS_2_FEATURES) {
                ChapterTimeline.versionID = new Byte((byte) 1);
                DiscSettings.setVersion((byte) 1);
                ChapterTimeline.applyVersion();
            }
            PresentationNavigator.selectFeature(PresentationNavigator.getPlayListName(titleNo), true);
        }
        // the restored stream choice is the state's before its title starts and the slider opens
        if (state != null) {
            // The state is marked active before it is switched to.
            StateManager.getInstance().setActiveState(state.getStateName());
            StateManager.getInstance().switchToState(state.getStateName());
        }


    }


    /**
     * Clears the graceful-exit flag on load, so it only becomes true again through
     * completeMenuAction.
     */
    protected void onLoad(Object sender, Object userInfo) {
        PlaybackMenuBase.setResumeMenuExitedGracefully(false);
    }


    public void onUnload(Object sender, Object userInfo) {
        // Detaching stops playback callbacks from reaching this handler after unload. Nulling the
        // field makes a second unload skip the detach.
        if (listener != null) {
            listener.detach();
            listener = null;
        }

        MenuAnimations.hideList(presentation.controls);
    }

    /**
     * The sender must be a MenuButton. The resume flags are set before restoring, and resume()
     * still runs after resumeLastPoint even when that method returned early after a state switch.
     */
    protected void onYes(Object sender, Object userInfo) {
        PresentationNavigator.applyDisplayState((MenuButton) sender, sender, userInfo, false);
        DiscSettings.setResumeChosen(true);
        DiscSettings.setResumeConfirmed(true);
        resumeLastPoint();
        resume();


    }


    /**
     * The order matters here. StateManager is reset before the current state's media time is set
     * to 0, so the zero lands on the state that exists after the reset. The saved media and play
     * times are also zeroed before switching to POST_RESUME_DUMMY and completing with false.
     */
    protected void onNo(Object sender, Object userInfo) {
        String preferredNextState = "POST_RESUME_DUMMY";

        PresentationNavigator.applyDisplayState((MenuButton) sender, sender, userInfo, false);
        SoundSettings.setSoundEnabled(true);
        DiscSettings.setResumePending(false);
        DiscSettings.setResumeActive(false);
        DiscSettings.setResumePointSaved(false);
        EventManager.getInstance().deactivatePresentation(EventManager.getInstance().getCurrentPresentation(), null, false);
        StateManager.getInstance().reset();
        HashMap mediaTimeValues = new HashMap();
        mediaTimeValues.put("mediaTime", new Long(0L));
        StateManager.getInstance().getCurrentState().setMediaTime(mediaTimeValues);
        DiscSettings.setSavedMediaTime(0L);
        DiscSettings.setSavedPlayTime(0L);
        StateManager.getInstance().switchToState(preferredNextState);
        PresentationNavigator.resetPresentationState();
        DiscSettings.setResumeChosen(false);
        completeMenuAction(false);


    }


    public void onUserEvent(Object sender, Object userInfo) {
        // Any UserEvent hides the menu, after which resume() returns without acting.
        if (userInfo instanceof UserEvent)
            presentation.setVisible(false);
    }

    /**
     * Each name-prefixed handler forwards its event to the matching shared method.
     */
    public void yes_onOK(Object sender, Object userInfo) {
        onYes(sender, userInfo);
    }


    public void no_onOK(Object sender, Object userInfo) {
        onNo(sender, userInfo);
    }

    public void resumeMenu_onLoad(Object sender, Object userInfo) {
        onLoad(sender, userInfo);
    }

    public void resumeMenu_onUnload(Object sender, Object userInfo) {
        onUnload(sender, userInfo);
    }

    public void resumeMenu_onUserEvent(Object sender, Object userInfo) {
        onUserEvent(sender, userInfo);
    }

    public void playbackListener_onMediaPresented(Object sender, Object userInfo) {
        synchronized (this) {
            // Records the mark reached by the current chapter; for example, chapter 4 gives mark
            // 8, which onMarkReached compares against.
            currentMark = AppSettings.getInstance().getCurrentChapter(true) * 2;
            isMediaPresented = true;
        }
    }

    public void playbackListener_onRateChangeEvent(Object sender, Object userInfo) {
        synchronized (this) {
            // Rate changes are ignored until media has been presented. userInfo must be a Float,
            // and any nonzero rate, including a negative one, triggers the resume.
            if (!isMediaPresented) return;

            Float rate = (Float) userInfo;
            if (rate.floatValue() != 0.0F) {
                resumeLastPoint();
                resume();
            }
        }
    }

    public void playbackListener_onMarkReached(Object sender, Object userInfo) {
        synchronized (this) {
            PlaybackMarkEvent pme = (PlaybackMarkEvent) userInfo;
            int mark = pme.getMark();
            // Before media is presented, each mark only updates currentMark. Afterwards, only a
            // later mark triggers the resume: with currentMark 8, mark 8 is ignored and mark 9
            // resumes.
            if (isMediaPresented) {
                if (mark > currentMark) {
                    resumeLastPoint();
                    resume();
                }
            } else {
                currentMark = mark;
            }
        }
    }

    /**
     * Written without the lock only in the constructor; the playback callbacks read and write it
     * under synchronized (this).
     */
    protected int currentMark;
    protected boolean isMediaPresented;
    protected PlaybackListener listener;
}
