package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A solid rectangle.
 */
public class ColorFill extends Widget
{
	private final Color color;

	public ColorFill(int width, int height, Color color)
	{
		super(width, height);
		this.color = color;
	}

	/** color is "#RRGGBB". */
	public ColorFill(int width, int height, String color)
	{
		this(width, height, Color.decode(color));
	}

	void draw(Graphics2D g, int px, int py, float a)
	{
		g.setColor(color);
		g.fillRect(px, py, width, height);
	}
}
