package unnamed;

import java.awt.Graphics2D;
import java.awt.Image;

/**
 * One image, drawn stretched to the widget's size (its natural size unless setSize changes it).
 * Each load makes a new widget; widgets may share the cached Image.
 */
public class ImageAsset extends Widget
{
	private final Image image;

	public ImageAsset(Image image)
	{
		super(image.getWidth(null), image.getHeight(null));
		this.image = image;
	}

	void draw(Graphics2D g, int px, int py, float a)
	{
		g.drawImage(image, px, py, width, height, null);
	}
}
