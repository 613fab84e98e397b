package unnamed;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;

/**
 * A list of buttons placed by its Layout around the selected one. Moving the selection plays the
 * Transition; any other change lays the items out at once. A horizontal layout takes LEFT/RIGHT,
 * a vertical one UP/DOWN.
 */
public class MenuContainer extends ButtonPanel
{
	private final Layout layout;
	private final TimedTransition transition;
	private boolean wrapAround;

	public MenuContainer(String id, int width, int height, Layout layout, TimedTransition transition)
	{
		super(id, width, height);
		this.layout = layout;
		this.transition = transition;
	}

	public Layout getLayout()
	{
		return layout;
	}

	public TimedTransition getTransition()
	{
		return transition;
	}

	public void setWrapAround(boolean wrapAround)
	{
		this.wrapAround = wrapAround;
	}

	public void add(MenuButton child)
	{
		super.add(child);
		layout.addItem(child);
		relayout();
	}

	public void addItem(MenuButton child)
	{
		add(child);
	}

	public void insertControl(int index, MenuButton child)
	{
		children.add(index, child);
		child.setParent(this);
		layout.insertItemAfter(index > 0 ? getChildAt(index - 1) : null, child);
		if (index <= selectedIndex && children.size() > 1)
			selectedIndex++;
		relayout();
	}

	/** Removing the selected child hands the selection to the one now at its place. */
	public void removeControl(MenuButton child)
	{
		int index = children.indexOf(child);
		if (index < 0)
			return;
		children.remove(index);
		layout.removeItem(child);
		child.setParent(null);
		if (index < selectedIndex)
			selectedIndex--;
		else if (index == selectedIndex)
		{
			selectedIndex = Math.max(0, Math.min(selectedIndex, children.size() - 1));
			if (child.active && !children.isEmpty())
				getChildAt(selectedIndex).setActive(true);
		}
		relayout();
	}

	public void removeComponent(MenuButton child)
	{
		removeControl(child);
	}

	public void setCurrentItem(MenuButton child)
	{
		selectControl(child);
	}

	public void focusItem(MenuButton child)
	{
		selectControl(child);
	}

	/** A wrap-around row turns to the new selection as a move does; other lists are laid out at once. */
	void select(int index)
	{
		MenuButton from = selectedIndex < children.size() ? getChildAt(selectedIndex) : null;
		super.select(index);
		if (wrapAround && from != null && index >= 0 && index < children.size() && from != getChildAt(index))
			transition.applyTransition(drawRect(), from, getChildAt(index), layout);
		else
			relayout();
	}

	/** Selection back to the first child, with no child showing the active look. */
	public void reset()
	{
		for (int i = 0; i < children.size(); i++)
			getChildAt(i).setActive(false);
		selectedIndex = 0;
		relayout();
	}

	public void moveForward(int keyCode)
	{
		move(keyCode, 1);
	}

	public void moveBack(int keyCode)
	{
		move(keyCode, -1);
	}

	/**
	 * Steps to the next focusable visible child, wrapping past the ends only with wrapAround.
	 */
	private void move(int keyCode, int step)
	{
		boolean horizontal = layout instanceof HorizontalItemLayout;
		boolean across = horizontal ? (keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN)
				: (keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_RIGHT);
		int n = children.size();
		if (across || n == 0)
			return;
		int i = selectedIndex;
		for (int k = 1; k < n; k++)
		{
			i += step;
			if (i < 0 || i >= n)
			{
				if (!wrapAround)
					return;
				i = (i + n) % n;
			}
			MenuButton to = getChildAt(i);
			if (to.canFocus())
			{
				MenuButton from = getChildAt(selectedIndex);
				from.setActive(false);
				to.setActive(true);
				selectedIndex = i;
				transition.applyTransition(drawRect(), from, to, layout);
				return;
			}
		}
	}

	private Rectangle drawRect()
	{
		return new Rectangle(0, 0, width, height);
	}

	/** Lays the items out around the selected child (or the first laid-out one) at once. */
	private void relayout()
	{
		if (layout.getItems().isEmpty())
			return;
		Object focus = selectedIndex < children.size() ? children.get(selectedIndex) : null;
		if (!layout.getItems().contains(focus))
			focus = layout.getItems().get(0);
		layout.layoutAroundItem(drawRect(), (MenuButton) focus);
	}
}
