package unnamed;

/** Input beside the scene's key listener, destroyed at teardown; this program has none. */
public class InputManager
{
	private static final InputManager instance = new InputManager();

	public static InputManager getInstance()
	{
		return instance;
	}

	public void destroy()
	{
	}
}
