/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

public class HPermissionDeniedException extends Exception {
	public HPermissionDeniedException(String message) {
		super(message);
	}
}
