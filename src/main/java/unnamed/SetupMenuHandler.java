/*
 * Runs the setup menu: audio and subtitle buttons open their submenus, and a sound button toggles
 * sound. generateControlsInfo links each button to its submenu name and to OPEN_MENU_GROUP.
 * initControls stores the container before calling the superclass and then syncs the sound button.
 * Toggling flips the sound setting, reskins the button, mutes the player only in MAIN_MENU and
 * enables resume saving.
 */
package unnamed;

public class SetupMenuHandler extends BackgroundMenuBase {

    protected MenuContainer getMainContainer() {
        // Null until initControls has stored the container.
        return setupContainer;
    }

    protected void generateControlsInfo() {
        // Each button key maps to the menu it opens and to the group it belongs to.
        mControlInfoMap.put("audioButton", "audioMenu");
        mControlGroupsMap.put("audioButton", "OPEN_MENU_GROUP");

        mControlInfoMap.put("subtitleButton", "subtitleMenu");
        mControlGroupsMap.put("subtitleButton", "OPEN_MENU_GROUP");
    }

    protected void initControls() {
        setupContainer = (MenuContainer) presentation.findControl("setupContainer");

        super.initControls();
        ButtonGroup soundButton = (ButtonGroup) presentation.findControl("soundButton");
        updateSoundButton(soundButton);
    }

    protected void removeBackground() {
        // The background control is removed only when HIDE_AO_BG is set, the current state is
        // MAIN_MENU and the control exists.
        MenuButton background = presentation.findControl("background");
        if (Config.HIDE_AO_BG && "MAIN_MENU".equals(StateManager.getInstance().getCurrentState().getStateName()) && background != null) {
            presentation.removeControl(background);
        }


    }

    private void updateSoundButton(ButtonGroup soundButton) {

        // On a UHD disc the sound button is taken out of the container. Otherwise its skin follows
        // the setting: default when sound is on, activateSkin when it is off. A null button is
        // ignored in both cases.
        if (Config.IS_UHD_DISC) {
            if (soundButton != null) {
                getMainContainer().removeComponent(soundButton);
            }
        } else {
            if (soundButton != null) {

                if (SoundSettings.isSoundEnabled()) {
                    soundButton.setSkin("default");
                } else {
                    soundButton.setSkin("activateSkin");
                }
            }
        }
    }

    public void setupMenu_onInit(Object sender, Object userInfo) {
        removeBackground();
        onInit(sender, userInfo);
    }

    public void setupMenu_onLoad(Object sender, Object userInfo) {
        onLoad(sender, userInfo);
    }

    public void setupMenu_onUnload(Object sender, Object userInfo) {
        onUnload(sender, userInfo);
    }

    public void setupMenu_onActivate(Object sender, Object userInfo) {
        onActivate(sender, userInfo);
    }

    public void setupMenu_onDeactivate(Object sender, Object userInfo) {
        onDeactivate(sender, userInfo);
    }

    public void setupMenu_onFocus(Object sender, Object userInfo) {
        onFocus(sender, userInfo);
    }

    public void setupMenu_onUnfocus(Object sender, Object userInfo) {
        onUnfocus(sender, userInfo);
    }

    public void setupMenu_onKeyPressed(Object sender, Object userInfo) {
        onKeyPressed(sender, userInfo);
    }

    public void setupMenu_onKeyReleased(Object sender, Object userInfo) {
        onKeyReleased(sender, userInfo);
    }

    public void setupMenu_onUserEvent(Object sender, Object userInfo) {
        onUserEvent(sender, userInfo);
    }

    public void setupContainer_onKeyPressed(Object sender, Object userInfo) {
        mainContainer_onKeyPressed(sender, userInfo);
    }

    public void audioMenu_onOpened(Object sender, Object userInfo) {
    }

    public void subtitleMenu_onOpened(Object sender, Object userInfo) {
    }

    public void audioButton_onOK(Object sender, Object userInfo) {
        // Opens the audio submenu, passing this presentation along with the sender and event data.
        PresentationNavigator.openMenuWithState(MenuNames.audioMenuName, presentation, sender, userInfo);
    }

    public void subtitleButton_onOK(Object sender, Object userInfo) {
        PresentationNavigator.openMenuWithState(MenuNames.subtitleMenuName, presentation, sender, userInfo);
    }

    public void soundButton_onOK(Object sender, Object userInfo) {
        // For example, sound on becomes off, the button switches to activateSkin, and in MAIN_MENU
        // the player is muted. Outside MAIN_MENU only the setting and the skin change.
        SoundSettings.setSoundEnabled(!SoundSettings.isSoundEnabled());

        updateSoundButton((ButtonGroup) sender);
        if (StateManager.getInstance().getCurrentState().getStateName().equals("MAIN_MENU")) {
            MediaPlayer.getInstance().setMute(!SoundSettings.isSoundEnabled());
        }
        // Saving is enabled on every press, whichever way the toggle went.
        ResumeStore.setSavingEnabled(true);
    }

    protected MenuContainer setupContainer;
}
