package unnamed;

/**
 * Waiting and time display.
 */
public class Delay {

	/** Called once at start; there is nothing to prepare. */
	public static void init() {
	}

	/** Waits; an interrupt ends the wait early. */
	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

	public static void pause(int millis) {
		sleep(millis);
	}

	/** A time in ns as h:mm:ss, e.g. 3725 s gives "1:02:05". The flag is unused (always false). */
	public static String format(long nanos, boolean flag) {
		long seconds = nanos / ChapterTimeline.SECOND;
		long minutes = (seconds / 60) % 60;
		StringBuffer text = new StringBuffer();
		text.append(seconds / 3600).append(minutes < 10 ? ":0" : ":").append(minutes);
		seconds %= 60;
		return text.append(seconds < 10 ? ":0" : ":").append(seconds).toString();
	}

	public static String format(Long nanos, boolean flag) {
		return format(nanos.longValue(), flag);
	}
}
