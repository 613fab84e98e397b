/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.system;

import host.Registers;

/** The player's registers; the store and its defaults are in host.Registers. */
public class RegisterAccess {
	private static final RegisterAccess instance = new RegisterAccess();

	public static RegisterAccess getInstance() {
		return instance;
	}

	public int getPSR(int num) {
		return Registers.getPSR(num);
	}

	public int getGPR(int num) {
		return Registers.getGPR(num);
	}

	public void setGPR(int num, int value) {
		Registers.setGPR(num, value);
	}
}
