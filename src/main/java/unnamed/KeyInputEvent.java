package unnamed;

import java.awt.event.KeyEvent;

/** A key handed on to the open pages as a user event during playback. */
public class KeyInputEvent
{
	public final KeyEvent keyEvent;

	public KeyInputEvent(KeyEvent keyEvent)
	{
		this.keyEvent = keyEvent;
	}
}
