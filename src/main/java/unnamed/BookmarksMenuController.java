/*
 * Bookmarks menu handler that keeps the inherited main container and adds no control or group
 * mappings.
 */
package unnamed;

public class BookmarksMenuController extends BookmarksMenu {

    @Override
    protected MenuContainer getMainContainer() {
        return super.getMainContainer();
    }

    @Override
    protected void generateControlsInfo() {
    }
}
