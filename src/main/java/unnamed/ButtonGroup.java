package unnamed;

import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A button drawn from variants: v0 normal, v1 focused, v2 active, v3 pressed. Variant sets are
 * kept per skin; the constructor's set is skin "default", and a skin the button lacks falls back
 * to it.
 */
public class ButtonGroup extends MenuButton
{
	public static final String DEFAULT_SKIN = "default";

	private Map skins = new HashMap();
	private String skin = DEFAULT_SKIN;

	public ButtonGroup(String id, int width, int height, Widget v0, Widget v1)
	{
		this(id, width, height, v0, v1, null, null);
	}

	public ButtonGroup(String id, int width, int height, Widget v0, Widget v1, Widget v2)
	{
		this(id, width, height, v0, v1, v2, null);
	}

	public ButtonGroup(String id, int width, int height, Widget v0, Widget v1, Widget v2, Widget v3)
	{
		super(id, width, height);
		addVariants(DEFAULT_SKIN, v0, v1, v2, v3);
	}

	public void addVariants(String skinName, Widget v0, Widget v1, Widget v2, Widget v3)
	{
		Widget[] variants = { v0, v1, v2, v3 };
		for (int i = 0; i < variants.length; i++)
			if (variants[i] != null)
				variants[i].setParent(this);
		skins.put(skinName, variants);
	}

	public void setSkinStates(String skinName, Widget v0, Widget v1, Widget v2, Widget v3)
	{
		addVariants(skinName, v0, v1, v2, v3);
	}

	public void setSkinState(String skinName)
	{
		skin = skinName;
	}

	public void setSkin(String skinName)
	{
		skin = skinName;
	}

	public void setContainer(MenuContainer container)
	{
		setParent(container);
	}

	private Widget[] variants()
	{
		Widget[] v = (Widget[]) skins.get(skin);
		return v != null ? v : (Widget[]) skins.get(DEFAULT_SKIN);
	}

	/** The text of the first label in the default normal variant. */
	public String getLabel()
	{
		TextLabel label = BarBackground.findLabel(((Widget[]) skins.get(DEFAULT_SKIN))[0]);
		return label == null ? null : label.getText();
	}

	/** Sets the text of every label in every variant of every skin. */
	public void setText(String text)
	{
		for (Iterator i = skins.values().iterator(); i.hasNext();)
		{
			Widget[] v = (Widget[]) i.next();
			for (int j = 0; j < v.length; j++)
				setText(v[j], text);
		}
	}

	private static void setText(Widget w, String text)
	{
		if (w instanceof TextLabel)
			((TextLabel) w).setText(text);
		else if (w instanceof Panel)
			for (Iterator i = ((Panel) w).getLayers().iterator(); i.hasNext();)
				setText((Widget) i.next(), text);
	}

	/**
	 * Pressed shows v3 (else v2, else v1). Otherwise the main layer shows v1 when focused, else
	 * v0, and the secondary layer adds v2 (v1 when there is no v2).
	 */
	void draw(Graphics2D g, int px, int py, float a)
	{
		Widget[] v = variants();
		Widget second = v[2] != null ? v[2] : v[1];
		if (pressed)
			paint(v[3] != null ? v[3] : second, g, px, py, a);
		else
		{
			if (visibleFlag)
				paint(isFocused() ? v[1] : v[0], g, px, py, a);
			if (activeFlag)
				paint(second, g, px, py, a);
		}
	}

	private static void paint(Widget w, Graphics2D g, int px, int py, float a)
	{
		if (w != null)
			w.paint(g, px, py, a);
	}

	/** A deep copy: new variant widgets, so changing the copy leaves this button alone. */
	public Object clone() throws CloneNotSupportedException
	{
		return copy();
	}

	Widget copy()
	{
		ButtonGroup b = (ButtonGroup) super.copy();
		b.skins = new HashMap();
		for (Iterator i = skins.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry e = (Map.Entry) i.next();
			Widget[] v = (Widget[]) e.getValue();
			Widget[] c = new Widget[v.length];
			for (int j = 0; j < v.length; j++)
				c[j] = b.adopt(v[j]);
			b.skins.put(e.getKey(), c);
		}
		return b;
	}
}
