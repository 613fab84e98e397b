package unnamed;

import java.awt.event.KeyEvent;
import java.util.LinkedList;

/**
 * This is the base class for all interactive menu screens in the playback.
 *
 */
public abstract class BaseMenuScreen extends BaseMenu {
 /**
  * Original X position of the main container on the current menu.
  */
 protected int originalX;

 /**
  * Original Y position of the main container on the current menu.
  */
 protected int originalY;
 
 /**
  * Main container for the main menu (PUMainMenu) on the current menu.
  */
 protected MenuContainer mainMenuContainer;
 
 /**
  * Main container for the feature related menu (Popup) on the current menu.
  */
 protected MenuContainer featurePUContainer;
 
 /**
  * Main container for the VAM related menu (AddedValue) on the current menu.
  */
 protected MenuContainer vamPUContainer;
 
 /**
  * Main container for the VAM related menu accessed from feature (AddedValueFromFeature) on the current menu.
  */
 protected MenuContainer vamFromFeaturePUContainer;

 /**
  * Whether the menu is currently displayed.
  */
 protected boolean isDisplayed;

 /**
  * Returns if the menu can be closed when keyboard down arrow is pressed.
  */
 protected boolean closePUOnDown= true;

 /**
     * Helper method to return the main container of the menu, ie. the main container of the top layer,
     * PUMainMenu, Popup or AddedValue depending on the state.
     *
     * @return Main container
     */
 protected MenuContainer getMainContainer()
 {
		// Each call also hides whichever containers are not current, because it goes through
		// getCurrentContainer, so calling it changes visibility.
		return getCurrentContainer();
 }
	
 /**
     * Helper method to return the current (active) container of the menu, ie. the main container of the top layer,
     * PUMainMenu, Popup or AddedValue depending on the state.
     *
     * @return Current container
     */
 protected MenuContainer getCurrentContainer()
 {
    // Only the containers that are not returned get hidden. The returned one keeps whatever
    // visibility it had, so callers must set it visible themselves, as initMenuParameters does.
    if((StateManager.getStateContext().getCurrentState())==null)
    {
       featurePUContainer.setVisible(false);
       vamPUContainer.setVisible(false);
       vamFromFeaturePUContainer.setVisible(false);
       return mainMenuContainer;
    }
    String stateName = StateManager.getStateContext().getCurrentState().getStateName();
    // The choice of container depends only on the state context at the time of the call, so a
    // reference taken before a state change may no longer be the current container afterwards.
    if ("MAIN_FEATURE".equals(stateName))
    {
       mainMenuContainer.setVisible(false);
       vamPUContainer.setVisible(false);
       vamFromFeaturePUContainer.setVisible(false);
       return featurePUContainer;
    }
    else if ("VAM".equals(stateName) || "DTS_CHECK".equals(stateName))
    {
      // VAM or DTS_CHECK whose preferred next state is MAIN_FEATURE uses the from-feature
      // container. The null check comes first so that a missing next state falls through to the
      // plain VAM container.
      if ((StateManager.getStateContext().getCurrentState().getPreferredNextState() != null) && ((StateManager.getStateContext().getCurrentState().getPreferredNextState()).equals("MAIN_FEATURE")))
    {
       mainMenuContainer.setVisible(false);
       featurePUContainer.setVisible(false);
       vamPUContainer.setVisible(false);
       return vamFromFeaturePUContainer;
    }
    else if ((StateManager.getStateContext().getCurrentState().getPreferredNextState() != null) && (StateManager.getStateContext().getCurrentState().getPreferredNextState()).equals("VAM") && TimeUtil.isFeatureStarted())
   {
     // A preferred next state of VAM also maps to the from-feature container, but only once
     // TimeUtil reports the feature as started.
     mainMenuContainer.setVisible(false);
       featurePUContainer.setVisible(false);
       vamPUContainer.setVisible(false);
       return vamFromFeaturePUContainer;
   }
       // Every other VAM or DTS_CHECK case ends up here, including a null preferred next state and
       // VAM before the feature has started.
       mainMenuContainer.setVisible(false);
       featurePUContainer.setVisible(false);
       vamFromFeaturePUContainer.setVisible(false);
       return vamPUContainer;

    }
    else
    {
       // Any other state name, MAIN_MENU included, falls back to the main menu container.
       featurePUContainer.setVisible(false);
       vamPUContainer.setVisible(false);
       vamFromFeaturePUContainer.setVisible(false);
       return mainMenuContainer;

    }
 }

