/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.net;

import javax.tv.locator.Locator;

/** A disc locator; only the title form "bd://n" is read here. */
public class BDLocator implements Locator {
	private final String url;

	public BDLocator(String url) {
		this.url = url;
	}

	/** The title number, -1 when the locator names none. */
	public int getTitleNumber() {
		try {
			String rest = url.substring("bd://".length());
			int dot = rest.indexOf('.');
			return Integer.parseInt(dot < 0 ? rest : rest.substring(0, dot));
		} catch (RuntimeException e) {
			return -1;
		}
	}
}
