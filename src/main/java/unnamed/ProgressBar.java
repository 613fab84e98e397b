package unnamed;

import java.awt.Graphics2D;

/**
 * A control showing its fill image cut at the progress, a value from 0 to 1.
 */
public class ProgressBar extends MenuButton
{
	private final ImageAsset fill;
	private float progress;

	public ProgressBar(String id, int width, int height, ImageAsset fill)
	{
		super(id, width, height);
		this.fill = fill;
		fill.setParent(this);
	}

	public void setProgress(float progress)
	{
		this.progress = Math.max(0f, Math.min(1f, progress));
	}

	public void setValue(float value)
	{
		setProgress(value);
	}

	public void setValue(Float value)
	{
		setProgress(value.floatValue());
	}

	void draw(Graphics2D g, int px, int py, float a)
	{
		g.clipRect(px, py, Math.round(width * progress), height);
		fill.paint(g, px, py, a);
	}
}
