/*
 * Title-bound xlet that reports its title's lifecycle to the messenger xlet over IXC. initXlet
 * stores the context and replaces the shared org ID with this xlet's dvb.org.id property.
 * startXlet sends type zero with the current title number, but only when the messenger's
 * application was already running. destroyXlet sends type one without that check. Remote and
 * binding failures are only logged.
 */
package com.lge.radius;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.bluray.system.RegisterAccess;

public class TitleBoundXlet implements Xlet {
	private static XletContext xletContext;

	public void initXlet(XletContext context) throws XletStateChangeException {
		xletContext = context;

		MessengerClient.log("In Init TitleBoundXlet_VAM!");

		// The org id is used to build the messenger lookup path.
		Object orgId = xletContext.getXletProperty("dvb.org.id");
		// This must run before any lookup, because both buildLookupPath and ensureAppStarted read
		// orgID.
		LookupNames.orgID = orgId.toString();
	}

	public void startXlet() throws XletStateChangeException {
		MessengerClient.log("This is TitleBoundXlet_VAM starting!");

		try {
			int titleNumber = getTitleNumber();
			// If the application had to be started, this start sends no message.
			if (MessengerClient.ensureAppStarted()) {
				IXletMessenger messenger = MessengerClient
						.lookupMessenger(xletContext);
				messenger.deliverMessage(ResultCodes.ZERO_CODE, titleNumber);
			}
		} catch (RemoteException e) {
			MessengerClient.log("Remote calling exception for SMX " + e);
		} catch (NotBoundException e) {
			MessengerClient.log("No such messenger in IXC" + e);
		}
	}

	public void pauseXlet() {
	}

	public void destroyXlet(boolean unconditional)
			throws XletStateChangeException {

		try {
			MessengerClient.log("Destroy TitleBoundXlet_VAM called!");
			int titleNumber = getTitleNumber();
			IXletMessenger messenger = MessengerClient
					.lookupMessenger(xletContext);
			messenger.deliverMessage(ResultCodes.ONE_CODE, titleNumber);

		} catch (RemoteException e) {
			MessengerClient.log("Remote calling exception for SMX " + e);
		} catch (NotBoundException e) {
			MessengerClient.log("No such messenger in IXC" + e);
		}
	}

	public int getTitleNumber() {
		// PSR 4 holds the current title number
		return RegisterAccess.getInstance().getPSR(4);
	}

}
