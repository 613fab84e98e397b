package unnamed;

import java.awt.Graphics2D;
import java.util.List;

/**
 * A control showing one widget (image, text, panel or fill) at its origin.
 */
public class BarBackground extends MenuButton
{
	private Widget content;

	public BarBackground(String id, int width, int height, Widget content)
	{
		super(id, width, height);
		this.content = content;
		content.setParent(this);
	}

	/** Sets the text of the first TextLabel in the content, searching depth first. */
	public void setText(String text)
	{
		TextLabel label = findLabel(content);
		if (label != null)
			label.setText(text);
	}

	static TextLabel findLabel(Widget w)
	{
		if (w instanceof TextLabel)
			return (TextLabel) w;
		if (w instanceof Panel)
		{
			List layers = ((Panel) w).getLayers();
			for (int i = 0; i < layers.size(); i++)
			{
				TextLabel label = findLabel((Widget) layers.get(i));
				if (label != null)
					return label;
			}
		}
		return null;
	}

	void draw(Graphics2D g, int px, int py, float a)
	{
		content.paint(g, px, py, a);
	}

	Widget copy()
	{
		BarBackground b = (BarBackground) super.copy();
		b.content = b.adopt(content);
		return b;
	}
}
