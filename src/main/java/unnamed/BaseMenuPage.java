package unnamed;

import java.util.LinkedList;
import java.util.List;

/**
 * A menu page: init() builds its controls, getId() names it, and its handler (the controller)
 * receives its events. EventManager rebuilds the page each time it opens it, lays it out with the
 * registered MenuLayout, and attaches the controls to the GameEngine while it is open.
 */
public abstract class BaseMenuPage extends EventSender implements EventSource, MenuPresentation
{
	/** The top-level controls in the order they were added. */
	public LinkedList controls = new LinkedList();

	MenuLayout layout;
	boolean open;
	private BaseMenuPage parent;
	private ButtonPanel menuContainer;
	private int focusIndex;
	private boolean active;
	private boolean inputEnabled = true;
	private boolean visible = true;

	public abstract void init();

	public abstract String getId();

	/** Builds the page afresh: its controls, their layout and their place on screen. */
	void build()
	{
		controls.clear();
		menuContainer = null;
		focusIndex = 0;
		visible = true;
		active = true;
		inputEnabled = true;
		init();
		if (layout != null)
			layout.applyLayout();
		open = true;
		for (int i = 0; i < controls.size(); i++)
			attach(controls.get(i), true);
	}

	/** Takes the page's controls off the screen. */
	void release()
	{
		open = false;
		for (int i = 0; i < controls.size(); i++)
			attach(controls.get(i), false);
	}

	/** The engine draws the attached top-level controls; containers draw their children. */
	private static void attach(Object control, boolean on)
	{
		if (!(control instanceof MenuButton))
			return;
		if (on)
			((MenuButton) control).attach(GameEngine.getInstance());
		else
			((MenuButton) control).detach(GameEngine.getInstance());
	}

	public void add(Widget widget)
	{
		controls.add(widget);
		if (open)
			attach(widget, true);
	}

	public void addWidget(Widget widget) { add(widget); }

	/** Makes sure the container is one of the page's controls and shows it at full opacity (onInit left it at 0). */
	public void addToLayer(MenuContainer container)
	{
		if (!controls.contains(container))
			add(container);
		container.setAlpha(1f);
	}

	/** Moves the panel to the top of the drawing order. */
	public void bringToFront(ButtonPanel panel)
	{
		controls.remove(panel);
		controls.add(panel);
		if (open)
		{
			attach(panel, false);
			attach(panel, true);
		}
	}

	public void removeControl(MenuButton control)
	{
		controls.remove(control);
		attach(control, false);
	}

	/** Finds a control by id among the controls and, recursively, the children of containers. */
	public MenuButton findControl(String id)
	{
		return id == null ? null : find(controls, id);
	}

	private static MenuButton find(List list, String id)
	{
		for (int i = 0; i < list.size(); i++)
		{
			Object o = list.get(i);
			if (!(o instanceof MenuButton))
				continue;
			if (id.equals(((MenuButton) o).getId()))
				return (MenuButton) o;
			if (o instanceof ButtonPanel)
			{
				MenuButton found = find(((ButtonPanel) o).getControls(), id);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public MenuButton getControl(String id) { return findControl(id); }

	/** Records the container that holds the selection. */
	public void setMenuContainer(ButtonPanel container)
	{
		menuContainer = container;
	}

	/**
	 * The container that holds the selection: the one set, else the first visible container, else
	 * the first container, else the control at the focus index.
	 */
	public MenuButton getControl()
	{
		if (menuContainer != null)
			return menuContainer;
		MenuButton first = null;
		for (int i = 0; i < controls.size(); i++)
		{
			Object o = controls.get(i);
			if (o instanceof ButtonPanel)
			{
				if (((ButtonPanel) o).isVisible())
					return (ButtonPanel) o;
				if (first == null)
					first = (ButtonPanel) o;
			}
		}
		if (first == null && focusIndex < controls.size() && controls.get(focusIndex) instanceof MenuButton)
			first = (MenuButton) controls.get(focusIndex);
		return first;
	}

	public void setFocusIndex(int index)
	{
		focusIndex = index;
	}

	public void setParent(MenuPresentation parent)
	{
		this.parent = (BaseMenuPage) parent;
	}

	/** The registered parent while it is open; null for a page opened on its own. */
	public BaseMenuPage getParentPage()
	{
		return parent != null && parent.open ? parent : null;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public boolean isInputEnabled()
	{
		return inputEnabled;
	}

	public void setInputEnabled(boolean enabled)
	{
		inputEnabled = enabled;
	}

	/** Enables or disables every control of the page. */
	public void setControlsEnabled(boolean enabled)
	{
		for (int i = 0; i < controls.size(); i++)
			if (controls.get(i) instanceof MenuButton)
				((MenuButton) controls.get(i)).setEnabled(enabled);
	}

	/** Enables or disables the container that holds the selection (the bookmark list). */
	public void setBookmarkListEnabled(boolean enabled)
	{
		MenuButton list = getControl();
		if (list != null)
			list.setEnabled(enabled);
	}

	/** Shows or hides every control of the page. */
	public void setVisible(boolean visible)
	{
		this.visible = visible;
		for (int i = 0; i < controls.size(); i++)
			((Widget) controls.get(i)).setVisible(visible);
	}

	public boolean isVisible()
	{
		return visible;
	}
}
