package unnamed;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/**
 * A named text style: a java.awt font and a colour (FontLoader's table gives both).
 */
public class Font
{
	private static final BufferedImage MEASURE = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);

	private final java.awt.Font awtFont;
	private final Color color;
	private final FontMetrics metrics;

	public Font(java.awt.Font awtFont, Color color)
	{
		this.awtFont = awtFont;
		this.color = color;
		metrics = MEASURE.getGraphics().getFontMetrics(awtFont);
	}

	public static Font get(String name)
	{
		return FontLoader.loadFont(name);
	}

	java.awt.Font getAwtFont()
	{
		return awtFont;
	}

	Color getColor()
	{
		return color;
	}

	FontMetrics getMetrics()
	{
		return metrics;
	}
}
