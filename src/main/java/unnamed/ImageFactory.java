package unnamed;

import java.awt.Container;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Makes and loads images and keeps the loaded ones cached by file.
 */
public class ImageFactory
{
	private static Container target;
	/** Image to the file it came from. */
	private static final Map cache = new HashMap();
	private static final Map byPath = new HashMap();

	public static void setTarget(Container container)
	{
		target = container;
	}

	/** An ARGB image, so transparent areas show what lies under it. */
	public static Image createImage(int width, int height)
	{
		return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	/** The image in a file, read once. */
	static synchronized Image loadImage(String path) throws IOException
	{
		Image image = (Image) byPath.get(path);
		if (image == null)
		{
			image = ImageIO.read(new File(path));
			if (image == null)
				throw new IOException("not an image: " + path);
			byPath.put(path, image);
			cache.put(image, path);
		}
		return image;
	}

	public static synchronized void release(Image image)
	{
		image.flush();
		Object path = cache.remove(image);
		if (path != null)
			byPath.remove(path);
	}

	public static synchronized void releaseImages()
	{
		for (Iterator i = cache.keySet().iterator(); i.hasNext();)
			((Image) i.next()).flush();
		cache.clear();
		byPath.clear();
	}

	public static Map getImageCache()
	{
		return cache;
	}

	/** Bytes the cached images take, 4 per pixel. */
	public static synchronized long getCacheSize()
	{
		long size = 0;
		for (Iterator i = cache.keySet().iterator(); i.hasNext();)
		{
			Image image = (Image) i.next();
			size += 4L * image.getWidth(null) * image.getHeight(null);
		}
		return size;
	}
}
