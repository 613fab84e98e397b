package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import host.Launcher;
import host.Titles;

/**
 * The sample disc from first play to the main menu on each graph DiscGraphSetup builds, on the
 * player stand-in at high speed. Each start runs in a class loader of its own, as a new start of
 * the player would, with a copy of the disc whose Config sets the given flag.
 */
public class StartUpTest {

	@Test(timeout = 60000)
	public void legacyGraphPlaysWarningLogoAndTrailersThenTheSplashAndTheFirstTierMenu() throws Exception {
		assertEquals(Arrays.asList("FBI:3:3", "LGE_LOGO:5:3", "FORCED_TRAILER:6:3", "FORCED_TRAILER:7:3",
				"MAIN_MENU:1:0", "splash mark 0", "firstTierMenu"), start(null, "MAIN_MENU:1:0"));
	}

	@Test(timeout = 60000)
	public void newLogicGraphWithPostFeatureWarningsPlaysNoWarningBeforeTheMenu() throws Exception {
		assertEquals(Arrays.asList("LGE_LOGO:5:3", "FORCED_TRAILER:6:3", "FORCED_TRAILER:7:3", "MAIN_MENU:1:0"),
				start("POST_FEATURE_WARNINGS_ENABLED", null));
	}

	@Test(timeout = 60000)
	public void newLogicGraphOfABonusOnlyDiscPlaysTheWarningsAfterTheLogo() throws Exception {
		assertEquals(Arrays.asList("LGE_LOGO:5:3", "FBI:3:3", "INTERPOL_WARNING:4:3", "MAIN_MENU:1:0"),
				start("IS_VAM_ONLY_DISC", null));
	}

	@Test(timeout = 60000)
	public void uhdGraphPlaysTheHdrDisclaimerWhenThePlayerHasNoHdr() throws Exception {
		assertEquals(Arrays.asList("FBI:3:3", "LGE_LOGO:5:3", "VAM_DISCLAIMER:19:3", "MAIN_MENU:1:0"),
				start("IS_UHD_DISC", null));
	}

	@Test(timeout = 60000)
	public void shortcutKeysDuringTheFbiWarningJumpToTheMainMenu() throws Exception {
		assertEquals(Arrays.asList("FBI:3:3", "MAIN_MENU:1:0"), start(null, "FBI:3:3"));
	}

	@Test(timeout = 60000)
	public void topMenuKeyDuringAForcedTrailerSkipsTheOtherTrailers() throws Exception {
		assertEquals(Arrays.asList("FBI:3:3", "LGE_LOGO:5:3", "FORCED_TRAILER:6:3", "MAIN_MENU:1:0"),
				start(null, "FORCED_TRAILER:6:3"));
	}

	/**
	 * Starts a copy of the sample disc with the Config flag set and returns the playing states up
	 * to the main menu as state:playlist:title; at the step "at" the user acts (see Player).
	 */
	static List start(String flag, String at) throws Exception {
		File run = File.createTempFile("startup", "");
		run.delete();
		File disc = new File(run, "disc");
		copy(new File("disc"), disc);
		File config = new File(disc, "BDMV/JAR/00000/default_configuration.xml");
		String xml = new String(read(config), "UTF-8");
		if (flag != null) {
			OutputStream out = new FileOutputStream(config);
			out.write(xml.replace("<" + flag + ">false", "<" + flag + ">true").getBytes("UTF-8"));
			out.close();
		}
		URL[] classes = { Launcher.class.getProtectionDomain().getCodeSource().getLocation(),
				StartUpTest.class.getProtectionDomain().getCodeSource().getLocation(),
				javax.media.Manager.class.getProtectionDomain().getCodeSource().getLocation() };
		ClassLoader player = new URLClassLoader(classes, ClassLoader.getSystemClassLoader().getParent());
		// this start's disc, storage and speed, whatever another start left set
		String[] keys = { "bluray.vfs.root", "dvb.persistent.root", "bluray.playback.speed" };
		String[] values = { disc.getPath(), new File(run, "persistent").getPath(), "40" };
		for (int i = 0; i < keys.length; i++)
			values[i] = System.setProperty(keys[i], values[i]);
		try {
			return (List) player.loadClass(Player.class.getName())
					.getMethod("run", File.class, File.class, String.class).invoke(null, disc, run, at);
		} finally {
			for (int i = 0; i < keys.length; i++)
				if (values[i] == null)
					System.clearProperty(keys[i]);
				else
					System.setProperty(keys[i], values[i]);
		}
	}

