/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

/** The background plane; it shows still images. */
public class HBackgroundDevice extends HScreenDevice {
	private final HStillImageBackgroundConfiguration configuration = new HStillImageBackgroundConfiguration(
			this);

	HBackgroundDevice() {
	}

	public HBackgroundConfiguration getCurrentConfiguration() {
		return configuration;
	}
}
