package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * A control holding other controls, in its own coordinates, and one selected child. It paints its
 * background image, then its children in z-order.
 */
public class ButtonPanel extends MenuButton
{
	static final Comparator Z_ORDER = new Comparator()
	{
		public int compare(Object a, Object b)
		{
			int za = ((MenuButton) a).getZOrder(), zb = ((MenuButton) b).getZOrder();
			return za < zb ? -1 : (za == zb ? 0 : 1);
		}
	};

	protected LinkedList children = new LinkedList();
	protected int selectedIndex;
	private Widget background;
	private int displayState;

	public ButtonPanel(String id, int width, int height)
	{
		super(id, width, height);
	}

	public void add(MenuButton child)
	{
		children.add(child);
		child.setParent(this);
	}

	public void addButton(ButtonGroup button)
	{
		add(button);
	}

	public LinkedList getChildren()
	{
		return children;
	}

	public LinkedList getItems()
	{
		return children;
	}

	public LinkedList getButtons()
	{
		return children;
	}

	public LinkedList getControls()
	{
		return children;
	}

	public MenuButton getChildAt(int index)
	{
		return (MenuButton) children.get(index);
	}

	public MenuButton getControlAt(int index)
	{
		return getChildAt(index);
	}

	public MenuButton getItem(int index)
	{
		return getChildAt(index);
	}

	public MenuButton getButton(int index)
	{
		return getChildAt(index);
	}

	public int getSelectedIndex()
	{
		return selectedIndex;
	}

	public void setFocusIndex(int index)
	{
		select(index);
	}

	/** The old selection loses the active look and the new one gets it. */
	void select(int index)
	{
		if (selectedIndex < children.size())
			getChildAt(selectedIndex).setActive(false);
		selectedIndex = index;
		if (index >= 0 && index < children.size())
			getChildAt(index).setActive(true);
	}

	public void selectControl(MenuButton child)
	{
		int index = children.indexOf(child);
		if (index >= 0)
			select(index);
	}

	public void selectButton(MenuButton child)
	{
		selectControl(child);
	}

	public void setFocus(MenuButton child)
	{
		selectControl(child);
	}

	/** An image asset painted under the children. */
	public void setBackground(String assetName)
	{
		background = AssetLoader.loadImage(assetName);
		background.setParent(this);
	}

	public void setDisplayState(int displayState)
	{
		this.displayState = displayState;
	}

	void draw(Graphics2D g, int px, int py, float a)
	{
		if (background != null)
			background.paint(g, px, py, a);
		List sorted = new ArrayList(children);
		Collections.sort(sorted, Z_ORDER);
		for (int i = 0; i < sorted.size(); i++)
			((Widget) sorted.get(i)).paint(g, px, py, a);
	}
}
