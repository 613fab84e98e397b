package unnamed;

/**
 * Receives numbered notifications: player events (PlayerEventListener) and the title start/stop
 * addresses the menu xlet listens on.
 */
public interface NotificationListener
{
	/** Handles the notification sent to addr; the return value is the listener's own answer. */
	public boolean receive(int addr, Object data);

	/** The addresses this listener wants. */
	public int[] listeningOn();
}
