package unnamed;

import java.awt.Toolkit;

/**
 * The menu-sound preference (on by default), kept in the resume file. Two pairs of names reach
 * the same flag.
 */
public class SoundSettings {

	private static boolean soundEnabled = true;

	public static boolean isSoundEnabled() {
		return soundEnabled;
	}

	public static void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
	}

	public static boolean isEnabled() {
		return soundEnabled;
	}

	public static void setEnabled(boolean enabled) {
		soundEnabled = enabled;
	}

	/** The menu's select sound, when sounds are on. The disc carries no sound clip, so it is the player's beep. */
	public static void playSound() {
		if (soundEnabled) {
			Toolkit.getDefaultToolkit().beep();
		}
	}

	public static void playSelectSound() {
		playSound();
	}
}
