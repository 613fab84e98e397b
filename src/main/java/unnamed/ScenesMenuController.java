package unnamed;

/**
 * Registered as the handler for ScenesPresentation; it adds nothing to ScenesMenuHandler.
 */
public class ScenesMenuController extends ScenesMenuHandler {

	@Override
	protected MenuContainer getMainContainer() {
		return super.getMainContainer();
	}

	@Override
	protected void generateControlsInfo() {
	}
}
