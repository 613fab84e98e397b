/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.ti;

public class DiscManager {
	private static final DiscManager instance = new DiscManager();

	public static DiscManager getDiscManager() {
		return instance;
	}

	/** The inserted disc; its id (32 hex digits) comes from the bluray.disc.id property. */
	public Disc getCurrentDisc() {
		final String id = System.getProperty("bluray.disc.id",
				"00000000000000000000000000000001");
		return new Disc() {
			public String getId() {
				return id;
			}
		};
	}
}
