package unnamed;

/**
 * Start-up hook run by StandardMenuXlet.startXlet. The menus are registered by MenuRegistry, so
 * nothing is left to set up here.
 */
public class MenuSetup
{
	public static void init()
	{
	}
}
