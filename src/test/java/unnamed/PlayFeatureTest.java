package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * The main menu's first-tier row and its Play button, the feature to its end and back to the main
 * menu, and the PiP feature of a disc that has it, on the player stand-in at high speed.
 */
public class PlayFeatureTest {

	@Test(timeout = 60000)
	public void playFromTheMainMenuRunsTheFeatureAndItsEndReturnsToTheMainMenu() throws Throwable {
		FreshPlayer.run(getClass(), "playTheFeature", "bluray.playback.speed=200");
	}

	public void playTheFeature() throws Exception {
		List seen = new ArrayList();
		atTheMainMenu();
		seen.add(focus());
		press(KeyEvent.VK_RIGHT);
		seen.add(focus());
		press(KeyEvent.VK_UP);
		seen.add(EventManager.getInstance().getCurrentPresentation().getId());
		press(KeyEvent.VK_LEFT);
		seen.add(focus());
		press(KeyEvent.VK_LEFT);
		seen.add(focus());
		press(KeyEvent.VK_ENTER);
		watch("MAIN_FEATURE", seen);
		watch("MAIN_MENU", seen);
		assertEquals(Arrays.asList("firstTierMenu:play", "firstTierMenu:setup", "setupMenu", "firstTierMenu:setup",
				"firstTierMenu:play", "MAIN_FEATURE:2:1", "INTERPOL_WARNING:4:3", "MAIN_MENU:1:0"), seen);
		// played to its end: the next Play starts it from the beginning
		assertEquals(0, DiscSettings.getMediaTime());
	}

	@Test(timeout = 60000)
	public void playAfterLeavingTheFeatureEarlyResumesWhereItWasLeft() throws Throwable {
		FreshPlayer.run(getClass(), "leaveTheFeatureAndPlayAgain");
	}

	public void leaveTheFeatureAndPlayAgain() throws Exception {
		List seen = new ArrayList();
		atTheMainMenu();
		press(KeyEvent.VK_ENTER);
		watch("MAIN_FEATURE", seen);
		while (MediaPlayer.getInstance().getMediaTime() < 100 * ChapterTimeline.SECOND)
			Thread.sleep(5);
		// as the pop-up menu's Main Menu button does
		StateManager.getInstance().changeState("MAIN_MENU");
		long left = DiscSettings.getMediaTime();
		assertTrue(left >= 100 * ChapterTimeline.SECOND);
		atTheMainMenu();
		seen.clear();
		press(KeyEvent.VK_ENTER);
		watch("MAIN_FEATURE", seen);
		long at;
		synchronized (EventManager.getInstance()) { // the state machine's lock: its play call is done
			at = MediaPlayer.getInstance().getMediaTime();
		}
		assertTrue(at + " resumed from " + left, at >= left && at < left + 20 * ChapterTimeline.SECOND);
		assertEquals(Arrays.asList("MAIN_FEATURE:2:1"), seen);
	}

	@Test(timeout = 60000)
	public void aDiscWithPipPlaysThePipFeatureWithItsSecondaryVideoThenTheMainMenu() throws Throwable {
		FreshPlayer.run(getClass(), "playThePipFeature", discWith("HAS_PIP"), "bluray.playback.speed=200");
	}

	public void playThePipFeature() throws Exception {
		List seen = new ArrayList();
		atTheMainMenu();
		PresentationNavigator.openFeature("FPL_MainFeature_PIP", null, null, null);
		watch("PIP", seen);
		synchronized (EventManager.getInstance()) { // the state machine's play call shows the PiP stream
			assertTrue(AppSettings.getInstance().isPipEnabled());
			assertEquals(1, (host.Registers.getPSR(14) >> 8) & 0xFF);
		}
		watch("MAIN_MENU", seen);
		assertEquals(Arrays.asList("PIP:25:1", "MAIN_MENU:1:0"), seen);
	}

	static void atTheMainMenu() throws Exception {
		watch("MAIN_MENU", new ArrayList());
		while (!MenuNames.firstTierMenuName.equals(EventManager.getInstance().getCurrentPresentation().getId()))
			Thread.sleep(10);
	}

	/** Records each playing state as state:playlist:title until the named one plays. */
	static void watch(String until, List seen) throws Exception {
		StateManager sm = StateManager.getInstance();
		while (true) {
			BaseState state = sm.getCurrentState();
			if (state != null && sm.isPlaying(state)) {
				String step = state.getStateName() + ":" + state.getCurrentPLID() + ":"
						+ AppSettings.getInstance().getCurrentTitle();
				if (seen.isEmpty() || !step.equals(seen.get(seen.size() - 1)))
					seen.add(step);
				if (until.equals(state.getStateName()))
					return;
			}
			Thread.sleep(2);
		}
	}

	static String focus() {
		BaseMenuPage page = EventManager.getInstance().getCurrentPresentation();
		ButtonPanel row = (ButtonPanel) page.getControl();
		return page.getId() + ":" + row.getControlAt(row.getSelectedIndex()).getId();
	}

	/** As the launcher delivers a remote key to the scene. */
	static void press(int key) {
		java.awt.event.KeyListener[] listeners = Screen.getScene().getKeyListeners();
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].keyPressed(new KeyEvent(Screen.getScene(), KeyEvent.KEY_PRESSED, 0, 0, key,
					KeyEvent.CHAR_UNDEFINED));
			listeners[i].keyReleased(new KeyEvent(Screen.getScene(), KeyEvent.KEY_RELEASED, 0, 0, key,
					KeyEvent.CHAR_UNDEFINED));
		}
	}

	/** A copy of the sample disc whose Config sets the flag. */
	static File discWith(String flag) throws Exception {
		Path from = new File("disc").toPath();
		Path to = Files.createTempDirectory("disc");
		for (Iterator i = Files.walk(from).iterator(); i.hasNext();) {
			Path p = (Path) i.next();
			Files.createDirectories(to.resolve(from.relativize(p)).getParent());
			if (!Files.isDirectory(p))
				Files.copy(p, to.resolve(from.relativize(p)));
		}
		Path config = to.resolve("BDMV/JAR/00000/default_configuration.xml");
		String xml = new String(Files.readAllBytes(config), "UTF-8");
		Files.write(config, xml.replace("<" + flag + ">false", "<" + flag + ">true").getBytes("UTF-8"));
		return to.toFile();
	}
}
