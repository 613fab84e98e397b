/*
 * Holds the shared names used to build the IXC path under which the messenger object is looked up.
 */
package com.lge.radius;

public class LookupNames {
	public static String orgID = "7fff3630";
	private static final String messengerName = "Messenger";

	public static final String messengerAppId = "4003";

	public static final int menuTitleCode = 88;

	public static String getMessengerName() {

		return messengerName;
	}

	public static String buildLookupPath(String appId) {
		MessengerClient.log("Lookup value is: " + "/" + orgID + "/" + appId
				+ "/" + messengerName);
		// With the default values this returns "/7fff3630/4003/Messenger".
		return "/" + orgID + "/" + appId + "/" + messengerName;
	}

}
