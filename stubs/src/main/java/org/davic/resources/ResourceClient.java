/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.davic.resources;

public interface ResourceClient {
	boolean requestRelease(ResourceProxy proxy, Object requestData);

	void release(ResourceProxy proxy);

	void notifyRelease(ResourceProxy proxy);
}