 /**
  * Helper method for Base menu usage - gets the playback base controller class.
  *
  * @return Playback base controller.
  */
 private PlaybackMenuBase getPlaybackBaseController()
 {
  // The playback menu screen's controller must be a PlaybackMenuBase, or this cast throws
  // ClassCastException.
  return (PlaybackMenuBase) EventManager.getInstance().getPresentation(MenuNames.playbackMenuName).getController();
 }

 /**
     * Helper method that finds the live button on the PUMainMenu, Popup, or AddedValue menus.
     *
     * @param panel Button panel for the menu.
     *
     */
 private MenuButton getLGLiveButton(ButtonPanel panel)
 {
    // Matches on a lowercase substring of the id, so "LiveButton" and "goLive" both qualify. Null
    // entries are skipped, the first match in panel order wins, and null is returned when nothing
    // matches.
    for(int i=0;i<(panel.getButtons().size());i++) {
       MenuButton button=(MenuButton)(panel.getButtons().get(i));
       if((button!=null) && ((button.getId().toLowerCase().indexOf("live"))!= -1))
       {
          return button;
       }
    }
    return null;
 } 
 
 /**
     * Helper method that finds the Setup button on the PUMainMenu, Popup, or AddedValue menus.
     *
     * @param panel Button panel for the menu.
     *
     */
 private MenuButton getSetupButton(ButtonPanel panel)
 {
    for(int i=0;i<(panel.getButtons().size());i++) {
       MenuButton button=(MenuButton)(panel.getButtons().get(i));
       if((button!=null) && ((button.getId().toLowerCase().indexOf("setup"))!= -1))
       {
          return button;
       }
    }
    return null;
 }
 
 /**
     * Helper method that finds the Extras button on the PUMainMenu, Popup, or AddedValue menus.
     *
     * @param panel Button panel for the menu.
     *
     */
 protected MenuButton getExtrasButton(ButtonPanel panel)
 {
    // Within one button "special" is tested before "extras", but the order of the panel decides
    // which matching button is returned first.
    for(int i=0;i<(panel.getButtons().size());i++) {
       MenuButton button=(MenuButton)(panel.getButtons().get(i));
       if(button!=null)
       {
          if((button.getId().toLowerCase().indexOf("special"))!= -1)
          {
             return button;
          }
          if((button.getId().toLowerCase().indexOf("extras"))!= -1)
          {
             return button;
          }
       } 
    }
    return null;
 }

 /**
     * This method identifies the button that needs to be highlighted, depending on the state of the pending and
     * DTS check flags. When no flag is set then the extras button needs to be highlighted. If the pending flag is
     * set then the live button needs to be highlighted. If the DTS check flag is set then the Setup button needs to
     * be highlighted.
     *
     * @param panel Button panel for the menu.
     *
     * @return the button that needs to be highlighted.
     */
 protected MenuButton pickButtonToSelect(ButtonPanel panel)
 {
  // The pending flag takes precedence over the DTS check flag. The result can be null when the
  // chosen panel has no matching button, and callers check for that.
  MenuButton button=null;
  if(PresentationNavigator.pendingFlag==true)
  {
   button=getLGLiveButton(panel);
  }
  else if(PresentationNavigator.dtsCheckPending==true)
  {
   button=getSetupButton(panel);
  }
  else
  {
   button=getExtrasButton(panel);
  }
  return button;
 }

