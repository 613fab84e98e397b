/*
 * Routes the top-level menu buttons to the setup, scenes and special features menus. Each onOK
 * handler calls openMenuWithState with a menu id from MenuRegistry, the current presentation and
 * the event arguments. The pu-prefixed buttons open exactly the same three menus as their plain
 * counterparts. The onOpened handlers return at once, and generateControlsInfo records, for each
 * button, the menu it opens and its group.
 */
package unnamed;

public class FirstTierMenuController extends BaseMenuScreen {

    @Override
    protected MenuContainer getMainContainer() {
        return super.getMainContainer();
    }

    /**
     * setup :: onOK event handler
     */
    public void setup_onOK(Object eventObject, Object eventData) {
        // Opens the menu held in MenuRegistry.setupMenuId, "setupMenu" unless reassigned, handing
        // on the event arguments unchanged.
        PresentationNavigator.openMenuWithState(MenuRegistry.setupMenuId, presentation, eventObject, eventData);
        return;
    }

    /**
     * setupMenu :: onOpened event handler
     */
    public void setupMenu_onOpened(Object eventObject, Object eventData) {
        // Empty: nothing runs when the setup menu reports it has opened, and the other onOpened
        // handlers are empty in the same way.
        return;
    }

    /**
     * scenes :: onOK event handler
     */
    public void scenes_onOK(Object eventObject, Object eventData) {
        PresentationNavigator.openMenuWithState(MenuRegistry.scenesMenuId, presentation, eventObject, eventData);
        return;
    }

    /**
     * scenesMenu :: onOpened event handler
     */
    public void scenesMenu_onOpened(Object eventObject, Object eventData) {
        return;
    }

    /**
     * specialFeatures :: onOK event handler
     */
    public void specialFeatures_onOK(Object eventObject, Object eventData) {
        PresentationNavigator.openMenuWithState(MenuRegistry.specialFeaturesMenuId, presentation, eventObject, eventData);
        return;
    }

    /**
     * specialFeaturesMenu :: onOpened event handler
     */
    public void specialFeaturesMenu_onOpened(Object eventObject, Object eventData) {
        return;
    }

    /**
     * puSetup :: onOK event handler
     */
    public void puSetup_onOK(Object eventObject, Object eventData) {
        // Same target as setup_onOK; each pu button is a second entry point to the menu its plain
        // counterpart opens.
        PresentationNavigator.openMenuWithState(MenuRegistry.setupMenuId, presentation, eventObject, eventData);
        return;
    }

    /**
     * puScenes :: onOK event handler
     */
    public void puScenes_onOK(Object eventObject, Object eventData) {
        PresentationNavigator.openMenuWithState(MenuRegistry.scenesMenuId, presentation, eventObject, eventData);
        return;
    }

    /**
     * puSpecialFeatures :: onOK event handler
     */
    public void puSpecialFeatures_onOK(Object eventObject, Object eventData) {
        PresentationNavigator.openMenuWithState(MenuRegistry.specialFeaturesMenuId, presentation, eventObject, eventData);
        return;
    }

    @Override
    protected void generateControlsInfo() {
        // The mapped names equal the MenuRegistry id values, so each entry names the menu that the
        // button's onOK handler opens; a renamed menu must change in both places.
        mControlInfoMap.put("setup", "setupMenu");
        mControlGroupsMap.put("setup", "OPEN_MENU_GROUP");
        mControlInfoMap.put("scenes", "scenesMenu");
        mControlGroupsMap.put("scenes", "OPEN_MENU_GROUP");
        mControlInfoMap.put("specialFeatures", "specialFeaturesMenu");
        mControlGroupsMap.put("specialFeatures", "OPEN_MENU_GROUP");

        // The pu buttons get the same menu names and group as the plain buttons they duplicate.
        mControlInfoMap.put("puSetup", "setupMenu");
        mControlGroupsMap.put("puSetup", "OPEN_MENU_GROUP");
        mControlInfoMap.put("puScenes", "scenesMenu");
        mControlGroupsMap.put("puScenes", "OPEN_MENU_GROUP");
        mControlInfoMap.put("puSpecialFeatures", "specialFeaturesMenu");
        mControlGroupsMap.put("puSpecialFeatures", "OPEN_MENU_GROUP");
    }
}
