/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

/** A position as a fraction of the screen. */
public class HScreenPoint {
	public float x;
	public float y;

	public HScreenPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
