/*
 * Menu handler that keeps the inherited container and maps no controls.
 */
package unnamed;

public class BonusMenuScreen extends ResumeMenuHandler {

	@Override
	protected MenuContainer getMainContainer() {
		return super.getMainContainer();
	}

	@Override
	protected void generateControlsInfo() {
	}
}
