package unnamed;

/**
 * The limits bookmarks are kept within, checked when a bookmark is added (BookmarkManager) and
 * when the bookmark file is read back (BookmarkStore).
 */
public class BookmarkValidator
{
	/** The bookmarks menu lists at most 100 bookmarks of a feature. */
	public static final int MAX_BOOKMARKS = 100;

	/** One list per feature cut: ChapterTimeline.versionID is 0 or 1. */
	public static final int MAX_FEATURES = 2;

	/** The file keeps the list id in the low 6 bits of the list header. */
	public static final int MAX_CPS_ID = 0x3F;

	public static boolean isBookmarkCountValid(int count)
	{
		return count >= 0 && count <= MAX_BOOKMARKS;
	}

	public static boolean isFeatureCountValid(int count)
	{
		return count >= 0 && count <= MAX_FEATURES;
	}

	public static boolean isCpsIdValid(Byte cpsId)
	{
		return cpsId != null && cpsId.byteValue() >= 0 && cpsId.byteValue() <= MAX_CPS_ID;
	}

	public static boolean isTimestampValid(Long timestamp)
	{
		return timestamp != null && isValidTimestamp(timestamp.longValue());
	}

	public static boolean isValidTimestamp(long timestamp)
	{
		return timestamp >= 0;
	}

	/** The list count at the head of a bookmark file. */
	public static boolean isValidCount(int count)
	{
		return isFeatureCountValid(count);
	}

	/** The saver always writes the header flags as 0. */
	public static boolean isValidFlag(byte flags)
	{
		return flags == 0;
	}
}
