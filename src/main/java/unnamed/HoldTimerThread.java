package unnamed;

/**
 * While a navigation key is held, ticks the menu that started it (onHoldTimerTick with a count
 * from 1) until stopped. One instance is shared by all menus.
 */
public class HoldTimerThread implements Runnable {

	private static final long TICK_MILLIS = 150;

	private static final HoldTimerThread instance = new HoldTimerThread();

	private BaseMenu menu;
	private Thread thread;

	public static HoldTimerThread getInstance() {
		return instance;
	}

	public synchronized void start(BaseMenu menu) {
		this.menu = menu;
		if (thread == null) {
			thread = new Thread(this, "HoldTimer");
			thread.setDaemon(true);
			thread.start();
		}
	}

	public synchronized void stop() {
		menu = null;
		thread = null;
		notifyAll();
	}

	public void run() {
		int tick = 0;
		while (true) {
			BaseMenu current;
			synchronized (this) {
				try {
					wait(TICK_MILLIS);
				} catch (InterruptedException e) {
				}
				if (thread != Thread.currentThread()) {
					return;
				}
				current = menu;
			}
			// Outside the lock: the menu's tick locks the menu, which may be stopping this thread.
			current.onHoldTimerTick(++tick);
		}
	}
}
