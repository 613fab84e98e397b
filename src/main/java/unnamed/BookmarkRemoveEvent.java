package unnamed;

/** One bookmark (by its time) or all bookmarks were removed. */
public class BookmarkRemoveEvent
{
	private long time;
	private boolean removeAll;

	public void setBookmark(Long time)
	{
		this.time = time.longValue();
	}

	public long getTime()
	{
		return time;
	}

	public void setRemoveAll(boolean removeAll)
	{
		this.removeAll = removeAll;
	}

	public boolean isRemoveAll()
	{
		return removeAll;
	}
}
