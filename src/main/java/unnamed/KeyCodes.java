package unnamed;

/**
 * Remote-control key codes (the BD-J / HAVi remote keys) that the handlers compare with.
 */
public class KeyCodes {

	public static final int COLORED_KEY_0 = 403; // red
	public static final int COLORED_KEY_1 = 404; // green
	public static final int COLORED_KEY_2 = 405; // yellow
	public static final int COLORED_KEY_3 = 406; // blue
	public static final int POPUP_MENU = 461;

	public static final int REWIND = 412;
	public static final int PLAY = 415;
	public static final int FAST_FORWARD = 417;
	public static final int PLAY_PAUSE = 19; // pause

	// Bookmark keys follow the legend of the bookmarks page: red Delete, green Add, yellow Toggle.
	public static final int KEY_DELETE = COLORED_KEY_0;
	public static final int BOOKMARK_ADD_KEY = COLORED_KEY_1;
	public static final int BOOKMARK_TOGGLE_KEY = COLORED_KEY_2;
	public static final int BOOKMARK_MENU_KEY = COLORED_KEY_3;
	/** First key of the intro-skipping sequence red, green, red, green, yellow. */
	public static final int SHORTCUT_KEY = COLORED_KEY_0;

	public static final int EXIT = 27;
}
