/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

public class HScreen {
	private static final HScreen defaultScreen = new HScreen();

	private final HVideoDevice videoDevice = new HVideoDevice();
	private final HBackgroundDevice backgroundDevice = new HBackgroundDevice();

	public static HScreen getDefaultHScreen() {
		return defaultScreen;
	}

	public HVideoDevice getDefaultHVideoDevice() {
		return videoDevice;
	}

	public HBackgroundDevice getDefaultHBackgroundDevice() {
		return backgroundDevice;
	}
}
