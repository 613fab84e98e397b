/* Stands in for the Blu-ray player: the player's own part, behind the BD-J API stand-ins. */
package host;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.tv.locator.Locator;
import javax.tv.service.selection.ServiceContext;

import org.bluray.net.BDLocator;

/**
 * Title selection. Selecting title n, in order on a thread of the player's: the running title
 * xlet is destroyed, PSR 4 becomes n (and the chapter none), and the title xlet starts again for
 * it. The launcher names the title xlet's application with setTitleApp.
 */
public class Titles implements ServiceContext {
	private static final Titles instance = new Titles();
	private static XletApp titleApp;
	private static final ExecutorService thread = Executors.newSingleThreadExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "title selection");
			t.setDaemon(true);
			return t;
		}
	});

	public static Titles getInstance() {
		return instance;
	}

	public static synchronized void setTitleApp(XletApp app) {
		titleApp = app;
	}

	public void select(Locator[] components) {
		int title = ((BDLocator) components[0]).getTitleNumber();
		if (title >= 0)
			select(title);
	}

	public static void select(final int title) {
		thread.execute(new Runnable() {
			public void run() {
				change(title);
			}
		});
	}

	private static synchronized void change(int title) {
		if (titleApp != null)
			titleApp.destroy(true);
		Registers.setPSR(4, title);
		Registers.setPSR(5, 0xFFFF);
		if (titleApp != null)
			titleApp.start();
		else
			System.err.println("player: title " + title + " has no title xlet");
	}
}
