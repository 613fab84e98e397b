/*
 * Handles OK presses on the audio-track buttons of this menu. Each handler switches presentation
 * using a fixed id ending in an underscore. It passes the pressed button and the control found
 * under the previously recorded activatedButtonID, then records the pressed button's id so the
 * next press can refer back to it. The main container comes unchanged from the parent class, and
 * no control mappings are added.
 */
package unnamed;

public class AudioSelectionMenu extends AudioStreamMenu {

    @Override
    protected MenuContainer getMainContainer() {
        return super.getMainContainer();
    }

    /**
     * eng_MLP :: onOK event handler
     */
    public void eng_MLP__onOK(Object eventObject, Object eventData) {
        // The former button is looked up here, before the next line overwrites activatedButtonID;
        // swapping the two lines would make the lookup use the pressed button's own id.
        PresentationNavigator.switchPresentationById("eng_MLP_", (MenuButton) eventObject, presentation.findControl(activatedButtonID), false);
        activatedButtonID = ((MenuButton) eventObject).getId();
        return;
    }

    /**
     * eng_ADES :: onOK event handler
     */
    public void eng_ADES__onOK(Object eventObject, Object eventData) {
        PresentationNavigator.switchPresentationById("eng_ADES_", (MenuButton) eventObject, presentation.findControl(activatedButtonID), false);
        activatedButtonID = ((MenuButton) eventObject).getId();
        return;
    }

    /**
     * spa_AC3 :: onOK event handler
     */
    public void spa_AC3__onOK(Object eventObject, Object eventData) {
        PresentationNavigator.switchPresentationById("spa_AC3_", (MenuButton) eventObject, presentation.findControl(activatedButtonID), false);
        activatedButtonID = ((MenuButton) eventObject).getId();
        return;
    }

    /**
     * fra_AC3 :: onOK event handler
     */
    public void fra_AC3__onOK(Object eventObject, Object eventData) {
        PresentationNavigator.switchPresentationById("fra_AC3_", (MenuButton) eventObject, presentation.findControl(activatedButtonID), false);
        activatedButtonID = ((MenuButton) eventObject).getId();
        return;
    }

    /**
     * eng_AC3 :: onOK event handler
     */
    public void eng_AC3__onOK(Object eventObject, Object eventData) {
        PresentationNavigator.switchPresentationById("eng_AC3_", (MenuButton) eventObject, presentation.findControl(activatedButtonID), false);
        activatedButtonID = ((MenuButton) eventObject).getId();
        return;
    }

    /**
     * Left empty, so no control of this menu gets a target menu or group entry.
     */
    @Override
    protected void generateControlsInfo() {
    }
}
