/* Stands in for the Blu-ray player: the player's own part, behind the BD-J API stand-ins. */
package host;

import javax.media.MediaLocator;
import javax.media.Player;

/** The players the player hands out, one for each bd://PLAYLIST:nnnnn locator of the disc. */
public class BDPlayerFactory {
	public Player createPlayer(MediaLocator locator) {
		String url = locator.toExternalForm();
		int at = url.indexOf("PLAYLIST:");
		if (!url.startsWith("bd://") || at < 0)
			throw new IllegalArgumentException("no player for " + url);
		int end = url.indexOf('.', at);
		int id = Integer.parseInt(url.substring(at + 9, end < 0 ? url.length() : end));
		PlaylistTable.Entry playlist = PlaylistTable.get(id);
		if (playlist == null)
			throw new IllegalArgumentException("no playlist " + id + " on the disc");
		return new BDPlayer(playlist);
	}

	public void destroyPlayer(Player player) {
		player.close();
	}
}
