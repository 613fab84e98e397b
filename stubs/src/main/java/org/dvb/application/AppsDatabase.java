/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.dvb.application;

import host.XletApp;

/** The applications the player knows; they are registered by the player (host.XletApp). */
public class AppsDatabase {
	private static final AppsDatabase instance = new AppsDatabase();

	public static AppsDatabase getAppsDatabase() {
		return instance;
	}

	/** Null for an application the player does not know. */
	public AppProxy getAppProxy(AppID id) {
		return XletApp.find(id);
	}
}
