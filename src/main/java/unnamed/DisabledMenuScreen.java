/*
 * Menu handler that returns null as its main container and maps no controls.
 */
package unnamed;

public class DisabledMenuScreen extends PlaybackMenuBase {

	@Override
	protected MenuContainer getMainContainer() {
		return null;
	}

	@Override
	protected void generateControlsInfo() {
	}
}
