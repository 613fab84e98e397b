package unnamed;

import java.io.File;

/**
 * Console log. A message is printed when its level is at least Region.minLogLevel; the forms
 * without a level print always (log) or never unless the threshold is lowered (debug).
 */
public class Log {

	private static final int DEBUG_LEVEL = 0;
	private static final int DEFAULT_LEVEL = Integer.MAX_VALUE;

	public static void log(String message, int level) {
		if (level >= Region.minLogLevel) {
			System.out.println(message);
		}
	}

	public static void log(String message) {
		log(message, DEFAULT_LEVEL);
	}

	public static void debug(String message) {
		log(message, DEBUG_LEVEL);
	}

	/** Creates the directory and its parents when missing. */
	public static void ensureDirectory(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}
}
