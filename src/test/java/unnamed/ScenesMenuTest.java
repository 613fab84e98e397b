package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.havi.ui.HScene;
import org.junit.Test;

/**
 * Scene selection as a user runs it on the player stand-in: from the main menu's first tier, and
 * during the feature from the pop-up menu. Chapter n of the sample feature starts at entry mark
 * 2(n-1) (chapter 2 at 75 s, chapter 5 at 285 s, chapter 7 at 439 s).
 */
public class ScenesMenuTest {

	@Test(timeout = 60000)
	public void chapterFiveFromTheMainMenuStartsTheFeatureAtItsEntryMark() throws Throwable {
		FreshPlayer.run(getClass(), "chooseChapterFiveAtTheMainMenu", "");
	}

	@Test(timeout = 60000)
	public void duringTheFeatureScenesFocusesTheChapterPlayingAndSkipsWithinTheFeature() throws Throwable {
		FreshPlayer.run(getClass(), "chooseChapterSevenDuringChapterTwo", "");
	}

	/** Runs on the fresh player. */
	public void chooseChapterFiveAtTheMainMenu() throws Exception {
		openScenesFromTheMainMenu();
		press(KeyEvent.VK_LEFT);
		assertEquals(MenuNames.firstTierMenuName, page());
		assertFalse(EventManager.getInstance().getPresentations()
				.contains(EventManager.getInstance().getPresentation(MenuNames.scenesMenuName)));
		press(KeyEvent.VK_ENTER);
		assertEquals(MenuNames.scenesMenuName, page());

		playChapter(5);
		assertEquals(5, AppSettings.getInstance().getCurrentChapter(false));
		long time = MediaPlayer.getInstance().getMediaTime();
		assertTrue("media time " + time, time >= 285000000000L && time < 300000000000L);
	}

	/** Runs on the fresh player. */
	public void chooseChapterSevenDuringChapterTwo() throws Exception {
		openScenesFromTheMainMenu();
		playChapter(2);
		assertEquals(2, AppSettings.getInstance().getCurrentChapter(false));

		press(KeyCodes.POPUP_MENU);
		MenuContainer row = (MenuContainer) EventManager.getInstance().getCurrentPresentation()
				.findControl("PopupContainer");
		while (!"puScenes".equals(row.getControlAt(row.getSelectedIndex()).getId()))
			press(KeyEvent.VK_RIGHT);
		press(KeyEvent.VK_ENTER);
		assertEquals(MenuNames.scenesMenuName, page());
		MenuContainer list = (MenuContainer) EventManager.getInstance().getCurrentPresentation()
				.findControl("scenesList");
		assertEquals(1, list.getSelectedIndex());

		for (int i = 2; i < 7; i++)
			press(KeyEvent.VK_DOWN);
		press(KeyEvent.VK_ENTER);
		while (AppSettings.getInstance().getCurrentChapter(false) != 7)
			Thread.sleep(5);
		assertEquals("MAIN_FEATURE", state());
		assertEquals(2, MediaPlayer.getInstance().getPlaylist());
		long time = MediaPlayer.getInstance().getMediaTime();
		assertTrue("media time " + time, time >= 439000000000L && time < 454000000000L);
		// the skip closed the pop-up with the scenes menu
		assertEquals(MenuNames.sliderName, page());
		assertFalse(PresentationNavigator.isFirstTierActive());
	}

	/** Waits for the first tier at the main menu and opens Scenes with RIGHT, RIGHT, ENTER. */
	static void openScenesFromTheMainMenu() throws Exception {
		while (!"MAIN_MENU".equals(state()) || !MenuNames.firstTierMenuName.equals(page()))
			Thread.sleep(5);
		press(KeyEvent.VK_RIGHT);
		press(KeyEvent.VK_RIGHT);
		press(KeyEvent.VK_ENTER);
		assertEquals(MenuNames.scenesMenuName, page());
	}

	/**
	 * In the open scenes menu, moves to the chapter and presses ENTER, the feature playing at 4
	 * times speed; returns once the feature is presented.
	 */
	static void playChapter(int chapter) throws Exception {
		for (int i = 1; i < chapter; i++)
			press(KeyEvent.VK_DOWN);
		System.setProperty("bluray.playback.speed", "4");
		press(KeyEvent.VK_ENTER);
		awaitFeature();
	}

	/** Waits until the feature plays and the pop-up menu may open. */
	static void awaitFeature() throws Exception {
		PlaybackMenuBase playback = (PlaybackMenuBase) EventManager.getInstance()
				.getPresentation(MenuNames.playbackMenuName).getController();
		while (!"MAIN_FEATURE".equals(state()) || MediaPlayer.getInstance().getPlaylist() != 2
				|| !playback.isPopupMode)
			Thread.sleep(5);
		System.setProperty("bluray.playback.speed", "40");
	}

	/** A remote key, delivered to the scene's key listeners as the launcher does. */
	static void press(int keyCode) {
		HScene scene = Screen.getScene();
		KeyListener[] listeners = scene.getKeyListeners();
		KeyEvent down = new KeyEvent(scene, KeyEvent.KEY_PRESSED, 0L, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		KeyEvent up = new KeyEvent(scene, KeyEvent.KEY_RELEASED, 0L, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
		for (int i = 0; i < listeners.length; i++)
			listeners[i].keyPressed(down);
		for (int i = 0; i < listeners.length; i++)
			listeners[i].keyReleased(up);
	}

	static String state() {
		BaseState state = StateManager.getInstance().getCurrentState();
		return state == null ? null : state.getStateName();
	}

	static String page() {
		BaseMenuPage page = EventManager.getInstance().getCurrentPresentation();
		return page == null ? null : page.getId();
	}
}
