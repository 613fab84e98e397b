/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package javax.tv.media;

import javax.media.Control;

public interface AWTVideoSizeControl extends Control {
	boolean setSize(AWTVideoSize size);
}
