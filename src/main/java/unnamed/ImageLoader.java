package unnamed;

/**
 * The slider page's name for AssetLoader.loadImage.
 */
public class ImageLoader
{
	public static ImageAsset load(String name)
	{
		return AssetLoader.loadImage(name);
	}
}
