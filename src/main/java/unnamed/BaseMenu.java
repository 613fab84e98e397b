package unnamed;

import java.awt.event.KeyEvent;
import java.util.Hashtable;
import java.util.LinkedList;

/**
 * BaseMenu is the base controller for menu layers that have a main container,
 * previous/next arrows and key hold navigation.
 * 
 * @see MenuContainer
 */
public abstract class BaseMenu extends ControllerBase
{

  /** Reference for the previous arrow in the menu */
  protected MenuButton prevArrow;
 
  /** Reference for the next arrow in the menu */
  protected MenuButton nextArrow;
  
  /**
   * When true, pressing RIGHT opens the submenu mapped to the selected control.
   */
  protected boolean openOnRight = true;
  
  /** Flag to hide the visible controls of the parent layer together with this layer on unload */
  protected boolean setParentBGInvisible= false;
  
  /** Close menu flag  */
  protected static boolean isCloseMenu = false;
  
  /**
   * Flag indicates whether on hold support is enabled or not 
   */
  protected boolean enableHoldAnimation = false;
  
  /**
   * When true, each hold step that moves the container also refreshes the GameEngine.
   */
  protected boolean isRequireDrawOnHold;
  
	/**
	 * The timer tick at which the button will change its transition state.
	 * <code>1</code> means the key release action will be applied at every tick.
	 * <code>3</code> means the key release action will be applied after every 3rd tick.
	 */
	protected int keyReleaseTimerTickDuration = 0;
	

	  /**
	   * The last key pressed and which will get changed constantly to indicate the last pressed key on keyboard.
	   * This is used in hold key implementation.
	   */
	  protected int lastKeyPressed = -1;
  
  /**
   * Timer that delays the start of the key hold navigation.
   * It is <code>null</code> while no hold timer has been initialized.
   */
  protected CountdownTimer startHoldTimer;

  /**
   * Shared instance; stopping it here stops hold ticks for whichever menu started it.
   */
  protected HoldTimerThread holdTimerThread = HoldTimerThread.getInstance();
  
  
	/** The control groups map. */
	protected Hashtable mControlGroupsMap = new Hashtable();
	
	/** The control info map. */
	protected Hashtable mControlInfoMap = new Hashtable();
  
  /**
   * Method for onInit event. Activates the layer and makes all its controls transparent.
   * 
   * @param source   The source of the event.
   * @param event    Optional additional data about the event.
   */
  protected void onInit(Object source, Object event)
  {
    // Every control of the layer must be a MenuButton or the cast fails. Alpha 0 keeps them hidden
    // until openDraw or an animation shows them.
    presentation.setActive(true);
	    int l = presentation.controls.size();
	    for (int  n=0; n < l; n++ ) {
	        ((MenuButton)presentation.controls.get(n)).setAlpha(0.0f);
	    }
    // Fills the group and info maps that openMenuBecauseOfNavKey reads.
    generateControlsInfo();
  }

  /**
   * Method for onLoad event. Initialize standard controls of the layer, and calls menu specific menus
   * based on open mode passed in event.
   * 
   * @param source   The source of the event.
   * @param event    Optional additional data about the event.
   */
  protected void onLoad(Object source, Object event)
  {
  	// initControls runs first: it clears isCloseMenu and sets arrow visibility, which the index 0
  	// check below may then override.
  	initControls();
  	initMenuParameters();
  	if(getMainContainer()!=null && 
  			getMainContainer().getSelectedIndex() == 0 && prevArrow !=null)
  	{
  		prevArrow.setVisible(false);
  	}
  	// The size check avoids getControlAt on an empty container.
  	if(getMainContainer()!=null && getMainContainer().getControls().size()>0)
  		getMainContainer().getControlAt(getMainContainer().getSelectedIndex()).setActive(true);
  	// Without an event, or with an unknown open mode, no open handler runs.
  	if(event == null)
  		return;  
  	if (event instanceof MenuItem)
	{
    	MenuItem menuItem = (MenuItem)event;
    	if("MENU_OPEN_FROM_PARENT".equals(menuItem.openMode))
		{
    		openFromParent(source, event);
		}
    	else if("MENU_OPEN_FROM_CHILD".equals(menuItem.openMode))
		{
    		openFromChild(source, event);
		}
    	else if ("MENU_DRAW".equals(menuItem.openMode))
		{
		  openDraw(source, event);
		}
    	else if ("MENU_OPEN_WITHOUT_DRAW".equals(menuItem.openMode))
		{
		  openWithoutDraw(source, event);
		}
	}
  }
  
