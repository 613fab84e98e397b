package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Controller for the bookmarks menu layer.
 */
public class BookmarksMenu extends BackgroundMenuBase
{
	protected Byte versionID;
	
	MenuContainer bkList = null;
	MenuButton noBK;
	/** HashMap contains the bookmark buttons. */
	HashMap bookmarkButtons = new HashMap();
	
	/** Drawer */
	private GameEngine drawer = GameEngine.getInstance();

	/** Template bookmark button to clone from */
	private ButtonGroup templateBookmarkButton;
	
	/**
	 * Returns the bookmark list container.
	 */
	protected MenuContainer getMainContainer()
	{
		return (MenuContainer)presentation.findControl("bkList");
	}
	
	/**
	 * Check if focus on some control on on Down Key Press
	 * Overriden to Close Menu if NoBK Menu Contains the Focus.
	 * @return flag if we should close the menu or not
	 */
	protected boolean closeMenuCheckPassed()
	{
		// With the no-bookmarks view showing there is no list to move through, so DOWN closes the
		// menu.
		if(super.closeMenuCheckPassed()||noBK.isVisible())
			return true;
		return false;
	}
	
	/**
	 * Method that does actual work of closing the menu.
	 */
	protected void closeMenu()
	{
		// Close the playback menus if this is the root, else call super.
		if(null==presentation.getParentPage())
		{
			// A root bookmarks layer closes the playback popup menus instead; the playback
			// presentation must exist.
			PlaybackMenuBase playbackMenu=(PlaybackMenuBase)EventManager.getInstance().getPresentation(MenuNames.playbackMenuName).getController();
			playbackMenu.closePUMenus();
		}
		else
			super.closeMenu();
	}
	
		private int getChapterFromMediaTime(long mediaTime)
		{
			int currentChapter = 0;
			
			// Alternate chapter times are loaded on demand; index 0 is the result when no later
			// chapter matches.
			if ((ChapterTimeline.chaptersMediaTime == null) && (Config.HAS_2_FEATURES == true) )
				ChapterTimeline.useFeature1AltChapters();
			for (int i = ChapterTimeline.chaptersMediaTime.length - 1; i > 0; i--)
			{
				long diff = mediaTime - ChapterTimeline.chaptersMediaTime[i];

				if ((diff >= 1001000064L) || (diff >= -1001000064L))
				{
					currentChapter = i;
					break;
				}
			}
			return currentChapter;
		}

	protected void removeBackground()
	{
		MenuButton menuBackground = presentation.findControl("background");	
		
		// The background is removed only in the MAIN_MENU state and only when the config flag is
		// set.
		if (Config.HIDE_AO_BG && "MAIN_MENU".equals(StateManager.getInstance().getCurrentState().getStateName()) && (menuBackground != null))
		{	
			presentation.removeControl(menuBackground);
		}
	}
	
	
	/**
	 * Constructs the Bookmark buttons and adds to bookmark container .
	 */
	private void constructBookmarksBtn()
	{
		versionID = ChapterTimeline.versionID;
		
		//Get array list containing bookmarks for the unique id of the current title
		ArrayList bookMarks = BookmarkManager.getInstance().getBookmarks(versionID);
		
		if (bookMarks == null)
			return;	
		
		int bookmarksCount = bookMarks.size();
		
		// add the bookmarks to the list
		for (int i = 0; i < bookmarksCount && i <= 99; i++)
		{	
			Long bookmarkTime = (Long) bookMarks.get(i);
			String timeString = Delay.format(bookmarkTime, false);
			ButtonGroup tmpBtn = null;

            // Buttons are cached by "bk_" plus the time string, so reloading the menu reuses them
            // instead of cloning again.
            if (!bookmarkButtons.containsKey("bk_" + timeString) )
            {
            	tmpBtn = createBookmarkButton(timeString, getChapterFromMediaTime(bookmarkTime));
				// Store the bookmark button to map
				bookmarkButtons.put( "bk_" + timeString, tmpBtn);
                System.err.println("BK Btn created :" + tmpBtn.getId());
              }
            else
            {
            	tmpBtn = (ButtonGroup) bookmarkButtons.get("bk_" + timeString);
            }
            
			if( tmpBtn != null )
			{
				tmpBtn.setContainer(bkList);
				tmpBtn.setVisible(true);
				tmpBtn.setSelectable(true);
				tmpBtn.setActive(false);
				
				bkList.add(tmpBtn);
				
				tmpBtn.attachTo(drawer);
			}
		}
	}
	
