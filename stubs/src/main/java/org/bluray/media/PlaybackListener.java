/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.media;

import java.util.EventListener;

public interface PlaybackListener extends EventListener {
	void markReached(PlaybackMarkEvent event);
}