	static byte[] read(File file) throws Exception {
		byte[] data = new byte[(int) file.length()];
		InputStream in = new FileInputStream(file);
		for (int n = 0; n < data.length;)
			n += in.read(data, n, data.length - n);
		in.close();
		return data;
	}

	static void copy(File from, File to) throws Exception {
		to.mkdirs();
		File[] files = from.listFiles();
		for (int i = 0; i < files.length; i++) {
			File target = new File(to, files[i].getName());
			if (files[i].isDirectory()) {
				copy(files[i], target);
			} else {
				OutputStream out = new FileOutputStream(target);
				out.write(read(files[i]));
				out.close();
			}
		}
	}

	/** Runs in the start's own class loader. */
	public static class Player {

		/**
		 * Plays the disc and records each playing state. At the step "at" the user acts: during
		 * FBI the five-key shortcut, during a forced trailer the Top Menu key (the player selects
		 * title 0), at the main menu he waits until the first-tier menu opens over its splash.
		 */
		public static List run(File disc, File run, String at) throws Exception {
			Launcher.start(disc, run);
			try {
				List seen = new ArrayList();
				StateManager sm = StateManager.getInstance();
				BaseState state = null;
				while (state == null || !"MAIN_MENU".equals(state.getStateName())) {
					String step = null;
					// one look under the lock the state changes run under: a title is selected
					// only after the state that plays in the old one has ended
					synchronized (EventManager.getInstance()) {
						state = sm.getCurrentState();
						if (state != null && sm.isPlaying(state))
							step = state.getStateName() + ":" + state.getCurrentPLID() + ":"
									+ AppSettings.getInstance().getCurrentTitle();
					}
					if (step != null) {
						if (seen.isEmpty() || !step.equals(seen.get(seen.size() - 1))) {
							seen.add(step);
							if (step.equals(at) && step.startsWith("FBI")) {
								int[] keys = { KeyCodes.SHORTCUT_KEY, KeyCodes.BOOKMARK_ADD_KEY,
										KeyCodes.SHORTCUT_KEY, KeyCodes.BOOKMARK_ADD_KEY,
										KeyCodes.BOOKMARK_TOGGLE_KEY };
								for (int i = 0; i < keys.length; i++)
									press(keys[i]);
							} else if (step.equals(at) && step.startsWith("FORCED_TRAILER")) {
								Titles.select(0);
							}
						}
					} else {
						state = null;
					}
					Thread.sleep(2);
				}
				if ("MAIN_MENU:1:0".equals(at)) {
					seen.add("splash mark " + state.getStartMark());
					EventManager em = EventManager.getInstance();
					while (!em.getPresentations().contains(em.getPresentation(MenuNames.firstTierMenuName)))
						Thread.sleep(10);
					seen.add(MenuNames.firstTierMenuName);
				}
				return seen;
			} finally {
				Launcher.stop();
			}
		}

		/** As the launcher delivers a remote key to the scene. */
		static void press(int key) {
			KeyListener[] listeners = Screen.getScene().getKeyListeners();
			for (int i = 0; i < listeners.length; i++) {
				listeners[i].keyPressed(new KeyEvent(Screen.getScene(), KeyEvent.KEY_PRESSED, 0, 0, key,
						KeyEvent.CHAR_UNDEFINED));
				listeners[i].keyReleased(new KeyEvent(Screen.getScene(), KeyEvent.KEY_RELEASED, 0, 0, key,
						KeyEvent.CHAR_UNDEFINED));
			}
		}
	}
}
