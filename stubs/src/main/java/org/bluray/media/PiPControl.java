/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.media;

import javax.media.Control;

public interface PiPControl extends Control {
	void selectStreamNumber(int num) throws StreamNotAvailableException;

	void setDisplay(boolean on);
}
