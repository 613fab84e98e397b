/* Stands in for the BD-Touch SDK (companion-device control): in memory, no network. */
package com.netblender.bdtouch;

/** The application's answer to a command, with an optional JSON body. */
public class BDTouchCustomResponse {
	private final boolean success;
	private final String json;

	public BDTouchCustomResponse(boolean success) {
		this(success, null);
	}

	public BDTouchCustomResponse(boolean success, String json) {
		this.success = success;
		this.json = json;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getJson() {
		return json;
	}
}
