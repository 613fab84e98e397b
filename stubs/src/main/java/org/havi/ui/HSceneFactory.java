/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

import host.Display;

public class HSceneFactory {
	private static final HSceneFactory instance = new HSceneFactory();

	public static HSceneFactory getInstance() {
		return instance;
	}

	/** A scene over the part of the 1920x1080 screen the template asks for (all of it by default). */
	public HScene getBestScene(HSceneTemplate template) {
		HScreenDimension size = (HScreenDimension) template.preferences
				.get(Integer.valueOf(HSceneTemplate.SCENE_SCREEN_DIMENSION));
		HScreenPoint at = (HScreenPoint) template.preferences
				.get(Integer.valueOf(HSceneTemplate.SCENE_SCREEN_LOCATION));
		HScene scene = new HScene();
		scene.setBounds(at == null ? 0 : (int) (at.x * Display.WIDTH),
				at == null ? 0 : (int) (at.y * Display.HEIGHT),
				size == null ? Display.WIDTH : (int) (size.width * Display.WIDTH),
				size == null ? Display.HEIGHT : (int) (size.height * Display.HEIGHT));
		Display.attach(scene);
		return scene;
	}
}
