/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

import java.awt.Dimension;

/** The player's one video plane, 1920x1080. */
public class HVideoDevice extends HScreenDevice {
	private static final Dimension FULL_HD = new Dimension(1920, 1080);

	private final HVideoConfiguration fullHd = new HVideoConfiguration();

	HVideoDevice() {
	}

	/** Null when the template requires a resolution the plane does not have. */
	public HVideoConfiguration getBestConfiguration(HVideoConfigTemplate template) {
		Object resolution = template.getPreferenceObject(HScreenConfigTemplate.PIXEL_RESOLUTION);
		if (resolution != null && !FULL_HD.equals(resolution))
			return null;
		return fullHd;
	}

	public boolean setVideoConfiguration(HVideoConfiguration configuration)
			throws HPermissionDeniedException, HConfigurationException {
		if (getClient() == null)
			throw new HPermissionDeniedException("video device not reserved");
		if (configuration != fullHd)
			throw new HConfigurationException("unsupported video configuration");
		return true;
	}
}
