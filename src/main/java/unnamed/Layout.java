package unnamed;

import java.awt.Rectangle;
import java.util.List;

/**
 * Places a container's items in its draw rectangle around a focus item.
 */
public interface Layout
{
	List getItems();

	void addItem(MenuButton item);

	void insertItemAfter(MenuButton previous, MenuButton item);

	void removeItem(MenuButton item);

	void layoutItems(Rectangle r, MenuButton focusItem);

	void layoutAroundItem(Rectangle r, MenuButton item);
}
