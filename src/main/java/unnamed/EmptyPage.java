package unnamed;

public class EmptyPage extends BaseMenuPage {
	
	@Override
	public void init() {
		// Empty menu: nothing to set up
	}
	
	/**
	 * The id comes from MenuNames, not MenuRegistry as on the other pages.
	 */
	@Override
	public String getId() {
		return MenuNames.bdTouchName;
	}
	
	
}
