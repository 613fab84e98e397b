package unnamed;

import java.io.File;

/**
 * The environment the menu runs in: the player's region codes, where the disc's resources are,
 * and the ids StandardMenuXlet fills in at start.
 */
public class Region {

	/** PSR 20 region bits. */
	public static final int REGION_A = 1;
	public static final int REGION_B = 2;
	public static final int REGION_C = 4;

	/**
	 * The disc's JAR folder, ending with a separator. The player names the disc root in
	 * bluray.vfs.root; without it the sample disc folder "disc" of the working directory is used.
	 */
	public static String RESOURCES_PATH = System.getProperty("bluray.vfs.root", "disc")
			+ File.separator + "BDMV" + File.separator + "JAR" + File.separator + "00000"
			+ File.separator;

	/** Read into Config by StandardMenuXlet.initXlet. */
	public static String DEFAULT_CONFIGURATION_FILENAME = "default_configuration.xml";

	public static String ORG_ID;
	public static String APP_ID;
	public static String DISC_ID;

	public static String DEFAULT_FONT_NAME;

	public static boolean isOnPC = false;
	public static boolean isNetworkingSupported = false;
	public static boolean DEBUG_BUILD = false;

	/** Log prints messages of this level and above. */
	public static int minLogLevel = 100;

	public static ResourceRepository resourceRepo;
}
