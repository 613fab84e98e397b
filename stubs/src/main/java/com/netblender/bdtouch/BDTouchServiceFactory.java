/* Stands in for the BD-Touch SDK (companion-device control): in memory, no network. */
package com.netblender.bdtouch;

public class BDTouchServiceFactory {
	/** The project name only names the service to companions on a network, which there is none of here. */
	public static IBDTouchService create(IBDTouchApplication app, String projectName) {
		return new LocalBDTouchService(app);
	}
}
