/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

import java.util.HashMap;
import java.util.Map;

public abstract class HScreenConfigTemplate {
	public static final int REQUIRED = 1;
	public static final int PIXEL_RESOLUTION = 8;

	private final Map<Integer, Object> preferences = new HashMap<Integer, Object>();

	public void setPreference(int preference, Object object, int priority) {
		preferences.put(Integer.valueOf(preference), object);
	}

	public Object getPreferenceObject(int preference) {
		return preferences.get(Integer.valueOf(preference));
	}
}