	/**
	 * Start key hold timer. 
	 * Sets the tick duration and whether a redraw is required on each tick,
	 * then starts the {@link HoldTimerThread} if the hold animation is not running yet.
	 * 
	 * @param source - Event source
	 * @param event - User event object
	 */
	protected void startKeyHoldTimer(Object source, Object event)
	{
	    // Synchronized on this because HoldTimerThread calls onHoldTimerTick, which locks the same
	    // monitor, so hold state and tick duration never change under a running tick.
	    synchronized (this)
	    {
	      
	      // The flag keeps repeated countdown ticks from restarting the shared hold thread or
	      // resetting the tick settings.
	      if (enableHoldAnimation == false)
	      {
			isRequireDrawOnHold = false;
			if (getMainContainer() instanceof MenuContainer )
			{
			  // Every branch uses a tick duration of 1; the branches differ only in whether each
			  // hold step also forces a GameEngine refresh.
			  keyReleaseTimerTickDuration = 1;
			}
			else if (MenuNames.firstTierMenuName.equals(presentation.getId()))
			{
			  keyReleaseTimerTickDuration = 1;
			}
			else
			{
			  isRequireDrawOnHold = true;
			  keyReleaseTimerTickDuration = 1;
			}
	        enableHoldAnimation = true;
		      // to start new key hold thread if this is not already started
		      holdTimerThread.start( this );
	      }
	    }
	}
	  
  protected void startHoldTimer( Object source, Object event )
  {
    synchronized (this)
    {
      // to avoid processing duplicate events for hold timer we are using flag
      if (this.lastKeyPressed == -1)
      {
        this.lastKeyPressed = ((KeyEvent) event).getKeyCode();
        // The countdown is created once and reused until stopHoldTimer drops it; hold navigation
        // starts only when it ticks and the key is still down.
        if ( null == startHoldTimer )
        {
          startHoldTimer = new CountdownTimer( "startHoldTimer", 600L, 1, false );
        }
        startHoldTimer.start( presentation );
      }
    }
  }
  
  /**
   * Dropping startHoldTimer and resetting lastKeyPressed lets the next key press start a fresh
   * countdown.
   */
  protected void stopHoldTimer()
  {
    synchronized (this)
    {
      holdTimerThread.stop();
      if ( null != startHoldTimer )
      {
        startHoldTimer.stop();
        startHoldTimer = null;
      }
      // reset the state
      enableHoldAnimation = false;
      lastKeyPressed = -1;
    }
  }
  
  
	/**
	 * This method is same as the super class one, except it does not navigate
	 * while the hold timer is started or the hold animation is running.
	 */
	public MenuButton navigateToControl(MenuButton button, int direction)
	{
	    // While the hold countdown runs or the hold animation is on, the button is returned
	    // unchanged; movement then comes only from onHoldTimerTick.
	    if( startHoldTimer != null && startHoldTimer.isStarted() )
	    {
	      return button;
	    }

	    if ( enableHoldAnimation )
	    {
	      return button;
	    }
    
	    return super.navigateToControl(button, direction);
	}
  
  /**
   * onKeyReleased event is called when a key is released from the remote,Hence on this stop key hold timer and stop the animation thread.
   * 
   * @param source Reference of the object which dispatches the event which called this method.
   * @param event Reference for <code>KeyEvent</code>
   */
  protected void onKeyReleased(Object source, Object event)
  {
		// An inactive layer keeps its hold state on release; it is cleared later by onUnload or
		// resetHoldKeys.
		if(!presentation.isActive())
			return;   
      stopHoldTimer();
  }
  
  
  /**
   * This method is the callback for the KEY_HOLD.
   * After expiration of KEY_HOLD,this method will fire and start the key hold timer
   * if a key is still pressed.
   * 
   * @param source reference of the object dispatched this event
   * @param event reference of the <code>UserEvent</code> 
   */
  public final void startHoldTimer_onTimerTick( Object source, Object event )
  {
    synchronized (this)
    {
	  // If the key was released before the countdown ticked, lastKeyPressed is already -1 and no
	  // hold animation starts.
	  if (lastKeyPressed != -1 )
	  {
	    startKeyHoldTimer(source, event );
	  }
    }
  }
  
