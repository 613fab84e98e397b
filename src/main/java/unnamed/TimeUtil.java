package unnamed;

/**
 * The feature's progress as the menus see it.
 */
public class TimeUtil {

	private static boolean paused;

	/** How far into the feature the viewer is, in ns (the feature position DiscSettings keeps). */
	public static long getElapsedTime() {
		return DiscSettings.getElapsedTime();
	}

	public static boolean isFeatureStarted() {
		return DiscSettings.isMainFeaturePlayed();
	}

	/** The feature has played and stopped part way, so it can resume. */
	public static boolean isResumable() {
		return DiscSettings.isMainFeaturePlayed() && DiscSettings.getElapsedTime() != 0;
	}

	public static boolean isSplashPlayed() {
		return DiscSettings.isSplashShown();
	}

	public static void setPaused(boolean isPaused) {
		paused = isPaused;
	}

	/** Called before the last menu of a restored menu stack opens; nothing is left to do then. */
	public static void onLastMenu() {
	}
}
