/* Stands in for the BD-Touch SDK (companion-device control): in memory, no network. */
package com.netblender.bdtouch;

import java.util.Properties;

/** The disc application the service drives. */
public interface IBDTouchApplication {
	boolean allowLogin(IBDTouchRemoteApplication remote);

	BDTouchCustomResponse handleCustomResponse(String commandName, Properties arguments);

	void remoteApplicationSignOff(IBDTouchRemoteApplication remote);
}