 /**
     * Helper method that updates the navigation related parameters
     *
     */
 protected void initMenuParameters()
 {
  // Hidden while the containers are set up; it is made visible again elsewhere.
  presentation.setVisible(false);
  Widget menuBackground=presentation.findControl("menuBG");
  if(menuBackground!=null) {
   menuBackground.setVisible(true);
  }
  MenuContainer mainContainer=getMainContainer();
  // Records the position before any animation moves the container. The slide-out code resets the
  // container to these values before and after sliding.
  originalX=mainContainer.getX();
  originalY=mainContainer.getY();

  // In playback state, input to the controls is disabled before the container is shown. Otherwise
  // both branches show the container and add it to the layer in the same way.
  if (PresentationNavigator.isPlaybackState()) {
   presentation.setControlsEnabled(false);

   mainContainer.setVisible(true);
   presentation.addToLayer(mainContainer);

  } else {

   mainContainer.setVisible(true);
   presentation.addToLayer(mainContainer);

  }
 }

 /**
     * Helper method that updates the menu controls
     *
     */
 protected void initControls(Object source,Object event)
 {
  // All four named controls must exist in the presentation, or the setVisible calls below throw
  // NullPointerException.
  mainMenuContainer=(MenuContainer)presentation.findControl("MainMenuContainer");
  featurePUContainer=(MenuContainer)presentation.findControl("PopupContainer");
  vamPUContainer=(MenuContainer)presentation.findControl("AddedValueContainer");
  vamFromFeaturePUContainer=(MenuContainer)presentation.findControl("AddedValueFromFeatureContainer");

  // Starts from all hidden, so that the getMainContainer call leaves only the container for the
  // current state untouched.
  mainMenuContainer.setVisible(false);
  featurePUContainer.setVisible(false);
  vamPUContainer.setVisible(false);
  vamFromFeaturePUContainer.setVisible(false);

  // updates the visibility of the containers for the current state
  getMainContainer();
 }

 /**
     * Helper method closes the menu
     *
     */
 protected void closeMenu()
 {
  // In playback state the controller's popup menus are closed first, before the base close runs.
  if (PresentationNavigator.isPlaybackState()) {
   getPlaybackBaseController().closePUMenus();
  }
  super.closeMenu();
 }

 /**
     * Checks whether the menu may be closed with the down key.
     *
     * @return true if the menu may be closed, false otherwise
     */
 protected boolean closeMenuCheckPassed()
 {
  // The down key may close the menu only when closePUOnDown is set and playback is active.
  if (!closePUOnDown) return false;
  if (!PresentationNavigator.isPlaybackState()) return false;

  return true;
 }

 /**
     * Helper method transitions to the next state
     *
     * @param nextState state name of the next state
     * @param slideOut flag to identify if the main container has to slide out
     */
 protected void moveToNextStateAction(String nextState,boolean slideOut)
 {
  // Captured before changeState, so the position reset after the change applies to the container
  // that was current before the transition.
  Widget mainContainer=getMainContainer();

  if(slideOut==true) {
   LinkedList slideList=new LinkedList();
   slideList.add(mainContainer);
   // Reset to the recorded origin so the slide starts from the resting position. It is reset again
   // after the state change so that the next display is not left at the slid-out position.
   mainContainer.setPosition(originalX, originalY);
   MenuAnimations.slideOutList(slideList);
  }

  StateManager.getStateContext().changeState(nextState);
  mainContainer.setPosition(originalX, originalY);
 }

 /**
     * Helper method doing default UI effects on the active button
     *
     * @param source the button that was activated
     * @param event object referencing the current event
     */
 protected void doActivationEffect(Object source,Object event)
 {
  MenuButton button = (MenuButton)source;
  PresentationNavigator.applyDisplayState(button,source,event,false);
  PresentationNavigator.showMainLayer(button);
  // Holds here so the activation effect shows before the caller slides the menu or changes state.
  // The value 350 is passed straight to PresentationNavigator.sleep.
  PresentationNavigator.sleep(350);
 }

