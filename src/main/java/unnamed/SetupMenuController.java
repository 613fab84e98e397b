/*
 * Setup menu handler. Its audio and subtitle buttons open the audio and subtitle menus through
 * openMenuWithState, and its onOpened handlers are empty.
 */
package unnamed;

public class SetupMenuController extends SetupMenuHandler {

    @Override
    protected MenuContainer getMainContainer() {
        return super.getMainContainer();
    }

    /**
     * audioButton :: onOK event handler
     */
    public void audioButton_onOK(Object eventObject, Object eventData) {
        // Opens the menu under MenuRegistry.audioMenuId, whose parent registerMenuControllers sets
        // to the setup menu.
        PresentationNavigator.openMenuWithState(MenuRegistry.audioMenuId, presentation, eventObject, eventData);
        return;
    }

    /**
     * audioMenu :: onOpened event handler
     */
    public void audioMenu_onOpened(Object eventObject, Object eventData) {
        return;
    }

    /**
     * subtitleButton :: onOK event handler
     */
    public void subtitleButton_onOK(Object eventObject, Object eventData) {
        PresentationNavigator.openMenuWithState(MenuRegistry.subtitleMenuId, presentation, eventObject, eventData);
        return;
    }

    /**
     * subtitleMenu :: onOpened event handler
     */
    public void subtitleMenu_onOpened(Object eventObject, Object eventData) {
        return;
    }

    @Override
    protected void generateControlsInfo() {
        // The mapped names equal the MenuRegistry id values used by the onOK handlers above.
        mControlInfoMap.put("audioButton", "audioMenu");
        mControlGroupsMap.put("audioButton", "OPEN_MENU_GROUP");
        mControlInfoMap.put("subtitleButton", "subtitleMenu");
        mControlGroupsMap.put("subtitleButton", "OPEN_MENU_GROUP");
    }
}
