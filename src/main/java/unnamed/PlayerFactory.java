package unnamed;

import javax.media.MediaLocator;
import javax.media.Player;

/** Makes and disposes of the players for locators such as bd://PLAYLIST:00001. */
public interface PlayerFactory
{
	public Player createPlayer(MediaLocator locator);

	public void destroyPlayer(Player player);
}
