package unnamed;

import javax.media.Player;

/** A sound clip and the player it plays on (ng restarts it when it loops). */
class nf
{
	Player player;

	static Player getPlayer(nf clip)
	{
		return clip.player;
	}
}
