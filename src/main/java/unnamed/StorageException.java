/*
 * Checked IOException, thrown when the storage area reports itself unavailable.
 */
package unnamed;

import java.io.IOException;

public class StorageException extends IOException
{

	private static final long serialVersionUID = -6235201889509807978L;

	public StorageException(String message)
	{
		super(message);
	}
}
