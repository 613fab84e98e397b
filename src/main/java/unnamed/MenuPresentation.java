package unnamed;

/**
 * A registered menu page as MenuRegistry sees it: an event source with a parent for back
 * navigation.
 */
public interface MenuPresentation extends EventSource
{
	public void setParent(MenuPresentation parent);
}
