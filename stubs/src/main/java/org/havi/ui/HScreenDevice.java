/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

public class HScreenDevice implements ResourceProxy {
	private ResourceClient client;

	/** Fails while another client holds the device. */
	public synchronized boolean reserveDevice(ResourceClient c) {
		if (client != null && client != c)
			return false;
		client = c;
		return true;
	}

	public synchronized void releaseDevice() {
		client = null;
	}

	public synchronized ResourceClient getClient() {
		return client;
	}
}
