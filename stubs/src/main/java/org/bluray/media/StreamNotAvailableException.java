/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.media;

public class StreamNotAvailableException extends Exception {
	public StreamNotAvailableException(String message) {
		super(message);
	}
}
