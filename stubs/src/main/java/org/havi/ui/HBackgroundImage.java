/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

/** A still image file for the background plane; it is read when displayed. */
public class HBackgroundImage {
	final String filename;

	public HBackgroundImage(String filename) {
		this.filename = filename;
	}
}
