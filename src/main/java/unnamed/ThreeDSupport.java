package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * Detects whether the player and the connected display can play 3D content.
 */
public class ThreeDSupport {
	protected static ThreeDSupport instance;

	/**
	 * 3D playback requires a profile 5 player and a connection to a 3D display.
	 */
	public static void apply3DCapabilities() {

		// Without 3D content the Config flags keep their earlier values.
		if (Config.MOVIE_HAS_3D) {

			Config.IS_PROFILE_5 = isProfile5Enabled();
			Config.IS_CONNECTED_TO3D_DISPLAY = isConnectedTo3DDisplay();
			Config.CAN_PLAY_3D = (Config.IS_PROFILE_5 && Config.IS_CONNECTED_TO3D_DISPLAY);
		}
	}

	/**
	 * @return whether the player supports BD profile 5
	 */
	private static boolean isProfile5Enabled() {
		try {
			// Bit 20 of register 31 marks profile 5; a bluray.profile.5 property of yes, in any
			// case, also counts.
			long value = (AppSettings.getRegisterSet().readRegister(31) >> 20) & 0x1;
			if (value == 1 || (System.getProperty("bluray.profile.5") != null && System.getProperty("bluray.profile.5").toLowerCase().equals("yes"))) {

				return true;
			} else {
				return false;
			}
		} catch (Throwable t) {
			// Any failure reading the register reports no profile 5.
			t.printStackTrace();
		}
		return false;
	}

	/**
	 * @return whether PSR 23 reports a 3D capable display
	 */
	private static boolean isConnectedTo3DDisplay() {
		boolean connected = false;
		try {
			// Only bit 0 of PSR 23 is tested; an exception leaves false.
			connected = ((org.bluray.system.RegisterAccess.getInstance().getPSR(23)) & 0x01) == 1;
		} catch (Exception e) {
		}
		return connected;
	}


	public void reset3D() {

	}

	public static ThreeDSupport getInstance() {
		if (instance == null) {
			instance = new ThreeDSupport();
		}
		return instance;
	}

	public void setActive(boolean active) {
	}

	public void onStop() {
	}

	public boolean supportsFeature(int id) {
		return true;
	}

	public int getMode() {
		return -1;
	}

	public void onRelease() {
	}

	public boolean isEnabled() {
		return false;
	}
}
