/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.dvb.application;

public interface AppProxy {
	int STARTED = 0;
	int DESTROYED = 1;
	int NOT_LOADED = 2;
	int PAUSED = 3;

	int getState();

	void start();
}
