/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import host.Display;

public class HStillImageBackgroundConfiguration extends HBackgroundConfiguration {
	private final HBackgroundDevice device;

	HStillImageBackgroundConfiguration(HBackgroundDevice device) {
		this.device = device;
	}

	/** Shows the image on the background plane; the device must be reserved, as on a player. */
	public void displayImage(HBackgroundImage image) throws IOException,
			HPermissionDeniedException, HConfigurationException {
		if (device.getClient() == null)
			throw new HPermissionDeniedException("background device not reserved");
		BufferedImage picture = ImageIO.read(new File(image.filename));
		if (picture == null)
			throw new IOException("not an image: " + image.filename);
		Display.setBackground(picture);
	}
}
