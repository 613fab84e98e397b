package unnamed;

/**
 * Start-up hook run by StandardMenuXlet.startXlet. The controllers are registered with their pages
 * by EventManager, so init has nothing of its own to do.
 */
public class ControllerHub
{
	private static ControllerHub instance;

	public static ControllerHub getInstance()
	{
		if (instance == null)
			instance = new ControllerHub();
		return instance;
	}

	public void init()
	{
	}
}
