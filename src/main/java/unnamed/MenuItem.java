package unnamed;

public class MenuItem {
	/**
	 * menu item label
	 */
	public String label = "";
	/**
	 * menu item text
	 */
	public String text = "";
	/**
	 * menu item target
	 */
	public String target = "";
	/**
	 * menu item data
	 */
	public Object data = null;
	/**
	 * A String that controls how and when to draw the menus.
	 * For possible values, check {@link MenuOpenModes}
	 *
	 * @see MenuOpenModes
	 */
	public String openMode = MenuOpenModes.OPEN_FROM_PARENT;

	/**
	 * Constructor for creating menu items with a label and a target
	 * @param label Label to be used from the menu
	 * @param openMode The mode that will be used from the menu
	 */
	protected MenuItem (String label, String openMode, String text, String target) {
		// Only constructor that sets target. A call with four String arguments binds here rather
		// than to the Object-data overload, and data stays null.
		this(openMode, text, null);
		this.label = label;
		this.target = target;
	}
	
	/**
	 * Constructor
	 * @param openMode The mode that will be used from the menu
	 */
	public MenuItem (String openMode) {
		// Text defaults to an empty string, and data to null.
		this (openMode, "");
	}
	
	/**
	 * Initializes a MenuItem
	 * @param openMode The mode that will be used from the menu
	 * @param text The text to be shown from the corresponding menu link
	 */
	public MenuItem (String openMode, String text) {
		this (openMode, text, null);
	}

	/**
	 * Initializes a MenuItem
	 * @param openMode The mode that will be used from the menu
	 * @param text The text to be shown from the corresponding menu link
	 * @param data The data for the particular menu
	 */
	public MenuItem (String openMode, String text, Object data) {
		// All fields are assigned as given. A null openMode replaces the OPEN_FROM_PARENT default.
		this.openMode = openMode;
		this.text = text;
		this.data = data;
	}
	
	/**
	 * Initializes a MenuItem
	 * @param label Label to be used from the menu
	 * @param openMode The mode that will be used from the menu
	 * @param text The text to be shown from the corresponding menu link
	 * @param data The data for the particular menu
	 */
	public MenuItem (String label, String openMode, String text, Object data) {
		// Label is set after delegation, so it overrides the empty default; target stays empty.
		this (openMode, text, data);
		this.label = label;
	}

} //class
