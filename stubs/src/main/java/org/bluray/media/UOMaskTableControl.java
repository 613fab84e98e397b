/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.media;

import javax.media.Control;

public interface UOMaskTableControl extends Control {
	/** Indexed by user operation number; true where the playlist masks it. */
	boolean[] getMaskedUOTable();
}
