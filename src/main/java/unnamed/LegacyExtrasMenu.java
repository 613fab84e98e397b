package unnamed;

/**
 * Handler for the legacy extras menu. Its lifecycle handlers forward to the inherited ones, so it
 * behaves like SpecialFeaturesMenuBase apart from the container and the routes below.
 */
public class LegacyExtrasMenu extends SpecialFeaturesMenuBase {

    /**
     * extrasmenu_Legacy :: onLoad event handler
     */
    public void extrasmenu_Legacy_onLoad(Object eventObject, Object eventData) {
        onLoad(eventObject, eventData);
        return;
    }

    /**
     * extrasmenu_Legacy :: onUnload event handler
     */
    public void extrasmenu_Legacy_onUnload(Object eventObject, Object eventData) {
        onUnload(eventObject, eventData);
        return;
    }

    /**
     * extrasmenu_Legacy :: onKeyPressed event handler
     */
    public void extrasmenu_Legacy_onKeyPressed(Object eventObject, Object eventData) {
        onKeyPressed(eventObject, eventData);
        return;
    }

    /**
     * extrasmenu_Legacy :: onKeyReleased event handler
     */
    public void extrasmenu_Legacy_onKeyReleased(Object eventObject, Object eventData) {
        onKeyReleased(eventObject, eventData);
        return;
    }

    /**
     * extrasmenu_Legacy :: onFocus event handler
     */
    public void extrasmenu_Legacy_onFocus(Object eventObject, Object eventData) {
        onFocus(eventObject, eventData);
        return;
    }

    /**
     * extrasmenu_Legacy :: onUnfocus event handler
     */
    public void extrasmenu_Legacy_onUnfocus(Object eventObject, Object eventData) {
        onUnfocus(eventObject, eventData);
        return;
    }

    /**
     * extrasmenu_Legacy :: onActivate event handler
     */
    public void extrasmenu_Legacy_onActivate(Object eventObject, Object eventData) {
        onActivate(eventObject, eventData);
        return;
    }

    /**
     * extrasmenu_Legacy :: onDeactivate event handler
     */
    public void extrasmenu_Legacy_onDeactivate(Object eventObject, Object eventData) {
        onDeactivate(eventObject, eventData);
        return;
    }

    /**
     * extrasmenu_Legacy :: onInit event handler
     */
    public void extrasmenu_Legacy_onInit(Object eventObject, Object eventData) {
        onInit(eventObject, eventData);
        return;
    }

    /**
     * eng_ACOM_PRO :: onOK event handler
     */
    public void eng_ACOM_PRO__onOK(Object eventObject, Object eventData) {
        // Reads the previously activated button before overwriting activatedButtonID.
        PresentationNavigator.switchPresentationById("eng_ACOM_PRO_", (MenuButton) eventObject, presentation.findControl(activatedButtonID), false);
        activatedButtonID = ((MenuButton) eventObject).getId();
        return;
    }

    /**
     * conv_composer :: onOK event handler
     */
    public void SF_07_Conv_Composer_onOK(Object eventObject, Object eventData) {
        // Routes to a fixed presentation id. The SF_Legacy_ variants below route to their own
        // separate ids.
        PresentationNavigator.openFeature("SF_07_Conv_Composer", eventObject, eventData, presentation);
        return;
    }

    /**
     * trailer :: onOK event handler
     */
    public void SF_08_Trailer_onOK(Object eventObject, Object eventData) {
        PresentationNavigator.openFeature("SF_08_Trailer", eventObject, eventData, presentation);
        return;
    }

    @Override
    protected MenuContainer getMainContainer() {
        // Replaces the inherited container with a fixed control id. The cast fails if that control
        // is not a MenuContainer.
        return (MenuContainer) presentation.findControl("specialFeaturesList_1");
    }

    /**
     * conv_composer :: onOK event handler
     */
    public void SF_Legacy_07_Conv_Composer_onOK(Object eventObject, Object eventData) {
        PresentationNavigator.openFeature("SF_Legacy_07_Conv_Composer", eventObject, eventData, presentation);
        return;
    }

    /**
     * trailer :: onOK event handler
     */
    public void SF_Legacy_08_Trailer_onOK(Object eventObject, Object eventData) {
        PresentationNavigator.openFeature("SF_Legacy_08_Trailer", eventObject, eventData, presentation);
        return;
    }

    @Override
    protected void generateControlsInfo() {
    }
}
