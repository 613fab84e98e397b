package com.lge.radius.xlet;

import unnamed.ThreeDSupport;

/**
 * The part of the menu xlet's lifecycle that only discs other than UHD have. Those are the discs
 * that may carry 3D, so the player's 3D capabilities are read at init, where UHD discs read their
 * player features instead.
 */
public class LegacyXlet {

	private final StandardMenuXlet xlet;

	public LegacyXlet(StandardMenuXlet xlet) {
		this.xlet = xlet;
	}

	public void init() {
		ThreeDSupport.apply3DCapabilities();
	}

	public void startXlet() {
	}

	public void pauseXlet() {
	}

	/**
	 * Runs after the scene is disposed, so it must not touch Screen or images.
	 */
	public void destroyXlet(boolean force) {
	}
}
