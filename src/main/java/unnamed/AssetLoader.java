package unnamed;

/**
 * Image widgets by asset name: the file resources.xml names for it (Region.resourceRepo), else
 * Region.RESOURCES_PATH + name + ".png". Every call returns a new widget over the cached image.
 */
public class AssetLoader
{
	public static ImageAsset loadImage(String name)
	{
		String path = Region.resourceRepo == null ? null : Region.resourceRepo.getPath(name);
		if (path == null)
			path = Region.RESOURCES_PATH + name + ".png";
		try
		{
			return new ImageAsset(ImageFactory.loadImage(path));
		}
		catch (java.io.IOException e)
		{
			throw new IllegalArgumentException("image " + name + ": " + e.getMessage());
		}
	}

	public static ImageAsset getImage(String name)
	{
		return loadImage(name);
	}

	public static ImageAsset loadAsset(String name)
	{
		return loadImage(name);
	}

	public static ImageAsset load(String name)
	{
		return loadImage(name);
	}

	/** null when the image cannot be had. */
	public static Widget loadWidget(String name)
	{
		try
		{
			return loadImage(name);
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}
}
