/*
 * Places the bookmark-added, too-many-bookmarks and saved-options-deleted notices at one shared
 * point, (1017, 39), so whichever is visible appears in the same spot. A notice the lookup returns
 * null for is skipped.
 */
package unnamed;

public class BookmarkNotices extends MenuLayout
{
	@Override
	public void applyLayout()
	{
		// BOOKMARK ADDED	
		BarBackground bookmarkAdded = (BarBackground) presentation.findControl("bookmarkAdded");
		if (bookmarkAdded != null)
		{
			bookmarkAdded.setPosition(1017, 39);
		}
		
		// TOO MANY BOOKMARKS	
		BarBackground tooManyBookmarks = (BarBackground) presentation.findControl("tooManyBookmarks");
		if (tooManyBookmarks != null)
		{
			tooManyBookmarks.setPosition(1017, 39);
		}
		
		// SAVED OPTIONS DELETED	
		BarBackground savedOptionsDeleted = (BarBackground) presentation.findControl("savedOptionsDeleted");
		if (savedOptionsDeleted != null)
		{
			savedOptionsDeleted.setPosition(1017, 39);
		}
	}
}