	/**
	 * This method is called by {@link HoldTimerThread}
	 * after each tick. It moves the main container by one item in the
	 * direction of the last pressed key.
	 * 
	 * @param tick - Tick counter
	 */
	public void onHoldTimerTick(int tick)
	{
	  if(!presentation.isActive())
	    return;

      synchronized (this)
      {

	      // With a tick duration of 1 every tick moves the container; with 3 only ticks 3, 6, 9
	      // and so on move it. The duration is set before enableHoldAnimation becomes true, so the
	      // modulo never runs with its initial value of 0.
	      if (enableHoldAnimation && ((tick % keyReleaseTimerTickDuration) == 0 ))
	      {
	          MenuContainer mc = getMainContainer();
	          if ( mc != null )
	          {
	              // RIGHT and DOWN move forward, LEFT and UP move back; any other held key moves
	              // nothing.
	              if((lastKeyPressed == KeyEvent.VK_RIGHT) || (lastKeyPressed == KeyEvent.VK_DOWN))
	              {
	                mc.moveForward( lastKeyPressed );
					if (isRequireDrawOnHold)
					{
					  GameEngine.getInstance().refresh();
					}
	              }
	              else if ( (lastKeyPressed == KeyEvent.VK_LEFT) || (lastKeyPressed == KeyEvent.VK_UP) )
	              {
	                mc.moveBack( lastKeyPressed );
					if (isRequireDrawOnHold)
					{
					  GameEngine.getInstance().refresh();
					}
	              }
	          }
	      }
       }
	}
	
  /**
   * Method for onFocus event. Closes the menu if requested, otherwise shows the
   * selected control of the main container.
   * 
   * @param source   The source of the event.
   * @param event    Optional additional data about the event.
   */
  protected void onFocus(Object source, Object event)
  {
	  // isCloseMenu is static, so one DOWN on the last item of any BaseMenu layer marks the next
	  // focused layer for closing. The close runs inside one engine transaction.
	  if(isCloseMenu)
	  {
		GameEngine.getInstance().beginTransaction();
	  	closeMenu();
		GameEngine.getInstance().endTransaction();
	  }
	  else
	  {
	  	// Assumes the main container is not null.
	  	PresentationNavigator.showMainLayer( (MenuButton)getMainContainer().getControlAt(getMainContainer().getSelectedIndex()) );
	  	MenuAnimations.slideInList( presentation.controls );
	  }
  }

  /**
   * Method for onOpen event with open mode of 'MENU_OPEN_FROM_PARENT'.
   * Override the method in derived class to show some effects and play sound.
   * 
   * @param source   The source of the event.
   * @param event    Optional additional data about the event.
   */
  protected void openFromParent(Object source, Object event)
  {
	 MenuAnimations.slideInList( presentation.controls );
  }
  
  /**
   * Stub method for onOpen event with open mode of 'MENU_OPEN_FROM_CHILD'.
   * Override the method in derived class to show some effects and play sound.
   * 
   * @param source   The source of the event.
   * @param event    Optional additional data about the event.
   */
  protected void openFromChild(Object source, Object event)
  {
  }
  
  /**
   * Method should be called for if menu should not select any items
   * initially.
   * @param source object which trigger the event.
   * @param event current event object.
   */
  protected void openWithoutSelection(final Object source, final Object event)
  {
	  MenuContainer mainContainer = getMainContainer();
	  mainContainer.reset();
	  mainContainer.setSelectable(false);
  }
  
