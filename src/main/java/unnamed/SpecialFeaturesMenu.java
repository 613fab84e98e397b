/*
 * Handles the special-features menu. Lifecycle events are forwarded to the SpecialFeaturesMenuBase
 * handlers. Each feature button's OK handler opens a feature by its exact string through
 * PresentationNavigator.openFeature. The menu buttons use openMenuWithState with an id held in
 * MenuRegistry instead. generateControlsInfo registers the two menu-opening buttons in
 * mControlInfoMap and mControlGroupsMap, pairing each control id with the prefix used by its
 * matching onOpened handler. The two ACOM handlers switch presentations and update
 * activatedButtonID the same way as the audio menu's stream handlers.
 */
package unnamed;

public class SpecialFeaturesMenu extends SpecialFeaturesMenuBase {
  protected MenuContainer getMainContainer() {
    return super.getMainContainer();
  }

  public void specialFeaturesMenu_onInit(Object me_, Object arg) {
    onInit(me_, arg);
  }

  public void specialFeaturesMenu_onDeactivate(Object me_, Object arg) {
    onDeactivate(me_, arg);
  }

  public void specialFeaturesMenu_onActivate(Object me_, Object arg) {
    onActivate(me_, arg);
  }

  public void specialFeaturesMenu_onUnfocus(Object me_, Object arg) {
    onUnfocus(me_, arg);
  }

  public void specialFeaturesMenu_onFocus(Object me_, Object arg) {
    onFocus(me_, arg);
  }

  public void specialFeaturesMenu_onUnload(Object me_, Object arg) {
    onUnload(me_, arg);
  }

  public void specialFeaturesMenu_onLoad(Object me_, Object arg) {
    onLoad(me_, arg);
  }

  public void specialFeaturesMenu_onKeyPressed(Object me_, Object arg) {
    onKeyPressed(me_, arg);
  }

  public void specialFeaturesMenu_onKeyReleased(Object me_, Object arg) {
    onKeyReleased(me_, arg);
  }

  /**
   * List-level OK only logs; opening is done by the per-button handlers.
   */
  public void specialFeaturesList_onOK(Object me_, Object arg) {
    Log.debug ("List");
  }

  /**
   * The string here contains a space, unlike SF_1_MakingOf_onOK below; each handler passes its own
   * exact string to openFeature.
   */
  public void SF_1MakingOf_onOK(Object me_, Object arg) {
    Log.debug ("Button 1");
    PresentationNavigator.openFeature("SF_1 MakingOf",me_,arg, presentation);
  }

  public void SF_2JudyBlume_onOK(Object me_, Object arg) {
    PresentationNavigator.openFeature("SF_2 JudyBlume",me_,arg, presentation);
  }

  public void SF_3SecretCrewClub_onOK(Object me_, Object arg) {
    PresentationNavigator.openFeature("SF_3 SecretCrewClub",me_,arg, presentation);
  }

  public void SF_4DesigningMargaret_onOK(Object me_, Object arg) {
    PresentationNavigator.openFeature("SF_4 DesigningMargaret",me_,arg, presentation);
  }

    public void SF_5DS_onOK(Object me_,Object arg){
        PresentationNavigator.openFeature("SF_5 DS",me_,arg, presentation);
    }

    public void SF_6Roundtable_onOK(Object me_, Object arg){
        PresentationNavigator.openFeature("SF_6 Roundtable",me_,arg, presentation);
    }

  /**
   * Logs, then opens the feature like the others.
   */
  public void SF_also_from_lge_0_onOK(Object me_,Object arg){
          Log.debug ("Button trailer");
              PresentationNavigator.openFeature("SF_also_from_lge_0",me_,arg, presentation);
   }

  public void Bookmarks_Menu_onOK(Object me_, Object arg){
    // Passes the current presentation and the event along with the registry id.
    PresentationNavigator.openMenuWithState(unnamed.MenuRegistry.bookmarksMenuId,
            presentation,me_,arg);
  }