	/**
	 * Help method used by constructBookmarksBtn 
	 * Creates a new bookmark button based on timeString and chapterNo 
	 */
	private ButtonGroup createBookmarkButton(String timeString, int chapterNo)
	{	
		String buttonText = getCurrentTextForTime(timeString, chapterNo);
		
		ButtonGroup tmpBtn = null;
		try {
		  tmpBtn = (ButtonGroup) this.templateBookmarkButton.clone();
		  tmpBtn.setVisible(true);
		  tmpBtn.setControlId("bk_" + timeString);
		  tmpBtn.setText(buttonText);
		  tmpBtn.setSelectable(true);
		  tmpBtn.setActive(false);
		} catch (CloneNotSupportedException e) {
		  e.printStackTrace();
		}
		return tmpBtn;
	}
	
	/**
	 * Help method used by createBookmarkButton
	 * Returns the text to be set on the bookmark button
	 * Bookmark button text is of the format: Chapter 01, a new line and the time string
	 */
	private String getCurrentTextForTime(String timeString, int chapterNo)
	{
		String chapterPrefix = "";
		// Chapter numbers are shown 1-based with two digits: chapterNo 8 gives "Chapter 09",
		// chapterNo 9 gives "Chapter 10".
		if (chapterNo + 1 <= 9)
			chapterPrefix = "0";
		String returnValue = "Chapter " + chapterPrefix + (chapterNo + 1);
		returnValue += "\n" + timeString;
		
		return returnValue;
	}
	
	private void jumpToCursor(long gotoTime)
	{
		StateManager stateManager = StateManager.getInstance();
		// From the main menu, seek and switch to the main feature; otherwise skip and chapter
		// events bracket the time change, and playback resumes at rate 1.0.
		if ("MAIN_MENU".equals(stateManager.getCurrentState().getStateName()))
		{ 																					
			// If Currently in MAIN MENU 
			// seek to gotoTime and switch to the main feature
			DiscSettings.seekTo(gotoTime);			            
			stateManager.setValue("mediaTime", new Long(gotoTime));
			stateManager.changeState("MAIN_FEATURE");					            			
		}
		else 
		{																			
			//If Currently IN Main Feature										                
			//post a skip event, jump to gotoTime at 1.0 rate
			//and post a chapter event
			EventManager eventManager = EventManager.getInstance();
			eventManager.post(presentation, new SkipEvent());
			
			playbackController.setMediaTime(gotoTime);
			playbackController.setRate(1.0f);
			
			eventManager.post(presentation, new ChapterEvent(-1));
		}
	}
	
	/**
	 * If the NO Bookmarks View is Visible, then close the menu on Press of the Down key
	 */
	protected void handleDownKey()
	{
		// Setting the shared flag makes the base close check pass for this close as well.
		if(presentation.findControl("noBK").isVisible())
		{
			BaseMenu.isCloseMenu=true;
			closeMenu();
		}
		else
		{
			super.handleDownKey();
		}
	}
	
		private void removeBookmark(int index)
		{
			versionID = ChapterTimeline.versionID;
			
			BookmarkRemoveEvent bookmarkRemoveEvent = new BookmarkRemoveEvent();
			
			// Get the bookmarkTime id
			Long bookmarkTime = (Long)BookmarkManager.getInstance().getBookmarks(versionID).remove(index);
			bookmarkRemoveEvent.setBookmark(bookmarkTime);
			
			EventManager.getInstance().post(presentation, bookmarkRemoveEvent);
			
			
			// Remove the bookmark button from the menu
			MenuButton bookmark = (MenuButton)bkList.getControlAt(index);
			bookmarkButtons.remove(bookmark.getId());
			bookmark.setVisible(false);
			bookmark.detachFrom(drawer);
			bkList.removeControl(bookmark);
		}

	protected void removeAllBookmarks()
	{
		versionID = ChapterTimeline.versionID;
		
		ArrayList bookMarks = BookmarkManager.getInstance().getBookmarks(versionID);

		// don't consider this function if there are no bookmarks
		if (bookMarks == null || bookMarks.size() <= 0)
			return;
		
		// Controls go first, then the stored bookmarks, and the empty view is shown last.
		removeAllBookmarkControls();
		BookmarkManager.getInstance().deleteAllBookmarks();
		
		switchToNoBKListIfRequired();
	}
	
	private void removeAllBookmarkControls()
	{
		versionID = ChapterTimeline.versionID;
		
		BookmarkRemoveEvent bookmarkRemoveEvent = new BookmarkRemoveEvent();
		bookmarkRemoveEvent.setRemoveAll(true);
		
		EventManager.getInstance().post(presentation,  bookmarkRemoveEvent);
		
		// Always removes the head control until the list is empty.
		while(bkList.getControls().size() > 0)
		{
			// Remove the bookmark button from the menu
			MenuButton bookmark = (MenuButton)bkList.getControlAt(0);
			bookmark.setVisible(false);
			bookmark.detachFrom(drawer);
			bkList.removeControl(bookmark);
			bkList.reset();
	    }
		
	    bookmarkButtons.clear();
		BookmarkManager.getInstance().getBookmarks(versionID).clear();
	}
	