  /**
   * Method for onOpen event with open mode of 'MENU_DRAW'. Makes all controls
   * opaque and selects the stored control of this presentation.
   *
   * @param source   The source of the event.
   * @param event    Optional additional data about the event.
   */
  protected void openDraw(Object source, Object event)
  {
	  int l = presentation.controls.size();
	  for (int  n=0; n < l; n++ ) {
	      ((MenuButton)presentation.controls.get(n)).setAlpha(1.0f);
	  }
    // don't need to do anything, if the menu can't be returned back to
    if (PresentationNavigator.presentationMap.containsKey(presentation.getId()))
    {
    	ButtonPanel mainContainer = getMainContainer();
    
    	presentation.setMenuContainer(mainContainer);
    
    	String nextSelectedItem = "";
    	if ((event instanceof MenuItem) && ("nextbutton".equals(((MenuItem)event).data))) {

          // Runs before the stored item for this presentation is read.
          PresentationNavigator.selectNextPresentation();

        }
	
    	// get the stored item for this presentation
    	nextSelectedItem = (String) PresentationNavigator.presentationMap.get(presentation.getId());
    	MenuButton tempControl = presentation.findControl(nextSelectedItem);
    	// check if control is found, e.g. it can be non visible
    	if (tempControl != null)
        {
           mainContainer.selectControl(tempControl);
        }
    }
  }
  
  /**
   * Callback for the activate event. Selects the stored control of this presentation.
   * @param source Reference of the object which dispatches the event which called this method.
   * @param event Reference of the object dispatched by event for this call back
   */
  protected void onActivate(Object source, Object event)
  {
	  MenuItem menuItem;
      if (event instanceof MenuItem) {
        menuItem = (MenuItem)event;
	
    	ButtonPanel mainContainer = getMainContainer();
    	presentation.setMenuContainer(mainContainer);
    	
    	// get the stored item for this presentation
    	if (PresentationNavigator.presentationMap.containsKey(presentation.getId())){
      		// The stored id overwrites menuItem.text, so the caller's event object is changed.
      		menuItem.text = (String) PresentationNavigator.presentationMap.get(presentation.getId());
        }
        MenuButton tempControl = presentation.findControl( menuItem.text );
        // check if control is found, e.g. it can be non visible
        if (tempControl != null)
        {
          mainContainer.selectControl(tempControl);
        }
	
      }
	  MenuAnimations.resetListScale(presentation.controls);
  }
  
  /**
   * Callback for the deactivate event; unloads the menu.
   * @param source Reference of the object which dispatches the event which called this method.
   * @param event Reference of the object dispatched by event for this call back
   */
  protected void onDeactivate(Object source, Object event)
  {
    // Deactivation therefore also hides the controls and stops the hold timer.
    onUnload(source, event);
  }
  
  /**
   * Stub method for onOpen event with open mode of 'MENU_OPEN_WITHOUT_DRAW'. Override the method in 
   * derived class to show some effects, play sound, and select some specific control.
   * 
   * @param source   The source of the event.
   * @param event    Optional additional data about the event.
   */
  protected void openWithoutDraw(Object source, Object event)
  {
  }
  
  /**
   * Callback method called when the menu is unloaded. Hides the controls of the layer
   * (and of the parent layer if requested) and stops the hold timer.
   *
   * @param source Source object who triggers the events
   * @param event  Event to hold event specific data
   *  
   */
  protected void onUnload(Object source, Object event)
  {
      BaseMenuPage parentPresentation = presentation.getParentPage();
      if ((setParentBGInvisible == true) && (parentPresentation != null) &&
          (!MenuNames.firstTierMenuName.equals(parentPresentation.getId())) )
      {
        // Reset here so hiding the parent is a one-shot for a single unload.
        setParentBGInvisible = false;
        LinkedList controls = new LinkedList();
        if (parentPresentation != null)
        {
            int n = parentPresentation.controls.size();
            for (int  i=0; i < n; i++ ) {
              // Only controls of the parent that are visible now are animated out, together with
              // every control of this layer.
              if (((MenuButton)parentPresentation.controls.get(i)).isVisible())
                controls.add(parentPresentation.controls.get(i));
            }
        }
        for(int i=0;i< presentation.controls.size(); i++)
        {
          controls.add(presentation.controls.get(i));
        }
		// An event equal to "no" skips the hide animation; the hold timer is still stopped below.
		if (!"no".equals(event))
		{
		  MenuAnimations.hideList( controls );            
		}
      }
	  else if (!"no".equals(event))
	  {
	    MenuAnimations.hideList( presentation.controls );    
	  }
	  
	  stopHoldTimer();
  }
  
