package unnamed;

/** Screens beside the scene, destroyed at teardown; this program has none. */
public class ScreenManager
{
	public static void destroy()
	{
	}
}
