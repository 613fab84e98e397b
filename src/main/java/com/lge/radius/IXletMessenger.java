/*
 * Remote interface that lets one xlet send another a numeric message type and value.
 */
package com.lge.radius;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IXletMessenger extends Remote {

	public void deliverMessage(int type, int value) throws RemoteException;

}