	protected void showSettingsDeletedMessage()
	{	
		BaseMenuPage  messagesScreenPage = (BaseMenuPage)EventManager.getInstance().getPresentation(MenuNames.messagesMenuName);
		BookmarkMessagesController messagesController = (BookmarkMessagesController)messagesScreenPage.getController();
		
		messagesController.showSettingsDeletedMessage();
	}
	
		private void switchToNoBKListIfRequired()
		{
			versionID = ChapterTimeline.versionID;
			
			ArrayList bookmarks = BookmarkManager.getInstance().getBookmarks(versionID);
			
			if ((bookmarks == null ) || (bookmarks.size() == 0))
			{
				hideArrows();
				noBK.setVisible(true);
				presentation.setBookmarkListEnabled(false);
			}
			else
			{
				noBK.setVisible(false);
				presentation.setBookmarkListEnabled(true);
			}
		}
		
  /**
   * Register listener for on load event.
   * 
   * @param source   The source of the event.
   * @param event    Optional additional data about the event.
   */
	public void onLoad(Object source, Object event) 
	{
		versionID = ChapterTimeline.versionID;
		
		noBK = presentation.findControl("noBK");
		bkList = (MenuContainer)presentation.findControl("bkList");		
		// The first child of bkList in the layer is the template; it is removed so it never shows
		// as a bookmark.
		this.templateBookmarkButton = (ButtonGroup) bkList.getControlAt(0);
		bkList.removeControl(this.templateBookmarkButton);

		// hide the background that does not belong to the current state
		if(StateManager.getInstance().getCurrentState().getStateName().equals("MAIN_FEATURE")) {
			BarBackground	tMBK = (BarBackground) (presentation.findControl("tMBK"));
			tMBK.setVisible(false);	
		} else {
			BarBackground	ingMovieBK = (BarBackground) (presentation.findControl("inmoviebk"));
			ingMovieBK.setVisible(false);
		}
		// The empty view is set up before the buttons are built, and both happen before the base
		// onLoad, which initializes arrows and activates the selected control.
		switchToNoBKListIfRequired();
		constructBookmarksBtn();
		
		super.onLoad(source, event);
	}
 
  /**
   * Register listener for on activate event.
   * 
   * @param source   The source of the event.
   * @param event    Optional additional data about the event.
   */
	public void onActivate(Object source, Object event) 
	{
		super.onActivate(source, event);
		
		// The other layers are shown only when the navigation did not come from this presentation
		// itself.
		if (!PresentationNavigator.fromPresentationId.equals(presentation.getId())) {
			PresentationNavigator.showAllLayers( (ButtonGroup) getMainContainer().getControlAt(getMainContainer().getSelectedIndex()) );
		}
	}
	
  /**
   * Method to handle 0 key by removing all bookmarks
   * 
   * @param source   The source of the event.
   * @param event    Optional additional data about the event.
   */
	public void onKeyPressed(Object source, Object event)
	{
        int keyCode=((KeyEvent)event).getKeyCode();
        // VK_0 clears every bookmark and turns off resume saving, then the key is still passed on
        // to the base handler.
        if(keyCode == KeyEvent.VK_0)
        {
        	removeAllBookmarks();
        	
        	// turn off the resume state saving
			ResumeStore.setSavingEnabled(false);
        	       	
        	drawer.refresh();
        	
        	showSettingsDeletedMessage();
        }

        super.onKeyPressed(source, event);
	}
	
	public void onUserEvent(Object source, Object event) 
	{
		versionID = ChapterTimeline.versionID;

		// Only UserEvent and BookmarkAddEvent are handled; other events are ignored.
		if(event instanceof UserEvent)
		{
			super.onUserEvent(source, event);
		}
		else if(event instanceof BookmarkAddEvent) 
		{ 
			ArrayList bookMarks = BookmarkManager.getInstance().getBookmarks(versionID);
				
			
			long bookmarkAddTime = ((BookmarkAddEvent)event).getBookmarkTime();
			String timeString = Delay.format(bookmarkAddTime, false);
			
			ButtonGroup tmpBtn = null;

			if (!bookmarkButtons.containsKey("bk_" + timeString) )
			{
				int chapterNo = getChapterFromMediaTime(bookmarkAddTime);
				tmpBtn = createBookmarkButton(timeString, chapterNo);

				if (bookMarks == null) {
					bookMarks = BookmarkManager.getInstance().getBookmarks(versionID);
				}
				// Store the bookmark button to map
				bookmarkButtons.put( "bk_" + timeString, tmpBtn);
									
				// Inserting at the bookmark's position in the manager's list keeps the buttons
				// aligned with it; if the time is not found, the button goes first.
				int index = bookMarks.indexOf(new Long(bookmarkAddTime));
				if (index < 0) {
					index = 0;
				}
				
				bkList.insertControl(index, tmpBtn);
				tmpBtn.attachTo(drawer);
				
				presentation.setMenuContainer(bkList);
				bkList.selectControl(tmpBtn);
				tmpBtn.setActive(true);
				
				switchToNoBKListIfRequired();				
			}
		}
	}
	
