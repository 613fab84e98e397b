package unnamed;

/**
 * Registered as the handler for BookmarksPresentation; it adds nothing to BookmarksMenu.
 */
public class MainMenuScreen extends BookmarksMenu {

    @Override
    protected MenuContainer getMainContainer() {
        return super.getMainContainer();
    }

    @Override
    protected void GenerateControlsInfo() {
    }
}