 /**
     * User Control information and groups are generated in this method.
     * This has to be over-written in the derived screens to define the function of the controls
     *
     */
 protected void generateControlsInfo()
 {

  // The main menu and popup variants of each control map to the same target menu, and all of them
  // belong to OPEN_MENU_GROUP.
  mControlInfoMap.put("setup", "setupMenu");
  mControlGroupsMap.put("setup", "OPEN_MENU_GROUP");

  mControlInfoMap.put("scenes", "scenesMenu");
  mControlGroupsMap.put("scenes", "OPEN_MENU_GROUP");

  mControlInfoMap.put("specialFeatures", "specialFeaturesMenu");
  mControlGroupsMap.put("specialFeatures", "OPEN_MENU_GROUP");

  mControlInfoMap.put("puSetup", "setupMenu");
  mControlGroupsMap.put("puSetup", "OPEN_MENU_GROUP");

  mControlInfoMap.put("puScenes", "scenesMenu");
  mControlGroupsMap.put("puScenes", "OPEN_MENU_GROUP");

  mControlInfoMap.put("puSpecialFeatures", "specialFeaturesMenu");
  mControlGroupsMap.put("puSpecialFeatures", "OPEN_MENU_GROUP");
 }

 /**
     * Helper function that resets the popup timer and forwards the hold timer tick.
     * @param tick the timer tick
     */
 public void onHoldTimerTick(int tick) {
    // Every hold tick resets the playback controller's popup timer before passing the tick on.
    getPlaybackBaseController().resetPUTimer();
    super.onHoldTimerTick(tick);
 }


