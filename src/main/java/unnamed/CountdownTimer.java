package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A named timer. Once started on a page it ticks every period, a given number of times (-1 =
 * until stopped), and each tick reaches the page's controller as "<name>_onTimerTick". All
 * timers run on one shared thread.
 */
public class CountdownTimer implements EventSource {

	private static Timer timer;

	private final String name;
	private final long period;
	private final int repeats;
	private TimerTask task;

	/** The last flag is passed by one caller only and changes nothing. */
	public CountdownTimer(String name, long period, int repeats, boolean flag) {
		this.name = name;
		this.period = period;
		this.repeats = repeats;
	}

	/** Starts the shared timer thread. */
	public static synchronized void start() {
		if (timer == null) {
			timer = new Timer("CountdownTimer", true);
		}
	}

	/** (Re)starts counting down; the ticks go to the page's controller. */
	public synchronized void start(final BaseMenuPage page) {
		stop();
		start();
		task = new TimerTask() {
			private int left = repeats;

			public void run() {
				if (tick(this, repeats >= 0 && --left <= 0)) {
					page.sendEvent(CountdownTimer.this, null, "onTimerTick");
				}
			}
		};
		timer.schedule(task, period, period);
	}

	/** False for a run that was stopped or replaced; the last run stops the timer. */
	private synchronized boolean tick(TimerTask run, boolean last) {
		if (task != run) {
			run.cancel();
			return false;
		}
		if (last) {
			run.cancel();
			task = null;
		}
		return true;
	}

	public synchronized void stop() {
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	public synchronized boolean isStarted() {
		return task != null;
	}

	public String getId() {
		return name;
	}
}
