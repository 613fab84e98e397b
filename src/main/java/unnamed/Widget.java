package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Anything drawable: position in its parent's coordinates, size, opacity (also called alpha),
 * scale about its centre and visibility. Owners paint their inner widgets through paint().
 */
public class Widget implements Cloneable
{
	protected int x, y, width, height;
	protected float opacity = 1f;
	protected float scale = 1f;
	protected boolean visible = true;
	protected Widget parent;

	public Widget(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public void setPosition(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setX(int x)
	{
		this.x = x;
	}

	public void setY(int y)
	{
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getLeft()
	{
		return x;
	}

	public int getTop()
	{
		return y;
	}

	public void translate(int dx, int dy)
	{
		x += dx;
		y += dy;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	/** Bounds in the parent's coordinates. */
	public Rectangle getBounds()
	{
		return new Rectangle(x, y, width, height);
	}

	public void setOpacity(float opacity)
	{
		this.opacity = Math.max(0f, Math.min(1f, opacity));
	}

	public float getOpacity()
	{
		return opacity;
	}

	public void setAlpha(float alpha)
	{
		setOpacity(alpha);
	}

	public float getAlpha()
	{
		return opacity;
	}

	public void setScale(float scale)
	{
		this.scale = scale;
	}

	public float getScale()
	{
		return scale;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public Widget getParent()
	{
		return parent;
	}

	void setParent(Widget parent)
	{
		this.parent = parent;
	}

	/**
	 * Paints this widget with its origin at (ox + x, oy + y) and opacity parentOpacity times its
	 * own; a hidden, transparent or zero-scale widget paints nothing.
	 */
	void paint(Graphics2D g, int ox, int oy, float parentOpacity)
	{
		float a = parentOpacity * opacity;
		if (!visible || a <= 0f || scale <= 0f)
			return;
		int px = ox + x, py = oy + y;
		Graphics2D g2 = (Graphics2D) g.create();
		try
		{
			if (scale != 1f)
			{
				g2.translate(px + width / 2.0, py + height / 2.0);
				g2.scale(scale, scale);
				g2.translate(-(px + width / 2.0), -(py + height / 2.0));
			}
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, a));
			draw(g2, px, py, a);
		}
		finally
		{
			g2.dispose();
		}
	}

	/** Draws the content at (px, py); g already carries the opacity a. */
	void draw(Graphics2D g, int px, int py, float a)
	{
	}

	/** A copy of this widget with copies of the widgets it owns, not yet in any parent. */
	Widget copy()
	{
		try
		{
			Widget w = (Widget) super.clone();
			w.parent = null;
			return w;
		}
		catch (CloneNotSupportedException e)
		{
			throw new RuntimeException(e.toString());
		}
	}

	/** Copies an owned widget and makes this widget its parent. */
	Widget adopt(Widget child)
	{
		if (child == null)
			return null;
		Widget c = child.copy();
		c.parent = this;
		return c;
	}
}
