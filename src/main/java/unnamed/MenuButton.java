package unnamed;

/**
 * A control: an id, a z-order (higher is drawn later, on top), the focus and look flags, and
 * attachment to the GameEngine, which draws only attached controls.
 */
public class MenuButton extends Widget implements EventSource
{
	protected String id;
	protected int zOrder;
	protected boolean focusable = true;
	protected boolean enabled = true;
	/** active: selected in its container; highlighted/selected: lit; all three show the focused look. */
	protected boolean active, highlighted, selected, pressed;
	/** The main and the secondary look (PresentationNavigator's layers). */
	protected boolean visibleFlag = true, activeFlag = false;

	public MenuButton(String id, int width, int height)
	{
		super(width, height);
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	public void setControlId(String id)
	{
		this.id = id;
	}

	public void setZOrder(int zOrder)
	{
		this.zOrder = zOrder;
	}

	public void setLayer(int zOrder)
	{
		setZOrder(zOrder);
	}

	int getZOrder()
	{
		return zOrder;
	}

	public void attach(GameEngine engine)
	{
		engine.attach(this);
	}

	public void attachTo(GameEngine engine)
	{
		engine.attach(this);
	}

	public void setEngine(GameEngine engine)
	{
		engine.attach(this);
	}

	public void detach(GameEngine engine)
	{
		engine.detach(this);
	}

	public void detachFrom(GameEngine engine)
	{
		engine.detach(this);
	}

	public void setFocusable(boolean focusable)
	{
		this.focusable = focusable;
	}

	/** The same flag: a row cloned from a template taken out of focus is made selectable again. */
	public void setSelectable(boolean selectable)
	{
		this.focusable = selectable;
	}

	/** Whether navigation may land on this control. */
	boolean canFocus()
	{
		return focusable && visible;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	/** A button that loses the selection loses the lit look (highlighted or selected) it was opened with too. */
	public void setActive(boolean active)
	{
		this.active = active;
		if (!active)
			highlighted = selected = false;
	}

	public void setHighlighted(boolean highlighted)
	{
		this.highlighted = highlighted;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void setPressed(boolean pressed)
	{
		this.pressed = pressed;
	}

	boolean isFocused()
	{
		return active || highlighted || selected;
	}

	public void setVisibleFlag(boolean visibleFlag)
	{
		this.visibleFlag = visibleFlag;
	}

	public void setActiveFlag(boolean activeFlag)
	{
		this.activeFlag = activeFlag;
	}

	public void setShown(boolean shown)
	{
		setVisible(shown);
	}
}
