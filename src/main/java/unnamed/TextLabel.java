package unnamed;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Text in a Font, one line per "\n", aligned in its box (left/top unless set) and clipped to it.
 */
public class TextLabel extends Widget
{
	public static final int ALIGN_TOP = 0;
	public static final int ALIGN_CENTER = 1;
	public static final int HORIZONTAL_CENTER = 1;
	public static final int VERTICAL_CENTER = 1;
	public static final int ALIGN_HORIZONTAL = 1;
	public static final int ALIGN_VERTICAL = 1;

	private String text;
	private final Font font;
	private int horizontalAlignment = 0;
	private int verticalAlignment = ALIGN_TOP;

	public TextLabel(String text, Font font, int width, int height)
	{
		super(width, height);
		this.text = text;
		this.font = font;
	}

	/** Sized to the text. */
	public TextLabel(String text, Font font)
	{
		this(text, font, 0, 0);
		Rectangle r = getTextBounds();
		setSize(r.width, r.height);
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setHorizontalAlignment(int alignment)
	{
		horizontalAlignment = alignment;
	}

	public void setVerticalAlignment(int alignment)
	{
		verticalAlignment = alignment;
	}

	public void setAlignment(int horizontal, int vertical)
	{
		horizontalAlignment = horizontal;
		verticalAlignment = vertical;
	}

	private String[] lines()
	{
		return (text == null ? "" : text).split("\n", -1);
	}

	/** The laid-out text, in the label's own coordinates. */
	public Rectangle getTextBounds()
	{
		FontMetrics fm = font.getMetrics();
		String[] lines = lines();
		int w = 0;
		for (int i = 0; i < lines.length; i++)
			w = Math.max(w, fm.stringWidth(lines[i]));
		int h = lines.length * fm.getHeight();
		int tx = horizontalAlignment == ALIGN_CENTER ? (width - w) / 2 : 0;
		int ty = verticalAlignment == VERTICAL_CENTER ? (height - h) / 2 : 0;
		return new Rectangle(tx, ty, w, h);
	}

	/** Top of the text in the parent's coordinates. */
	public int getTextY()
	{
		return y + getTextBounds().y;
	}

	void draw(Graphics2D g, int px, int py, float a)
	{
		FontMetrics fm = font.getMetrics();
		Rectangle r = getTextBounds();
		String[] lines = lines();
		g.clipRect(px, py, width, height);
		g.setFont(font.getAwtFont());
		g.setColor(font.getColor());
		for (int i = 0; i < lines.length; i++)
		{
			int lx = horizontalAlignment == ALIGN_CENTER ? (width - fm.stringWidth(lines[i])) / 2 : 0;
			g.drawString(lines[i], px + lx, py + r.y + i * fm.getHeight() + fm.getAscent());
		}
	}
}
