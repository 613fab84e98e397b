package unnamed;

import java.awt.Color;

/**
 * The font type FontLoader hands out; drawn from a java.awt font, no glyph sheets.
 */
public class BitmapFont extends Font
{
	public BitmapFont(java.awt.Font awtFont, Color color)
	{
		super(awtFont, color);
	}
}
