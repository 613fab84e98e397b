package unnamed;

/**
 * What the player and its display can do for UHD discs, read once from the UHD capability
 * registers: PSR 25 (player) and PSR 26 (display), bit 0 = HDR10.
 */
public abstract class PlayerFeatures {

	protected static PlayerFeatures instance;

	private static boolean hdrEnabled;

	public static PlayerFeatures getInstance() {
		return instance;
	}

	public static void init() {
		AppSettings registers = AppSettings.getRegisterSet();
		hdrEnabled = (registers.readRegister(25) & registers.readRegister(26) & 1) != 0;
	}

	/** The player outputs HDR: both it and the display do HDR10. */
	public static boolean isHdrEnabled() {
		return hdrEnabled;
	}
}
