/*
 * Finds the remote messenger through the IXC registry and caches it, checks in the application
 * database whether the messenger's application is running, and writes log text to the DVB test
 * log. The lookup path comes from LookupNames, so orgID must hold its final value before the first
 * lookup. Callers check ensureAppStarted before messaging, because a just-started application may
 * not have bound its messenger yet.
 */
package com.lge.radius;

import java.io.IOException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import javax.tv.xlet.XletContext;

import org.dvb.application.AppID;
import org.dvb.application.AppProxy;
import org.dvb.application.AppsDatabase;
import org.dvb.io.ixc.IxcRegistry;
import org.dvb.test.DVBTest;

public class MessengerClient {
	private static IXletMessenger messenger;

	public static IXletMessenger lookupMessenger(XletContext context)
			throws RemoteException, NotBoundException {

		// Only the first successful lookup reaches the registry; later calls return the cached
		// proxy.
		if (messenger == null) {
			String remoteAppId = LookupNames.messengerAppId;

			String path = LookupNames.buildLookupPath(remoteAppId);
			messenger = (IXletMessenger) IxcRegistry.lookup(context, path);
		}

		if (messenger == null)
			log("smxMessenger is NULL!!!");
		else
			log("smxMessenger is NOT NULL!");

		return messenger;
	}

	public static boolean ensureAppStarted() {
		AppsDatabase db = AppsDatabase.getAppsDatabase();

		// Both IDs are parsed as hexadecimal, so orgID must be a hex string, or parseInt throws
		// NumberFormatException.
		AppID lookupID = new AppID(Integer.parseInt(LookupNames.orgID, 16),
				Integer.parseInt(LookupNames.messengerAppId, 16));
		AppProxy proxy = db.getAppProxy(lookupID);
		int SMX_State = proxy.getState();
		// Any state other than these two starts the application and returns false, so the caller
		// sends nothing on this pass.
		if (SMX_State != 0 && SMX_State != 3) {

			log("SMX_State != AppProxy.STARTED " + SMX_State);

			proxy.start();
			log("Called start application");

			return false;
		}

		return true;
	}

	public static void log(String msg) {
		// Only an IOException from the log call is swallowed.
		try {
			DVBTest.log(msg, 0);
		} catch (IOException e) {
			// logging failures are ignored
		}
	}
}
