/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package javax.tv.media;

import java.awt.Rectangle;

/** Where on the screen the video shows (destination); the video placeholder has no source part to cut. */
public class AWTVideoSize {
	private final Rectangle destination;

	public AWTVideoSize(Rectangle source, Rectangle destination) {
		this.destination = new Rectangle(destination);
	}

	public Rectangle getDestination() {
		return new Rectangle(destination);
	}
}
