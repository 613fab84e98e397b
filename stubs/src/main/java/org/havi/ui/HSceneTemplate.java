/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

import java.util.HashMap;
import java.util.Map;

public class HSceneTemplate {
	public static final int REQUIRED = 1;
	public static final int SCENE_SCREEN_DIMENSION = 4;
	public static final int SCENE_SCREEN_LOCATION = 8;

	final Map<Integer, Object> preferences = new HashMap<Integer, Object>();

	public void setPreference(int preference, Object object, int priority) {
		preferences.put(Integer.valueOf(preference), object);
	}
}
