/*
 * Constant sizes for PC runs: 536870912 bytes is 512 MiB free out of 1073741824 bytes, which is 1
 * GiB total.
 */
package unnamed;

import org.bluray.storage.DataAreaInfo;

public class FixedDataAreaInfo implements DataAreaInfo
{

	public FixedDataAreaInfo()
	{
	}

	public long getFreeSpace()
	{
		return 536870912L;
	}

	public long getTotalSpace()
	{
		return 1073741824L;
	}
}