	/**
	 * OK callback of the bookmark list; jumps to the selected bookmark.
	 */
	public void bkList_onOK(Object source, Object event)
	{
		versionID = ChapterTimeline.versionID;

		ArrayList bookMarks = BookmarkManager.getInstance().getBookmarks(versionID);
		if (bookMarks == null || bookMarks.size() == 0)
		{
			return; //when no bookmarks button is selected.
		}
		// The selected index is used directly as a bookmark index, relying on the same alignment.
		Long gotoTime = (Long)bookMarks.get(bkList.getSelectedIndex());
		
		SoundSettings.playSound();
		jumpToCursor(gotoTime.longValue());
	}
	
	/**
	 * Key pressed callback of the bookmark list; removes the selected bookmark on the delete key.
	 */
	public void bkList_onKeyPressed(Object source, Object event)
	{
		versionID = ChapterTimeline.versionID;
		
		// The base DOWN check runs first so isCloseMenu reflects the selection before any
		// deletion.
		mainContainer_onKeyPressed(source,event);
		if( event != null && event instanceof KeyEvent)
		{
			if (presentation.isActive() == false)
				return;
			
			ArrayList bookMarks = BookmarkManager.getInstance().getBookmarks(versionID);
			int kc = ((KeyEvent)event).getKeyCode();

			if( kc == KeyCodes.KEY_DELETE)
			{
				if (bookMarks == null || bookMarks.size() == 0) {					
					return;
				}
				  
				int index = bkList.getSelectedIndex();
				removeBookmark(index);
				if (bookMarks.size() > 0)
				{
					// When the removed item was the last, index equals the remaining count: with 3
					// bookmarks, deleting index 2 leaves 2 and selects index 1.
					if (index == bookMarks.size()) {
						bkList.selectControl( bkList.getControlAt(index-1));
					} else {
						bkList.selectControl( bkList.getControlAt(index));
					}
					
					bkList.getControlAt(bkList.getSelectedIndex()).setActive(true);
				}
				else
				{
					switchToNoBKListIfRequired();
				}
				drawer.refresh();
			}
		}
		
		
	}

  /**
   * Callback method for the onInit event of the bookmarks menu layer.
   */
  public void bookmarksMenu_onInit(Object source, Object event)
  {
	// The background is removed before onInit so it is left out of the alpha reset.
	removeBackground();
	  
    onInit(source, event);
  }
  
 /**
  * Callback method for the onLoad event of the bookmarks menu layer.
  */
  public void bookmarksMenu_onLoad(Object source, Object event)
  {
  	onLoad(source,event);
  }

  /**
   * Callback method for the onUnload event of the bookmarks menu layer.
   */
   public void bookmarksMenu_onUnload(Object source, Object event)
   {
   	onUnload(source, event);
   }
   
  /**
   * Callback method for the onActivate event of the bookmarks menu layer.
   */
   public void bookmarksMenu_onActivate(Object source, Object event)
   {
   	onActivate(source, event);
   }
   
  /**
   * Callback method for the onDeactivate event of the bookmarks menu layer.
   */ 
   public void bookmarksMenu_onDeactivate(Object source, Object event)
   {
   	onDeactivate(source, event);
   }
   
  /**
   * Callback method for the onUnfocus event of the bookmarks menu layer.
   */
   public void bookmarksMenu_onUnfocus(Object source, Object event)
   {
  	onUnfocus(source, event);
   }
   
  /**
   * Callback method for the onKeyPressed event of the bookmarks menu layer.
   */
   public void bookmarksMenu_onKeyPressed(Object source, Object event)
   {
    onKeyPressed(source, event); 
   }

  /**
   * Callback method for the onKeyReleased event of the bookmarks menu layer.
   */
   public void bookmarksMenu_onKeyReleased(Object source, Object event)
   {
  	onKeyReleased(source, event);
   }
   
  /**
   * Callback method for the onUserEvent event of the bookmarks menu layer.
   */
   public void bookmarksMenu_onUserEvent(Object source, Object event)
   {
  	onUserEvent(source, event);
   }

	
   protected void generateControlsInfo()
   {
   }
}