  /**
   * No-op handler whose prefix matches the bookmarksMenu entry registered in generateControlsInfo.
   */
  public void bookmarksMenu_onOpened(Object me_, Object arg){}
  /**
   * These handlers use underscore-separated names and are separate from the space-separated
   * handlers above.
   */
  public void SF_1_MakingOf_onOK(Object me_, Object arg){
    PresentationNavigator.openFeature("SF_1_MakingOf",
            me_,arg, presentation);
  }
  public void SF_2_JudyBlume_onOK(Object me_, Object arg){
    PresentationNavigator.openFeature("SF_2_JudyBlume",
            me_,arg, presentation);
  }
  public void SF_3_SecretCrewClub_onOK(Object me_, Object arg){
    PresentationNavigator.openFeature("SF_3_SecretCrewClub",
            me_,arg, presentation);
  }
  public void SF_4_DesigningMargaret_onOK(Object me_, Object arg){
    PresentationNavigator.openFeature("SF_4_DesigningMargaret",
            me_,arg, presentation);
  }
  public void SF_5_DS_onOK(Object me_, Object arg){
    PresentationNavigator.openFeature("SF_5_DS",
            me_,arg, presentation);
  }
  public void SF_6_Roundtable_onOK(Object me_, Object arg){
    PresentationNavigator
            .openFeature("SF_6_Roundtable", me_, arg, presentation);
  }

  /**
   * The last argument is false, as in the audio menu, whereas the subtitle menu passes true.
   */
  public void eng_ACOM_WRI__onOK(Object me_, Object arg)
  {
    PresentationNavigator.switchPresentationById("eng_ACOM_WRI_", (MenuButton) me_,
            presentation.findControl(activatedButtonID),false);
    activatedButtonID = ((MenuButton) me_).getId();
  }
  
  public void eng_ACOM_DIR__onOK(Object me_, Object arg)
  {
    PresentationNavigator.switchPresentationById("eng_ACOM_DIR_", (MenuButton) me_,
            presentation.findControl(activatedButtonID),false);
    activatedButtonID = ((MenuButton) me_).getId();
  }
  
    /**
     * Each handler in this two-digit numbered group only forwards its own id to openFeature.
     */
    public void SF_01_Chasing_onOK(Object me_, Object arg)
    {
        PresentationNavigator.openFeature("SF_01_Chasing", me_, arg, presentation);
    }
    public void SF_02_Clara_onOK(Object me_, Object arg)
    {
        PresentationNavigator.openFeature("SF_02_Clara", me_, arg, presentation);
    }
    public void SF_03_Henry_onOK(Object me_, Object arg)
    {
        PresentationNavigator.openFeature("SF_03_Henry", me_, arg, presentation);
    }
    public void SF_04_Leon_onOK(Object me_, Object arg)
    {
        PresentationNavigator.openFeature("SF_04_Leon", me_, arg, presentation);
    }
    public void SF_05_Thomas_onOK(Object me_, Object arg)
    {
        PresentationNavigator.openFeature("SF_05_Thomas", me_, arg, presentation);
    }
    public void SF_06_Arthur_onOK(Object me_, Object arg)
    {
        PresentationNavigator.openFeature("SF_06_Arthur", me_, arg, presentation);
    }

  public void ExtrasMenu_Legacy_onOK(Object me_, Object arg){
  // Opens the legacy extras menu by its registry id, in the same way as Bookmarks_Menu_onOK.
  PresentationNavigator.openMenuWithState(unnamed.MenuRegistry.extrasMenuLegacyId,
          presentation,me_,arg);
  }
  /**
   * Empty; its prefix extrasmenu_Legacy is the value registered for ExtrasMenu_Legacy in
   * generateControlsInfo.
   */
  public void extrasmenu_Legacy_onOpened(Object me_, Object arg){}

    protected void generateControlsInfo()
    {
        // The key is the button id and the value is the handler prefix, so ExtrasMenu_Legacy maps
        // to extrasmenu_Legacy; both entries join OPEN_MENU_GROUP.
        mControlInfoMap.put("ExtrasMenu_Legacy","extrasmenu_Legacy");
        mControlGroupsMap.put("ExtrasMenu_Legacy", "OPEN_MENU_GROUP");

        mControlInfoMap.put("Bookmarks_Menu", "bookmarksMenu");
        mControlGroupsMap.put("Bookmarks_Menu", "OPEN_MENU_GROUP");
    }


}
