/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.media;

import javax.media.Control;

public interface SubtitlingControl extends Control {
	int[] listAvailableStreamNumbers();

	int getCurrentStreamNumber();

	void selectStreamNumber(int num) throws StreamNotAvailableException;

	boolean isSubtitlingOn();

	boolean setSubtitling(boolean on);
}
