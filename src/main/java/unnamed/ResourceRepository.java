package unnamed;

/**
 * The disc's resources by name (Region.resourceRepo). Once they are loaded, the open pages get
 * onResourceLoadingComplete; until then the playback menu holds start-up behind the loader.
 */
public class ResourceRepository implements Runnable
{
	private final ResourceMap resources;

	public ResourceRepository(ResourceMap resources)
	{
		this.resources = resources;
	}

	/**
	 * The file of a named resource under Region.RESOURCES_PATH, or null when the list lacks it.
	 */
	public String getPath(String name)
	{
		String file = (String) resources.get(name);
		return file == null ? null : Region.RESOURCES_PATH + file;
	}

	/**
	 * true (progressive loading): the listed images are preloaded on a thread while start-up goes
	 * on. false: they are preloaded now, behind the loader. Each reports progress, then the pages
	 * get onResourceLoadingComplete.
	 */
	public void preload(boolean progressive)
	{
		if (progressive)
			new Thread(this, "ResourceLoader").start();
		else
			run();
	}

	public void run()
	{
		Object[] names = resources.keySet().toArray();
		for (int i = 0; i < names.length; i++)
		{
			try
			{
				AssetLoader.loadImage((String) names[i]);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			EventManager.getInstance().dispatchEvent(
					new Float((i + 1) / (float) names.length), "onResourceProgressUpdated");
		}
		EventManager.getInstance().dispatchEvent(null, "onResourceLoadingComplete");
	}

	/**
	 * Drops the list at teardown.
	 */
	public void flush()
	{
		resources.clear();
	}
}
