package unnamed;

/**
 * Start-up hook run by StandardMenuXlet.startXlet with no argument. No background process of the
 * menu is started through it.
 */
public class ProcessManager
{
	private static ProcessManager instance;

	public static ProcessManager getInstance()
	{
		if (instance == null)
			instance = new ProcessManager();
		return instance;
	}

	public void setup(Object arg)
	{
	}
}
