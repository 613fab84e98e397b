package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * This class Singleton class is in charge of loading the bookmarks, store them in memory and save them to the HDD.
 *
 */
public class BookmarkManager {
   
   /**
    * List of all the bookmarks in memory.
    */
   private HashMap bookmarks = new HashMap();
   
   /**
    * Created on the first getInstance call; every caller then shares this one map holder.
    */
   private static BookmarkManager instance = null;
   
   /**
    * Returns the stored map itself, so changes made through it affect what save writes.
    */
   public HashMap getBookmarkMap()
   {
      return this.bookmarks;
   }
   
   /**
    * Private constructor.
    */
   private BookmarkManager()
   {
   }
   
   /**
    * Singleton method that returns and instance of this class.
    */
   public static BookmarkManager getInstance()
   {
      if (instance == null)
      {
         instance = new BookmarkManager();
      }
      return instance;
   }
   
   /**
    * Load the bookmarks from disk or create a new empty HashMap if the loading failed.
    */
   public void load()
   {
      try
      {
         // Any failure replaces the map with an empty one and discards whatever was held before.
         this.bookmarks = BookmarkStore.getInstance().loadBookmarks();
      }
      catch (InvalidFileNameException ifne)
      {
         this.bookmarks = new HashMap();
         ifne.printStackTrace();
      }
      catch (StorageException se)
      {
         this.bookmarks = new HashMap();
         se.printStackTrace();
      }
      catch (Exception e)
      {
         this.bookmarks = new HashMap();
         e.printStackTrace();
      }
   }
   
   /**
    * Save the bookmarks to disk.
    */
   public void save()
   {
	      try
	      {
	    	  // When storage is unavailable nothing is written and no error is reported.
	    	  if(!DiscSettings.isStorageAvailable()) {
	  			return;
	  		}
	         BookmarkStore.getInstance().saveBookmarks(this.bookmarks);
	      }
	      catch (InvalidFileNameException ifne)
	      {
	         ifne.printStackTrace();
	      }
	      catch (StorageException se)
	      {
	         se.printStackTrace();
	      }
   }
   
   /**
    * Returns a list of all the bookmarks for a given CPS_ID.
    * 
    * @param cpsId
    *          The CPS_ID to retrieve the bookmarks for.
    * @return The list of all the bookmark timestamps for the given CPS_ID.
    */
   public ArrayList getBookmarks(Byte cpsId)
   {
      if (this.bookmarks.containsKey(cpsId))
      {
         // This is the stored list itself, kept sorted ascending, so changes made through it
         // change the saved bookmarks.
         return (ArrayList) this.bookmarks.get(cpsId);
      }
      else
      {
         return null;
      }
   }
   
   /**
    * Add a bookmark to the memory structure.
    * 
    * @param timestamp
    *          The timestamp of the bookmark. This one will be rounded to the closest previous second.
    * @param cpsId
    *          The cpsId to associate the timestamp with.
    * @return An error code:
    * <ul>
    * <li>0: Success</li>
    * <li>1: Bookmark already exists</li>
    * <li>2: Too many bookmarks for one feature</li>
    * <li>3: Too many different features with bookmarks</li>
    * <li>4: Invalid timestamp</li>
    * <li>5: Invalid cpsId</li>
    * </ul>
    */
   public int addBookmark(Long timestamp, Byte cpsId)
   {
      // Round the timestamp to a second boundary.
      timestamp = new Long((timestamp.longValue() / ChapterTimeline.SECOND) * ChapterTimeline.SECOND);

      // Timestamps count 1,000,000,000 units per second and are cut down to a whole second:
      // 5,700,000,000 becomes 5,000,000,000. Negative values round toward zero, so -1,500,000,000
      // becomes -1,000,000,000. Two timestamps in the same second count as duplicates.
      if (this.bookmarks.containsKey(cpsId))
      {
         // We have other bookmarks for this feature.
         ArrayList list = (ArrayList) this.bookmarks.get(cpsId);
         
         // The checks run in this order, so a duplicate reports 1 even when the list is also full
         // or the timestamp is invalid.
         if (list.contains(timestamp))
         {
            // 1: Bookmark already exists
            return 1;
         }
         else if (!BookmarkValidator.isBookmarkCountValid(list.size()+1))
         {
            // 2: Too many bookmarks for this feature
            return 2;
         }
         else if (!BookmarkValidator.isTimestampValid(timestamp))
         {
            // 4: Invalid timestamp
            return 4;
         }
         else
         {
            // Keeping the list sorted makes the indexes used by indexOfBookmark and
            // removeBookmarkAt follow time order.
            list.add(timestamp);
            Collections.sort(list);
         }
      }
      else if (Config.HAS_2_FEATURES && !BookmarkValidator.isBookmarkCountValid(0))
      {
         // 2: Too many bookmarks for this feature.
         return 2;
      }
      else
      {
         // First bookmark for this feature.
         if (!BookmarkValidator.isCpsIdValid(cpsId))
         {
            // 5: Invalid cpsId
            return 5;
         }
         else if (!BookmarkValidator.isFeatureCountValid(this.bookmarks.size()+1))
         {
            // 3: Too many different features with bookmarks
            return 3;
         }
         else if (!BookmarkValidator.isTimestampValid(timestamp))
         {
            // 4: Invalid timestamp
            return 4;
         }
         else
         {
            ArrayList list = new ArrayList();
            list.add(timestamp);
            Collections.sort(list);
            // The key is added only after every check passes, so a rejected first bookmark leaves
            // the map unchanged.
            this.bookmarks.put(cpsId, list);
         }
      }
   
      // The operation was successful.
      return 0;
   }
   
