package unnamed;

/** A bookmark was stored at the given media time (nanoseconds). */
public class BookmarkAddEvent
{
	private long time;

	public void setTime(long time)
	{
		this.time = time;
	}

	public long getTime()
	{
		return time;
	}

	public long getBookmarkTime()
	{
		return time;
	}
}