 /**
     * This function initializes the menu and makes it open to the left.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 public void onInit (Object source,Object event)
 {
  super.onInit(source,event);
  // Set after super.onInit so that this value overrides whatever the base initialisation leaves.
  openOnRight = false;
 }

 /**
     * This function invokes the init before the menu is loaded.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 protected void onLoad (Object source,Object event)
 {
  stopHoldTimer();
  // initControls must run before initMenuParameters, because the latter reads the containers that
  // initControls looks up.
  initControls(source,event);

  initMenuParameters();
  MenuAnimations.resetListScale(presentation.controls);
  // A null event performs only the base setup. A MenuItem whose openMode is not listed gets no
  // open handling.
  if(event==null)
  {
   return;
  }
  else if(event instanceof MenuItem)
  {
   MenuItem menuItem=(MenuItem)event;

   if("MENU_OPEN_FROM_PARENT".equals(menuItem.openMode))
   {
    openFromParent(source,event);
   }
   else if("MENU_OPEN_FROM_CHILD".equals(menuItem.openMode))
   {
    openFromChild(source,event);
   }
   else if("MENU_DRAW".equals(menuItem.openMode))
   {
    openDraw(source,event);
   }
   else if("MENU_OPEN_WITHOUT_DRAW".equals(menuItem.openMode))
   {
    openWithoutDraw(source,event);
   }
   else if("MENU_OPEN_WITHOUT_SELECTION".equals(menuItem.openMode))
   {
    openWithoutSelection(source,event);
   }
  } 
 }

 /**
     * This function calls the default draw and selection for the menu.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 protected void openDraw(Object source,Object event) {
    ButtonPanel mainContainer=getMainContainer();
    // If no flag-driven button exists, the fallback is a control whose name equals the menu item's
    // text. If that is missing too, nothing is selected.
    MenuButton button=pickButtonToSelect(mainContainer);
  
    if(button!=null)
    {
       mainContainer.selectButton(button);
       // Config.remainOnSelectedState chooses between showing only the main layer and showing all
       // layers of the selected button.
       if(Config.remainOnSelectedState)
       {
          PresentationNavigator.showMainLayer(button);
       }
       else
       {
          PresentationNavigator.showAllLayers(button);
       }
    }
    else {
       if(event instanceof MenuItem)
       {
          MenuItem menuItem=(MenuItem)event;
          MenuButton itemButton=presentation.findControl(menuItem.text);
          if(itemButton!=null)
          {
             mainContainer.selectButton(itemButton);
             if(Config.remainOnSelectedState)
             {
                PresentationNavigator.showMainLayer(itemButton);
             }
             else
             {
                PresentationNavigator.showAllLayers(itemButton);
             }
          }
       }
    }
 }

 /**
     * This function cleans up the menu transient states, once the menu unloads.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 protected void onUnload (Object source,Object event)
 {
  // When the first tier is not active, the menu is hidden without any slide-out and isDisplayed is
  // left unchanged.
  stopHoldTimer();
  if (PresentationNavigator.isFirstTierActive()) {
   isDisplayed = false;
   // The event "no", which onUserEvent dispatches, unloads the menu with no slide-out animation.
   if(!("no".equals(event)))
   {
    LinkedList slideList = new LinkedList();
    Widget mainContainer = getMainContainer();
    slideList.add(mainContainer);
    mainContainer.setPosition(originalX, originalY);
    if (!("no".equals(event))) {
     MenuAnimations.slideOutList(slideList);       
    }    
    mainContainer.setPosition(originalX, originalY);
   }
   presentation.setVisible(false);
  }
  else {

   presentation.setVisible(false);
  }
 }

 /**
     * This function calls default draw for the menu and also manages the first tier menu activation flags.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 protected void onActivate (Object source,Object event)
 {
  // The container is fetched, highlighted and layered before onLoad, which looks up and hides all
  // four containers again.
  MenuContainer mainContainer=getMainContainer();

  mainContainer.setHighlighted(true);
  presentation.addToLayer(mainContainer);
  onLoad(source,event);
  // This selection always uses showAllLayers, whatever Config.remainOnSelectedState says. It runs
  // after any selection that openDraw made during onLoad.
  MenuButton button=pickButtonToSelect(mainContainer);

  if(button!=null)
  {
   mainContainer.selectButton(button);
   PresentationNavigator.showAllLayers(button);
  }
  MenuAnimations.resetListScale(presentation.controls);
 }

 /**
     * This function handles the focus of the menu button, highlights and animated the menu buttons corresponding to those buttons.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 public void onFocus (Object source,Object event)
 {
  ButtonPanel mainContainer = getMainContainer();
  // The selected entry of the current container must be a ButtonGroup, or this cast throws.
  ButtonGroup focusedButton =(ButtonGroup)(mainContainer.getButton(mainContainer.getSelectedIndex()));

  PresentationNavigator.activateAndRefresh(focusedButton,source,event,presentation);
 }

 /**
     * This function starts the main container animation when the menu is opened from its parent.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 protected void openFromParent(Object source,Object event)
 {
  MenuContainer mainContainer=getMainContainer();
  MenuAnimations.animateMainContainer(mainContainer);
 }

 /**
     * This function dispatches the "no" event to the current screen when a user event arrives.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 public void onUserEvent(Object source,Object event)
 {
  if(event instanceof UserEvent) {
   EventManager eventManager=EventManager.getInstance();
   // The string "no" is the same value onUnload checks to skip the slide-out.
   eventManager.deactivatePresentation(eventManager.getCurrentPresentation(),"no",true);
  }
 }

 /**
     * This function reacts to the key pressed action on the keyboard, and fires the actions defined to the respective keys.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 protected void onKeyPressed(Object source, Object event)
 {
  // While input is disabled, key presses are ignored entirely.
  if (!presentation.isInputEnabled()) {
   return;
  }

  KeyEvent keyEvent=(KeyEvent)event;
  int keyCode=keyEvent.getKeyCode();
  // All other keys are ignored.
  switch(keyCode) {
  case KeyEvent.VK_RIGHT:
  case KeyEvent.VK_LEFT:
   startHoldTimer(source, event); 
   break;
  case KeyEvent.VK_UP:
   openMenuBecauseOfNavKey(event);
   break;
  case KeyEvent.VK_DOWN:
   handleDownKey();
   break;
  }
 }
 
 /**
     * This function will close the active popup menu
     *
     * @param source the button that was activated
     * @param event object referencing the current event
     */
 protected void closeButtonPressed(Object source,Object event)
 {  
  doActivationEffect(source,event);
  // The SkipEvent is posted only after the activation effect's pause has finished.
  SkipEvent skipEvent=new SkipEvent();
  EventManager.getInstance().post(presentation,skipEvent);  
 }
 
 public void firstTierMenu_onInit(Object source,Object event)
 {
  // The first-tier handlers forward to the same lifecycle methods used by the screen itself.
  onInit(source,event);
 }

 public void firstTierMenu_onLoad(Object source,Object event)
 {
  onLoad(source,event);
 }

