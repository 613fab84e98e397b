/*
 * Maps file names onto a storage area at rootDir/orgId, adding Region.APP_ID for ni or
 * Region.DISC_ID for BindingUnitStorage when the append flag is set. resolveFile is the gate: it
 * throws StorageException when isAvailable is false and, except for ni, enforces the name limits.
 * createFile, openWriter and resolvePath call it first and then build on the same path.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

import org.bluray.storage.DataAreaInfo;
import org.bluray.storage.StorageManager;

public abstract class StorageBase
{
	protected String rootDir = null;

	protected StorageManager storage = StorageManager.getInstance();

	/**
	 * Set by the subclass getInstance after construction; while it is null, concatenation puts the
	 * text null into paths.
	 */
	protected String orgId = null;

	public abstract DataAreaInfo getDataAreaInfo();

	/**
	 * With append true on BindingUnitStorage the result is rootDir/orgId/DISC_ID/fileName; with
	 * append false on either subclass it is rootDir/orgId/fileName. Only the ni branch creates the
	 * directory here.
	 */
	public File resolveFile(String fileName, boolean append) throws InvalidFileNameException, StorageException
	{
		// Runs before any directory is made, so an unavailable area throws without touching disk.
		checkAccess(new File(fileName));

		String path = this.rootDir + File.separator + orgId;
		if (append)
		{
			if (this instanceof ni)
			{
				path += File.separator + Region.APP_ID;
				File dir = new File(path);
				if (!dir.exists())
				{
					dir.mkdirs();
				}
			}
			else if (this instanceof BindingUnitStorage)
			{
				path += File.separator + Region.DISC_ID;
			}
		}
		Log.log(File.separator + fileName, 40);
		return new File(path, fileName);
	}

	private void checkAccess(File file) throws InvalidFileNameException, StorageException
	{
		if (!isAvailable())
		{
			throw new StorageException("Device not ready or unavailable");
		}
		validateFileName(file);
	}

	private void validateFileName(File file)
	{
		if ((this instanceof ni))
		{
			return;
		}

		// getName keeps only the last path component, so directory parts of fileName are not
		// checked.
		String fileName = file.getName();
		if (fileName != null)
		{
			// Consecutive dots give no empty tokens. For example, save.dat passes, savegame1.dat
			// fails on nine characters, data.json fails on a four-character extension, a.b.c fails
			// as illegal, and .dat counts dat as the base name.
			StringTokenizer st = new StringTokenizer(fileName, ".", false);

			int count = 0;
			while (st.hasMoreTokens())
			{
				if (count == 0)
				{
					if (st.nextToken().length() > 8)
					{
						throw new InvalidFileNameException("Filename length should be less than or equal 8 characters");
					}
				}
				else if (count == 1)
				{
					if (st.nextToken().length() > 3)
					{
						throw new InvalidFileNameException("Extension length should be less than or equal 3 characters");
					}
				}
				else
				{
					throw new InvalidFileNameException("Illegal filename");
				}
				count++;
			}
		}
	}

	/**
	 * Creation errors are only logged, so the returned File may not exist.
	 */
	public File createFile(String target, boolean append) throws InvalidFileNameException, StorageException
	{
		File targetFile = resolveFile(target, append);
		if (!targetFile.exists())
		{
			try
			{
				if (!targetFile.getParentFile().exists())
				{
					targetFile.getParentFile().mkdirs();
				}
				targetFile.createNewFile();
			}
			catch (Exception e)
			{
				Log.log("Create File Exception: " + e.toString(), 100);
				e.printStackTrace();
			}
		}
		return targetFile;
	}

	/**
	 * resolveFile runs only for its checks; its result is discarded. appendToFile is passed to
	 * FileWriter as the append flag.
	 */
	public FileWriter openWriter(String fileName, boolean append, boolean appendToFile) throws IOException
	{
		resolveFile(fileName, append);
		// Repeats the path logic of resolveFile; the two must stay in step.
		String path = this.rootDir + File.separator + orgId;
		if (append)
		{
			if (this instanceof ni)
			{
				path += File.separator + Region.APP_ID;
			}
			else if (this instanceof BindingUnitStorage)
			{
				path += File.separator + Region.DISC_ID;
			}
		}
		Log.ensureDirectory(path);
		return new FileWriter(path + File.separator + fileName, appendToFile);
	}

	/**
	 * Always appends the APP_ID or DISC_ID level.
	 */
	public File resolveAppFile(String appFileName) throws InvalidFileNameException, StorageException
	{
		return resolveFile(appFileName, true);
	}

	public String resolvePath(String fileName, boolean append) throws InvalidFileNameException, StorageException
	{
		resolveFile(fileName, append);
		String path = this.rootDir + File.separator + orgId;
		if (append)
		{
			if (this instanceof ni)
			{
				path += File.separator + Region.APP_ID;
			}
			else if (this instanceof BindingUnitStorage)
			{
				path += File.separator + Region.DISC_ID;
			}
		}
		Log.ensureDirectory(path);
		return path + File.separator + fileName;
	}

	/**
	 * Skips the availability and name checks and creates no directory.
	 */
	public String getBasePath(boolean append)
	{
		String path = this.rootDir + File.separator + orgId;
		if (append)
		{
			if (this instanceof ni)
			{
				path += File.separator + Region.APP_ID;
			}
			else if (this instanceof BindingUnitStorage)
			{
				path += File.separator + Region.DISC_ID;
			}
		}
		return path;
	}

	public boolean isAvailable()
	{
		return true;
	}
}
