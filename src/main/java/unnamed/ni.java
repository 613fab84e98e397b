package unnamed;

import org.bluray.storage.DataAreaInfo;

/**
 * Persistent storage whose file names are never length-checked, unlike other StorageBase
 * subclasses.
 */
public class ni extends StorageBase
{
	protected static ni instance = null;

	protected ni()
	{
		// On PC, any os.name containing "mac" in any case selects the Mac path; every other osName
		// gets the Windows path.
		if (Region.isOnPC)
		{
			String osName = System.getProperty("os.name");
			if (null != osName && osName.toLowerCase().indexOf("mac") > -1)
			{
				// For Mac osName X
				rootDir = "/tmp/bluraydisc";
			}
			else
			{
				// For windows 
				rootDir = "c:\\bluraydisc";
			}
		}
		else
		{
			rootDir = System.getProperty("dvb.persistent.root");
		}

		Log.ensureDirectory(rootDir);
	}

	public static ni getInstance()
	{
		if (null == instance)
		{
			instance = new ni();
			// orgId is assigned only after construction, so the constructor must not build paths
			// from it.
			instance.orgId = Region.ORG_ID;
		}
		return instance;
	}

	public DataAreaInfo getDataAreaInfo()
	{
		if (Region.isOnPC)
		{
			return new FixedDataAreaInfo();
		}
		else
		{
			return storage.getPersistentDataAreaInfo();
		}
	}
}