 public void firstTierMenu_onUnload(Object source,Object event)
 {
  onUnload(source,event);
 }

 public void firstTierMenu_onActivate(Object source,Object event)
 {
  onActivate(source,event);
 }

 public void firstTierMenu_onDeactivate(Object source,Object event)
 {
  onDeactivate(source,event);
 }

 public void firstTierMenu_onFocus(Object source,Object event)
 {
  onFocus(source,event);
 }

 public void firstTierMenu_onKeyPressed(Object source,Object event)
 {
  if (!presentation.isInputEnabled()) {
   return;
  }
  onKeyPressed(source,event);
 }

 public void firstTierMenu_onKeyReleased(Object source,Object event)
 {
  onKeyReleased(source,event);
 }

 public void firstTierMenu_onUserEvent(Object source,Object event)
 {
  onUserEvent(source,event);
 }

 // MAIN MENU
	
 /**
     * This function starts the display of the movie from the beginning.
     *
     * @param source the button that was activated
     * @param event object referencing the current event
     */
 protected void playMovieButtonPressed(Object source,Object event)
 {
  doActivationEffect(source,event);
  LinkedList slideList=new LinkedList();
  // Always slides the main menu container, whichever container is current.
  slideList.add(mainMenuContainer);
  mainMenuContainer.setPosition(originalX, originalY);
  MenuAnimations.slideOutList(slideList);
  String stateName = StateManager.getStateContext().getCurrentState().getStateName();
  // previousState is recorded only when leaving MAIN_FEATURE or MAIN_MENU.
  if (("MAIN_FEATURE".equals(stateName)) || ("MAIN_MENU".equals(stateName)))
  {
   StateManager.getStateContext().putAttribute("previousState", stateName);
  }   
  
  // At elapsed time 0, each state is tried in turn and the next one is taken only when changeState
  // returns false, ending at MAIN_FEATURE. With any elapsed time, playback goes straight to
  // MAIN_FEATURE.
  if (TimeUtil.getElapsedTime() == 0)
  {
   if (!StateManager.getStateContext().changeState(StateNames.BILINGUAL_WARNING))
   {
   if (!StateManager.getStateContext().changeState("DTS_LOGO"))
   {
   if (!StateManager.getStateContext().changeState("ATMOS_LOGO"))
   {
    if (!StateManager.getStateContext().changeState("PREFEATURE_VAM_DISCLAIMER"))
   {
    StateManager.getStateContext().changeState("MAIN_FEATURE");
   }
   }
   }
   }
  }
  else
  {
   StateManager.getStateContext().changeState("MAIN_FEATURE");
  }
 }
 
 /**
     * This function starts the display of the movie from where it was paused. The scrubber (thumb) will
     * be located at the position where it was paused by the user.
     *
     * @param source the button that was activated
     * @param event object referencing the current event
     */
 protected void resumeMovieButtonPressed(Object source,Object event)
 {
  doActivationEffect(source,event);
  // A resumable title goes through moveToNextStateAction. Otherwise the slide-out is done here,
  // and at elapsed time 0 MPAA is tried before MAIN_FEATURE.
  if (TimeUtil.isResumable())
  {
   moveToNextStateAction("MAIN_FEATURE",true);
  }
  else
  {
  Widget mainContainer=getMainContainer();
  LinkedList slideList=new LinkedList();
  slideList.add(mainContainer);
  mainContainer.setPosition(originalX, originalY);
  MenuAnimations.slideOutList(slideList);
  
  if (TimeUtil.getElapsedTime() == 0)
  {
   if (!StateManager.getStateContext().changeState("MPAA"))
   {
    StateManager.getStateContext().changeState("MAIN_FEATURE");
   }
  }
  else
  {
   StateManager.getStateContext().changeState("MAIN_FEATURE");
  } 
  
  mainContainer.setPosition(originalX, originalY);
  }
  
 }
 
