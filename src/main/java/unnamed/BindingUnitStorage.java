/*
 * Singleton storage for the binding unit area. On PC it uses a fixed directory and
 * FixedDataAreaInfo sizes; elsewhere the root comes from a system property and the sizes from the
 * platform StorageManager.
 */
package unnamed;

import org.bluray.storage.DataAreaInfo;

public class BindingUnitStorage extends StorageBase
{
	protected static BindingUnitStorage instance = null;

	protected BindingUnitStorage()
	{
		if (Region.isOnPC)
		{
			rootDir = "c:\\bluraydisc\\buda";
		}
		else
		{
			rootDir = System.getProperty("bluray.bindingunit.root");
		}
	}

	public static BindingUnitStorage getInstance()
	{
		if (null == instance)
		{
			instance = new BindingUnitStorage();
			// orgId is assigned only after construction, so the constructor must not rely on it.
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
			return storage.getBindingunitDataAreaInfo();
		}
	}

	public boolean isAvailable()
	{
		if (Region.isOnPC)
			return true;
		else
		{
			String level = System.getProperty("bluray.localstorage.level");
			Log.log("Binding unit level is:" + level, 40);

			if (null == level)
				return false;
			// Only a level other than null, -1 and 0 counts as available.
			if ("-1".equals(level))
			{
				return false;
			}
			else if ("0".equals(level))
			{
				return false;
			}
			else
				return true;
		}
	}
}
