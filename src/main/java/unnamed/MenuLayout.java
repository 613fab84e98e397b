package unnamed;

/**
 * A menu layout: places the controls its page built, finding them by id. EventManager sets the
 * page at registration and applies the layout each time the page is built.
 */
public abstract class MenuLayout
{
	protected BaseMenuPage presentation;

	public abstract void applyLayout();
}
