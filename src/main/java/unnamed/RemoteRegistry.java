package unnamed;

/**
 * Notifications on PC, where no title xlet messages the menu over IXC. Listeners go to the one
 * registry of numbered notifications, PlayerEventDispatcher, which delivers each to the
 * listeners that listen on its address.
 */
public class RemoteRegistry
{
	private static RemoteRegistry instance;

	public static RemoteRegistry getInstance()
	{
		if (instance == null)
			instance = new RemoteRegistry();
		return instance;
	}

	public void register(NotificationListener listener)
	{
		PlayerEventDispatcher.getInstance().addListener(listener);
	}
}
