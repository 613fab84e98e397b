package unnamed;

/**
 * A named source of the player's events for one page: while attached, the page's handler gets
 * "<name>_onMediaStart", "_onMediaPresented", "_onRateChangeEvent" (the new rate, a Float) and
 * "_onMarkReached" (the org.bluray.media.PlaybackMarkEvent).
 */
public class PlaybackListener implements EventSource
{
	private final String name;
	private EventSender presentation;

	public PlaybackListener(String name)
	{
		this.name = name;
	}

	public String getId()
	{
		return name;
	}

	public void attach(EventSender page)
	{
		presentation = page;
		MediaPlayer.getInstance().addListener(this);
	}

	public void detach()
	{
		MediaPlayer.getInstance().removeListener(this);
		presentation = null;
	}

	void deliver(String eventName, Object arg)
	{
		EventSender page = presentation;
		if (page != null)
			page.sendEvent(this, this, arg, eventName);
	}
}
