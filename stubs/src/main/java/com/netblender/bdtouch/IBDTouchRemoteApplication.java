/* Stands in for the BD-Touch SDK (companion-device control): in memory, no network. */
package com.netblender.bdtouch;

import java.util.Properties;

/** A signed-in companion application. */
public interface IBDTouchRemoteApplication {
	String getSessionKey();

	void Send(Properties message);
}
