package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

/**
 * Fonts by name: the player's default face (Region.DEFAULT_FONT_NAME) at the size and colour the
 * name table gives. "_s" is the normal look, "_a" the active look, "_sdr" the SDR variant.
 */
public class FontLoader
{
	private static final Object[][] TABLE = {
		{ "text_large_s", new Integer(28), Color.white },
		{ "text_large_a", new Integer(28), new Color(0xFFC200) },
		{ "text_large_s_sdr", new Integer(28), new Color(0xDCDCDC) },
		{ "text_large_a_sdr", new Integer(28), new Color(0xE0B000) },
		{ "text_small_s", new Integer(24), Color.white },
		{ "text_small_a", new Integer(24), new Color(0xFFC200) },
		{ "sliderfont", new Integer(21), Color.white },
	};

	private static final Map fonts = new HashMap();

	public static synchronized BitmapFont getFont(String name)
	{
		BitmapFont font = (BitmapFont) fonts.get(name);
		if (font == null)
		{
			int size = 24;
			Color color = Color.white;
			for (int i = 0; i < TABLE.length; i++)
				if (TABLE[i][0].equals(name))
				{
					size = ((Integer) TABLE[i][1]).intValue();
					color = (Color) TABLE[i][2];
				}
			font = new BitmapFont(new java.awt.Font(Region.DEFAULT_FONT_NAME, java.awt.Font.PLAIN, size), color);
			fonts.put(name, font);
		}
		return font;
	}

	public static BitmapFont loadFont(String name)
	{
		return getFont(name);
	}

	public static BitmapFont load(String name)
	{
		return getFont(name);
	}
}