  /**
   * Method used to set menu parameters that can't be set in <code>initControls()</code>.
   */
  protected void initMenuParameters()
  {
  	// derived classes will put it's code here 
  }
  
  /**
   * Method used to initialize controls that can be used in menu processing.
   */
  protected void initControls()
  {
  	//reset global flag
	isCloseMenu = false;
    // Both arrows are optional and may be null. The main container must be non-null and use
    // ItemFlipTransition and VerticalItemLayout, or the casts fail.
    prevArrow = presentation.findControl("prev_arrow");
    nextArrow= presentation.findControl("next_arrow");
    
    ((ItemFlipTransition)getMainContainer().getTransition()).setPrevArrow(prevArrow);
    ((ItemFlipTransition)getMainContainer().getTransition()).setNextArrow(nextArrow);
    
    if (prevArrow != null) 
    	prevArrow.setVisible(((VerticalItemLayout)getMainContainer().getLayout()).isFirstHidden());

    if (nextArrow != null) 
    	nextArrow.setVisible(((VerticalItemLayout)getMainContainer().getLayout()).isLastHidden());
    
  }
  
  /**
   * Callback method which is used to destroy layer and its controller.
   * 
   * @return Main container of the menu.
   */
  public MenuContainer deleteMe()
  {
    // get the main container from derived class
    return getMainContainer(); 
  }
  
  /**
   * Derived class implements this method by returning main container used in that menu.
   * 
   * @return    Main container control used in the menu.
   */
  protected abstract MenuContainer getMainContainer();

	/**
	 * Hides prevArrow and nextArrow if they exist.
	 */
	protected void hideArrows()
	{
		if ((prevArrow != null))
			prevArrow.setVisible(false);
		
		if (nextArrow != null)
			nextArrow.setVisible(false);		    
	}
	/**
	 * Method called when any key is pressed from the remote/keyboard. The method
	 * handles navigation keys, key hold and menu closing/opening.
	 * 
	 * @param source Reference of the object which dispatches the event which called this method.
	 * @param event Event contains the key event info.
	 */
	protected void onKeyPressed(Object source, Object event)
	{
		if(!presentation.isActive())
		  return;
		int keyCode=((KeyEvent)event).getKeyCode();
		switch(keyCode)
		{
		// LEFT closes this layer when it has a parent and still starts the hold countdown, so
		// holding LEFT can keep navigating.
		case KeyEvent.VK_LEFT:
			if(presentation.getParentPage()!=null)
				closeMenu();
			startHoldTimer(source, event);
			break;
			
		// The countdown starts before a submenu may open, and only when openOnRight is set.
		case KeyEvent.VK_RIGHT:
			startHoldTimer(source, event);
			if(openOnRight)
			{
				openMenuBecauseOfNavKey(event);
			}
			break;
    
		case KeyEvent.VK_UP:		 
			startHoldTimer(source, event);
			break;
			
		// setParentBGInvisible must be set before handleDownKey closes the menu, so onUnload also
		// hides the visible controls of the parent layer.
		case KeyEvent.VK_DOWN:
			if(closeMenuCheckPassed())
			{
				setParentBGInvisible= true;
			}
			startHoldTimer(source, event);
			handleDownKey();
		break;

		default:
		break;
		}
	}
  
	/**
	 * This method will check if focus on some control that trigger SUB MENU.
	 * If focus is on control that opens menu, this method will get info for this menu from 
	 * hashtable and make that menu active.
	 * 
	 * @param event Reference to the event which caused menu to be opened
	 */
	protected void openMenuBecauseOfNavKey(Object event)
	{
		ButtonPanel mainContainer = getMainContainer();
		MenuButton control =null;
		
		// An empty container or a control not in OPEN_MENU_GROUP opens nothing; the info map gives
		// the menu name to open.
		if (mainContainer != null && mainContainer.getControls().size() > 0)
		{
			control = (MenuButton)mainContainer.getControlAt(mainContainer.getSelectedIndex());
			if(control == null) return;
			String key = control.getId();
			Hashtable controlsMap = getControlGroupsMap();
			if ( controlsMap != null && 
	        	 controlsMap.containsKey(key) && 
	        	 ((String)controlsMap.get(key)).equals("OPEN_MENU_GROUP") )
			{
				SoundSettings.playSound();
				PresentationNavigator.openMenuWithState((String)getControlInfoMap().get(key), presentation, control, event);
			}
	    }
	}
	
