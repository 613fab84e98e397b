package unnamed;

import java.util.Vector;

/** Hands each numbered player event to every listener whose listeningOn() holds its number. */
public class PlayerEventDispatcher
{
	private static PlayerEventDispatcher instance;

	private final Vector listeners = new Vector();

	public static synchronized PlayerEventDispatcher getInstance()
	{
		if (instance == null)
			instance = new PlayerEventDispatcher();
		return instance;
	}

	public void addListener(NotificationListener listener)
	{
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	public void dispatch(int id, Object data)
	{
		Object[] all = listeners.toArray();
		for (int i = 0; i < all.length; i++)
		{
			NotificationListener listener = (NotificationListener) all[i];
			int[] ids = listener.listeningOn();
			for (int j = 0; j < ids.length; j++)
			{
				if (ids[j] == id)
				{
					listener.receive(id, data);
					break;
				}
			}
		}
	}
}
