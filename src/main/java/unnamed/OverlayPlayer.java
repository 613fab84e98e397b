package unnamed;

/** The overlay animation player, stopped at teardown; nothing in this program starts it. */
public class OverlayPlayer
{
	private static final OverlayPlayer instance = new OverlayPlayer();

	public static OverlayPlayer getInstance()
	{
		return instance;
	}

	public void stop()
	{
	}
}
