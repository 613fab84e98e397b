/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.storage;

/** Persistent storage and the binding unit data area are the folders named by dvb.persistent.root and bluray.bindingunit.root. */
public class StorageManager {
	private static final StorageManager instance = new StorageManager();

	public static StorageManager getInstance() {
		return instance;
	}

	public DataAreaInfo getPersistentDataAreaInfo() {
		return new DataAreaInfo() {
		};
	}

	public DataAreaInfo getBindingunitDataAreaInfo() {
		return new DataAreaInfo() {
		};
	}
}