   /**
    * Return the index of a bookmark in the list.
    * 
    * @param timestamp
    *          The timestamp to retrieve. This one will be rounded to the closest previous second.
    * @param cpsId
    *          The cpsId associated with the timestamp.
    */
   public int indexOfBookmark(Long timestamp, Byte cpsId)
   {
      // Round the timestamp to a second boundary.
      timestamp = new Long((timestamp.longValue() / ChapterTimeline.SECOND) * ChapterTimeline.SECOND);
      
      if (this.bookmarks.containsKey(cpsId))
      {
         ArrayList list = (ArrayList) this.bookmarks.get(cpsId);
         // Long equality is by value, so the rounded timestamp finds its entry; -1 means that
         // second is not bookmarked.
         return list.indexOf(timestamp);
      }
      else
      {
         return -1;
      }
   }
   
   /**
    * Remove a bookmark from the list.
    * 
    * @param timestamp
    *          The timestamp of the bookmark to remove. The timestamp is rounded to the closest previous second.
    * @param cpsId
    *          The id of the feature to remove the bookmark from.
    * @return <code>true</code> if the bookmark was found and successfuly removed, <code>false</code> if the bookmark was not found.
    */
   public boolean removeBookmark(Long timestamp, Byte cpsId)
   {
      // Round the timestamp to a second boundary.
      timestamp = new Long((timestamp.longValue() / ChapterTimeline.SECOND) * ChapterTimeline.SECOND);
      
      ArrayList list = (ArrayList) this.bookmarks.get(cpsId);
      
      if (list != null)
      {
         // With a Long argument this is remove(Object), so it matches by value rather than
         // removing by index.
         if (list.remove(timestamp))
         {
            // Dropping an emptied list keeps the map size equal to the number of features with
            // bookmarks, which is what the feature limit in addBookmark counts.
            if (list.size() == 0)
            {
               this.bookmarks.remove(cpsId);
            }
            return true;
         }
         else
         {
            return false;
         }
      }
      else
      {
         return false;
      }
   }
   
   /**
    * Delete all bookmarks.
    */
   public void deleteAllBookmarks()
   {
      this.bookmarks.clear();
   }
   
   public boolean removeBookmarkAt(int index, Byte cpsId)
   {
      ArrayList list = (ArrayList) this.bookmarks.get(cpsId);
      
      if (list != null)
      {
         // An index outside the list throws IndexOutOfBoundsException instead of returning false.
         Object ts = list.remove(index);
         if (ts != null)
         {
            if (list.size() == 0)
            {
               this.bookmarks.remove(cpsId);
            }
            return true;
         }
         else
         {
            return false;
         }
      }
      else
      {
         return false;
      }
   }
}
