/*
 * On end of media, a looping listener restarts the player that nf.getPlayer returns for owner;
 * otherwise it sends onAudioFinished through nv with null source and data. Other events are
 * ignored.
 */
package unnamed;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;

class ng implements ControllerListener
{
	private boolean loop;

	final nf owner;

	public ng(nf owner, boolean loop)
	{
		this.owner = owner;
		this.loop = loop;
	}

	public void controllerUpdate(ControllerEvent event)
	{
		if (event instanceof EndOfMediaEvent)
		{
			if (loop)
			{
				nf.getPlayer(owner).start();
			}
			else
			{
				nv.getInstance().sendEvent(null, null, "onAudioFinished");
			}
		}
	}
}
