package unnamed;

/**
 * Modes are compared as strings, so each value must stay distinct. MenuItem defaults to
 * OPEN_FROM_PARENT.
 */
public class MenuOpenModes {
	/**
	 * Open the menu from its parent menu.
	 */
	public static final String OPEN_FROM_PARENT = "MENU_OPEN_FROM_PARENT";
	/**
	 * Open the menu when coming back from a child menu.
	 */
	public static final String OPEN_FROM_CHILD = "MENU_OPEN_FROM_CHILD";
	/**
	 * Draw the menu.
	 */
	public static final String DRAW = "MENU_DRAW";
	/**
	 * Open the menu without drawing it.
	 */
	public static final String OPEN_WITHOUT_DRAW = "MENU_OPEN_WITHOUT_DRAW";
	
	/**
	 * Open the menu without highlighting any of the buttons.
	 */
	public static final String OPEN_WITHOUT_SELECTION = "MENU_OPEN_WITHOUT_SELECTION";
}
