package unnamed;

/** The sounds: their events go to the open pages. No clip is started by this program. */
class nv
{
	private static nv instance;

	static synchronized nv getInstance()
	{
		if (instance == null)
			instance = new nv();
		return instance;
	}

	/** The sender is a clip, not a page: the event goes to every open page's handler. */
	void sendEvent(Object sender, Object data, String eventName)
	{
		EventManager.getInstance().dispatchEvent(data, eventName);
	}

	/** Stops the sounds playing; none is ever started. */
	void stop()
	{
	}
}
