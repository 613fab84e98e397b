/*
 * Menu handler that keeps the inherited container and maps no controls.
 */
package unnamed;

public class ChaptersMenuScreen extends SliderController {

	@Override
	protected MenuContainer getMainContainer() {
		return super.getMainContainer();
	}

	@Override
	protected void generateControlsInfo() {
	}
}
