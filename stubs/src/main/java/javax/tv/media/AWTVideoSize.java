/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package javax.tv.media;

import java.awt.Rectangle;

/** Which part of the video (source) shows where on the screen (destination). */
public class AWTVideoSize {
	private final Rectangle source;
	private final Rectangle destination;

	public AWTVideoSize(Rectangle source, Rectangle destination) {
		this.source = new Rectangle(source);
		this.destination = new Rectangle(destination);
	}

	public Rectangle getSource() {
		return new Rectangle(source);
	}

	public Rectangle getDestination() {
		return new Rectangle(destination);
	}
}
