/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.havi.ui;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;

import host.Display;

/** Draws straight into the player's graphics plane, so it works with or without a window. */
public class HScene extends Container {
	public static final int NO_BACKGROUND_FILL = 0;
	public static final int BACKGROUND_FILL = 1;

	private int backgroundMode = NO_BACKGROUND_FILL;

	HScene() {
	}

	public void setBackgroundMode(int mode) {
		backgroundMode = mode;
	}

	public int getBackgroundMode() {
		return backgroundMode;
	}

	public Graphics getGraphics() {
		Graphics2D g = Display.getGraphicsPlane().createGraphics();
		g.translate(getX(), getY());
		g.clipRect(0, 0, getWidth(), getHeight());
		return g;
	}

	public void dispose() {
		removeAll();
		Display.detach(this);
	}
}