 /**
     * This function is a empty property for the setup button on the main menu. This empty property is being defined
     * to avoid any standard action being applied when the button is pressed.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 public void setup_onKeyPressed(Object source,Object event) { }

 /**
     * This function is a empty property for the scenes button on the main menu. This empty property is being defined
     * to avoid any standard action being applied when the button is pressed.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 public void scenes_onKeyPressed(Object source,Object event) { }

 /**
     * This function is a empty property for the special features button on the main menu. This empty property is
     * being defined to avoid any standard action being applied when the button is pressed.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 public void specialFeatures_onKeyPressed(Object source,Object event) { }


 /**
     * This function is a empty property for the setup button on the popup menu. This empty property is being defined
     * to avoid any standard action being applied when the button is pressed.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 public void puSetup_onKeyPressed(Object source,Object event) { }

 /**
     * This function is a empty property for the scenes button on the popup menu. This empty property is being defined
     * to avoid any standard action being applied when the button is pressed.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 public void puScenes_onKeyPressed(Object source,Object event) { }

 /**
     * This function is a empty property for the special features button on the popup menu. This empty property is
     * being defined to avoid any standard action being applied when the button is pressed.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 public void puSpecialFeatures_onKeyPressed(Object source,Object event) { }

 /**
     * This function does nothing when the Setup menu is opened.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 public void setupMenu_onOpened(Object source,Object event){ }

 /**
     * This function does nothing when the Scenes menu is opened.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */
 public void scenesMenu_onOpened(Object source,Object event){ }

 /**
     * This function does nothing when the Special Features menu is opened.
     *
     * @param source the source of the event
     * @param event object referencing the current event
     */     
 public void specialFeaturesMenu_onOpened(Object source,Object event){ }

 /**
     * This function handles main menu navigation when a menu button is pressed.
     *
     * @param source the button that was activated
     * @param event object referencing the current event
     * @param isPaused paused flag
     */
 protected void mainMenuButtonPressed(Object source,Object event, boolean isPaused)
 {
  doActivationEffect(source,event);
  // Only the added-value entries (avMainMenu, puAvMainMenu) pass true and clear the pause.
  // puMainMenu passes false.
  if (isPaused) TimeUtil.setPaused(false);
  moveToNextStateAction("MAIN_MENU" , true);
 }
 
 
 public void play_onOK(Object source,Object event)
 {
  playMovieButtonPressed(source,event);
 }

 public void setup_onOK(Object source,Object event) {
  PresentationNavigator.openMenuWithState(MenuNames.setupMenuName, presentation, source, event);
 }

 public void scenes_onOK(Object source,Object event) {
  PresentationNavigator.openMenuWithState(MenuNames.scenesMenuName, presentation, source, event);
 }

 public void specialFeatures_onOK(Object source,Object event) {
  PresentationNavigator.openMenuWithState(MenuNames.specialFeaturesMenuName, presentation, source, event);
 }

 public void puMainMenu_onOK(Object source,Object event)
 {
  mainMenuButtonPressed(source,event, false);
 }

 public void puSetup_onOK(Object source,Object event)
 {
  PresentationNavigator.openMenuWithState(MenuNames.setupMenuName, presentation, source,event);
 }

 public void puScenes_onOK(Object source,Object event)
 {
  PresentationNavigator.openMenuWithState(MenuNames.scenesMenuName, presentation, source,event);
 }

 public void puSpecialFeatures_onOK(Object source,Object event)
 {
  PresentationNavigator.openMenuWithState(MenuNames.specialFeaturesMenuName, presentation, source, event);
 }

 public void puClose_onOK(Object source,Object event)
 {
  closeButtonPressed(source,event);
 }

 public void avMainMenu_onOK(Object source,Object event)
 {
  mainMenuButtonPressed(source,event, true);
 }
	
 public void avClose_onOK(Object source,Object event)
 {
  closeButtonPressed(source,event);
 }	
	
 public void resumeFeature_onOK(Object source,Object event)
 {
  resumeMovieButtonPressed(source,event);
 }
	
 public void puAvMainMenu_onOK(Object source,Object event)
 {
  mainMenuButtonPressed(source,event, true);
 }	
	
 public void puAvClose_onOK(Object source,Object event)
 {
  closeButtonPressed(source,event);
 }
}
