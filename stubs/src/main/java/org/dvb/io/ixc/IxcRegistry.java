/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.dvb.io.ixc;

import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.tv.xlet.XletContext;

/**
 * One in-process registry shared by every xlet: objects are bound under
 * "/" + dvb.org.id + "/" + dvb.app.id + "/" + name of the binding xlet, and a lookup hands back the
 * bound object itself.
 */
public class IxcRegistry {
	private static final Map<String, Remote> bound = new HashMap<String, Remote>();

	public static synchronized void bind(XletContext xc, String name, Remote obj)
			throws AlreadyBoundException {
		String path = path(xc, name);
		if (bound.containsKey(path))
			throw new AlreadyBoundException(path);
		bound.put(path, obj);
	}

	public static synchronized void unbind(XletContext xc, String name) throws NotBoundException {
		String path = path(xc, name);
		if (bound.remove(path) == null)
			throw new NotBoundException(path);
	}

	public static synchronized Remote lookup(XletContext xc, String path)
			throws NotBoundException, RemoteException {
		Remote obj = bound.get(path);
		if (obj == null)
			throw new NotBoundException(path);
		return obj;
	}

	private static String path(XletContext xc, String name) {
		return "/" + xc.getXletProperty("dvb.org.id") + "/" + xc.getXletProperty("dvb.app.id")
				+ "/" + name;
	}
}
