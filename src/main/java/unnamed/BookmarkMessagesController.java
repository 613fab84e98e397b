/*
 * Shows one of three bookmark or settings messages at a time, fading it in and fading it out again
 * when a countdown timer ticks. Each public show call goes through showMessageAndStopOthers, which
 * decides whether to swap out a message that is still on screen or just restart its countdown.
 * lastMessageDisplayed and closeMessageTimer are shared by the show, close and tick paths. onInit
 * must run before any show call, because it looks up the three controls and starts them invisible.
 */
package unnamed;

import java.util.Hashtable;

public class BookmarkMessagesController extends ControllerBase
{
	//Hashtable used to record input Info
	protected Hashtable mControlInfoMap;
	//Hashtable used to record button's group
	protected Hashtable mControlGroupsMap;

	
	private MenuButton bookmarkAddedMessage;
	private MenuButton maximumBookmarksMessage;
	private MenuButton settingsDeletedMessage;
	private MenuButton lastMessageDisplayed;
	private CountdownTimer closeMessageTimer;
	private FadeAnimation messageCloseAnimation, messageShowAnimation;
	
	public BookmarkMessagesController()
	{
		super();
		
		//init Hashtable 
		mControlInfoMap = new Hashtable();
		mControlGroupsMap = new Hashtable();
		
	}
	
	protected MenuContainer getMainContainer()
	{
		return null;
	}
	
	private void initOnScreenMessages()
	{
		maximumBookmarksMessage = presentation.findControl("tooManyBookmarks");		
		bookmarkAddedMessage = presentation.findControl("bookmarkAdded");
		settingsDeletedMessage = presentation.findControl("savedOptionsDeleted");
	}
	
	public void showBkAddedMessage()
	{
		showMessageAndStopOthers(bookmarkAddedMessage);
	}
	
	public void showMaxBKMessage()
	{	
		showMessageAndStopOthers(maximumBookmarksMessage);
	}

	public void showSettingsDeletedMessage()
	{
		showMessageAndStopOthers(settingsDeletedMessage);
	}
	
	/**
	 * A running timer with a remembered message means a message is still on screen. A different
	 * message replaces it: running fades are finished, the old one fades out and the new one fades
	 * in. The same message only restarts its countdown, so it stays up longer.
	 */
	private void showMessageAndStopOthers(MenuButton screen)
	{
		if((closeMessageTimer != null) && (closeMessageTimer.isStarted()) && (lastMessageDisplayed != null))
		{			
			closeMessageTimer.stop();
			if(!lastMessageDisplayed.equals(screen)) {
				closeAnimations();
				closeMessageWithAnimation(lastMessageDisplayed);
				showMessageWithAnimation(screen);
			}
			else {
				startMessageCloseAnimationTimer();
			}
		}
		else	
		{	
			showMessageWithAnimation(screen);
		}
	}

	private void closeAnimations()
	{
		if (messageShowAnimation != null) if (messageShowAnimation.isRunning())
		{
			messageShowAnimation.finish();
			messageShowAnimation = null;
		}

		if (messageCloseAnimation != null) if (messageCloseAnimation.isRunning())
		{
			messageCloseAnimation.finish();
			messageCloseAnimation = null;
		}
	}

	private void showMessageWithAnimation(MenuButton message)
	{
		// While the slider is open nothing is shown and no timer starts, so lastMessageDisplayed
		// keeps the previous message.
		if(!PresentationNavigator.isSliderOpened())
		{
			lastMessageDisplayed = message;
			// Alpha starts at 0 so the fade brings the message in from invisible.
			message.setAlpha(0);
			messageShowAnimation = new FadeAnimation(0.25f, message);
			messageShowAnimation.tween.setScale(1, 1);
			startMessageCloseAnimationTimer();			
			messageShowAnimation.play(false);
		}	
	}
	
	protected void closeMessageWithAnimation(MenuButton message)
	{
		// Finishing the earlier close fade before replacing it keeps two close fades from running
		// at once.
		if (messageCloseAnimation != null) messageCloseAnimation.finish();
		messageCloseAnimation = new FadeAnimation(0.00f, message);
		messageCloseAnimation.tween.setScale(1, 0);		
		messageCloseAnimation.play(false);
	}
	
	private void startMessageCloseAnimationTimer()
	{
		// Stopping the old timer first leaves only one countdown pending.
		if(closeMessageTimer!=null)
		{
			closeMessageTimer.stop();
		}
		
		// The timer name matches the messageCloseTimer_onTimerTick handler below.
		closeMessageTimer = new CountdownTimer("messageCloseTimer", 2750, 1, false);
		closeMessageTimer.start(presentation);		
	}
	
	public void onInit(Object source, Object event)
	{
		initOnScreenMessages();
		
		bookmarkAddedMessage.setAlpha(0);
		maximumBookmarksMessage.setAlpha(0);
		settingsDeletedMessage.setAlpha(0);
				
	}

	public void messageCloseTimer_onTimerTick(Object source, Object event)
	{
		closeMessageWithAnimation(lastMessageDisplayed);		
	}

	public void messagesMenu_onInit(Object source,Object event)
	{
		onInit(source,event);
	}
	
	protected void generateControlsInfo()
	{
		
	}
}
