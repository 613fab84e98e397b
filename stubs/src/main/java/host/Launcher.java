/* Stands in for the Blu-ray player: the player's own part, behind the BD-J API stand-ins. */
package host;

import java.awt.Frame;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import org.havi.ui.HScene;

import com.lge.radius.TitleBoundXlet;
import com.lge.radius.xlet.StandardMenuXlet;

import unnamed.Screen;

/**
 * Plays a disc folder the way a player does: sets the player's system properties, registers the
 * menu xlet and the title xlet in the apps database, starts the menu (which opens the first title),
 * forwards PC keys as remote keys to the scene (and does trick play on the play, pause, fast
 * forward and rewind keys, as the player itself does) and destroys both xlets when the window
 * closes.
 *
 * Usage: Launcher [disc folder (default "disc")]. Persistent data goes under "run/".
 */
public class Launcher {
	public static final int ORG_ID = 0x7fff3630;
	public static final int MENU_APP_ID = 0x4003;
	public static final int TITLE_APP_ID = 0x4001;

	private static XletApp menu;
	private static XletApp title;

	public static void main(String[] args) {
		start(new File(args.length > 0 ? args[0] : "disc"), new File("run"));
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(
				new KeyEventDispatcher() {
					public boolean dispatchKeyEvent(KeyEvent e) {
						return forwardKey(e);
					}
				});
		Frame frame = Display.getFrame();
		if (frame != null) {
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					new Thread("shutdown") {
						public void run() {
							Launcher.stop();
							System.exit(0);
						}
					}.start();
				}
			});
		}
	}

	/**
	 * Sets the player's properties for the disc (those already set win), then starts the menu
	 * xlet.
	 */
	public static void start(File disc, File runDir) {
		File persistent = new File(runDir, "persistent");
		File bindingUnit = new File(runDir, "buda");
		persistent.mkdirs();
		bindingUnit.mkdirs();
		setDefault("bluray.vfs.root", disc.getAbsolutePath());
		setDefault("dvb.persistent.root", persistent.getAbsolutePath());
		setDefault("bluray.bindingunit.root", bindingUnit.getAbsolutePath());
		setDefault("bluray.localstorage.level", "1");
		setDefault("bluray.playback.speed", "1");
		setDefault("bluray.profile.2", "YES");
		setDefault("bluray.event.extension", "YES");
		setDefault("bluray.rccapability.release", "YES");
		setDefault("bluray.rccapability.holdandrelease", "YES");
		setDefault("bluray.rccapability.repeatonhold", "NO");
		setDefault("bluray.video.autoresume", "NO");
		setDefault("bluray.video.fullscreenSD", "NO");

		menu = XletApp.register(StandardMenuXlet.class, new XletContextImpl(ORG_ID, MENU_APP_ID));
		title = XletApp.register(TitleBoundXlet.class, new XletContextImpl(ORG_ID, TITLE_APP_ID));
		// The menu's start opens the first title its states need (PlayerHost.openTitle), which
		// starts this title xlet through Titles.
		Titles.setTitleApp(title);
		menu.start();
	}

	/** Destroys the title xlet (it tells the menu the title ended), then the menu xlet. */
	public static void stop() {
		title.destroy(true);
		menu.destroy(true);
		Frame frame = Display.getFrame();
		if (frame != null)
			frame.dispose();
	}

	private static void setDefault(String key, String value) {
		if (System.getProperty(key) == null)
			System.setProperty(key, value);
	}

	/**
	 * PC key to remote key: arrows and Enter as they are, M pop-up menu, F1-F4 the colour keys,
	 * P play, Space pause, S stop, F fast forward, R rewind, N next chapter, digits as they are; 0
	 * for other keys (T, the Top Menu key, is the player's: forwardKey).
	 */
	static int remoteKey(int pcKey) {
		switch (pcKey) {
		case KeyEvent.VK_UP:
		case KeyEvent.VK_DOWN:
		case KeyEvent.VK_LEFT:
		case KeyEvent.VK_RIGHT:
		case KeyEvent.VK_ENTER:
			return pcKey;
		case KeyEvent.VK_M:
			return 461;
		case KeyEvent.VK_F1:
			return 403;
		case KeyEvent.VK_F2:
			return 404;
		case KeyEvent.VK_F3:
			return 405;
		case KeyEvent.VK_F4:
			return 406;
		case KeyEvent.VK_P:
			return 415;
		case KeyEvent.VK_SPACE:
			return 19;
		case KeyEvent.VK_S:
			return 413;
		case KeyEvent.VK_F:
			return 417;
		case KeyEvent.VK_R:
			return 412;
		case KeyEvent.VK_N:
			return 425;
		}
		if (pcKey >= KeyEvent.VK_0 && pcKey <= KeyEvent.VK_9)
			return pcKey;
		return 0;
	}

	/** Delivers a pressed or released remote key to the scene's key listeners. */
	static boolean forwardKey(KeyEvent e) {
		// T is the Top Menu key, the player's own: it plays the top-menu title (title 0)
		if (e.getKeyCode() == KeyEvent.VK_T) {
			if (e.getID() == KeyEvent.KEY_PRESSED)
				Titles.select(0);
			return true;
		}
		int key = remoteKey(e.getKeyCode());
		HScene scene = Screen.getScene();
		if (key == 0 || scene == null
				|| (e.getID() != KeyEvent.KEY_PRESSED && e.getID() != KeyEvent.KEY_RELEASED))
			return false;
		KeyEvent remote = new KeyEvent(scene, e.getID(), e.getWhen(), 0, key,
				KeyEvent.CHAR_UNDEFINED);
		if (e.getID() == KeyEvent.KEY_PRESSED)
			BDPlayer.trickPlay(key);
		KeyListener[] listeners = scene.getKeyListeners();
		for (int i = 0; i < listeners.length; i++) {
			if (e.getID() == KeyEvent.KEY_PRESSED)
				listeners[i].keyPressed(remote);
			else
				listeners[i].keyReleased(remote);
		}
		return true;
	}
}