	/**
	 * Checks whether the menu should be closed on 'DOWN' key press.
	 * @return flag if we should close the menu or not
	 */
	protected boolean closeMenuCheckPassed()
	{
		// A root layer never closes through this check.
		if(null != presentation.getParentPage() && isCloseMenu)
				return true;
		return false;
	}
	
	/**
	 * Handle DOWN action by closing menu that is active.
	 */
	protected void handleDownKey()
	{
		if(closeMenuCheckPassed())
			closeMenu();
	}
	
	/**
	 * Method that does actual work of closing the menu.
	 */
	protected void closeMenu()
	{
		EventManager.getInstance().switchPresentation(presentation, presentation, null, false);
	}
	   /**
	    * Method called for on key pressed event of the main container to check if selected control is
	    * last control in order to close the menu on DOWN key press.
	    * @param source Reference of the object which dispatches the event which called this method.
	    * @param event Reference contains the event info passed to this controller by on key pressed event.
	    */
	  protected void mainContainer_onKeyPressed(Object source, Object event)
	  {
		if(!presentation.isActive())
			return;   
		int keyCode=((KeyEvent)event).getKeyCode();
		switch(keyCode)
		{
		case KeyEvent.VK_DOWN:
	        // Cleared and recomputed on every DOWN, so the flag reflects only whether the last
	        // item was selected at that press.
	        isCloseMenu = false;
	      	if( shouldCloseMenu() )
	      	{
	      		isCloseMenu = true;
	      	}
	      	break;    
		default:
		}
	  } 
	  
	  /**
	   * Method called to check whether on pressing DOWN key we should close the menu,
	   * that is whether the last control of the main container is selected.
	   * 
	   * @return        True/false depending whether last control of the layer is highlighted.
	   */
	  protected boolean shouldCloseMenu()
	  {
			ButtonPanel mainContainer = getMainContainer();
			
			// With 5 controls this is true only at selected index 4.
			if (mainContainer.getSelectedIndex() == (mainContainer.getControls().size() - 1))
				return true; 
	    return false;
	  }
  
  /**
   * Method called on ok key from the remote/keyboard. Does nothing by default.
   * 
   * @param source   The source of the event.
   * @param event    Optional additional data about the event.
   */
	protected void onOK(Object source, Object event)
	{
	      // there is no OK actions
	}
	
  /**
   * Callback for the closed event. Does nothing by default.
   */
  protected void onClosed(Object source, Object event)
  {
  }

  /**
   * Callback for the opened event. Does nothing by default.
   */
  protected void onOpened(Object source, Object event)
  {
  }
  
  /**
   * Callback method that gets executed on timer tick.
   * By default it does nothing, override the method to add any functionality that should
   * be done when timer expires
   * 
   * @param source Reference of the object which dispatches the event which called this method.
   * @param event Reference contains the event info passed to this controller by the timer tick event.
   */
  protected void onTimerTick(final Object source, final Object event)
  {
  }  

  /**
   * Called from onInit; subclasses fill mControlGroupsMap and mControlInfoMap keyed by control id.
   */
  protected abstract void generateControlsInfo();
  
	protected Hashtable getControlGroupsMap()
	{
	  return mControlGroupsMap;
	}

	protected Hashtable getControlInfoMap()
	{
	  return mControlInfoMap;
	}

  /**
   * Reset the hold keys to avoid conflicts.
   */
  public void resetHoldKeys( )
  {
    // Unlike stopHoldTimer this is not synchronized and keeps the countdown object for reuse.
    if ( startHoldTimer != null )
      startHoldTimer.stop();
    
    if ( holdTimerThread !=null ) 
      holdTimerThread.stop();
    
    enableHoldAnimation = false;
    lastKeyPressed = -1;
  }  
  

/**
 * Ends the transition of the main container if it has one.
 */
 public void endTransaction()
 { 
	 MenuContainer panel= getMainContainer();
	 if(panel instanceof MenuContainer )
	 { 
		 TimedTransition trans=panel.getTransition();
		 if( trans!=null )
		 {
		   trans.endTransition(); 
		 } 
	 }
 }}
