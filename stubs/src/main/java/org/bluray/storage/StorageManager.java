/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.storage;

import java.io.File;

/** Persistent storage and the binding unit data area are the folders named by dvb.persistent.root and bluray.bindingunit.root. */
public class StorageManager {
	private static final StorageManager instance = new StorageManager();

	public static StorageManager getInstance() {
		return instance;
	}

	public DataAreaInfo getPersistentDataAreaInfo() {
		return new FolderArea("dvb.persistent.root");
	}

	public DataAreaInfo getBindingunitDataAreaInfo() {
		return new FolderArea("bluray.bindingunit.root");
	}

	/** The real free and total space of the folder's file system (0 when the property is unset). */
	private static class FolderArea implements DataAreaInfo {
		private final String property;

		FolderArea(String property) {
			this.property = property;
		}

		private File folder() {
			String root = System.getProperty(property);
			return root == null ? null : new File(root);
		}

		public long getFreeSpace() {
			File f = folder();
			return f == null ? 0 : f.getFreeSpace();
		}

		public long getTotalSpace() {
			File f = folder();
			return f == null ? 0 : f.getTotalSpace();
		}
	}
}
