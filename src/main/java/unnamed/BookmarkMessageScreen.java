/*
 * Adds three message backgrounds to the page in one try block, each 450 by 228 with its own id and
 * image, and reports MenuRegistry.messagesMenuId as its id.
 */
package unnamed;

public class BookmarkMessageScreen extends BaseMenuPage
{
    public void init()
    {
        try
        {
            // Add Bookmark Added background
            ImageAsset bookmarkAdded = AssetLoader.getImage("bookmark_message_1");

            add(new BarBackground("bookmarkAdded", 450, 228, bookmarkAdded));

            // Add Too Many background
            ImageAsset tooMany = AssetLoader.getImage("bookmark_message_2");

            add(new BarBackground("tooManyBookmarks", 450, 228, tooMany));

            // Add Saved Options Deleted background
            ImageAsset savedOptions = AssetLoader.getImage("bookmark_message_3");

            add(new BarBackground("savedOptionsDeleted", 450, 228, savedOptions));
        }
        catch (Exception except)
        {
            // A failed image load is only printed, so any backgrounds added before it stay on the
            // page and the later ones are skipped.
            except.printStackTrace();
        }
    }

    public String getId()
    {
        return MenuRegistry.messagesMenuId;
    }
}
