package unnamed;

/**
 * The special features page's name for AssetLoader.loadImage.
 */
public class ImageLibrary
{
	public static ImageAsset get(String name)
	{
		return AssetLoader.loadImage(name);
	}
}
