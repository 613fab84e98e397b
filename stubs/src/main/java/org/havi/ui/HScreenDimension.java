/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

/** A size as a fraction of the screen. */
public class HScreenDimension {
	public float width;
	public float height;

	public HScreenDimension(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
