package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;

import host.Launcher;
import host.Registers;

/**
 * Setup -> Audio and Setup -> Subtitles on the sample disc, then the feature, on a new start of
 * the player stand-in (FreshPlayer) with PC keys going through the launcher as a user's do.
 */
public class SetupStreamsTest {

	/** eng_AC3_ chosen at the main menu plays in the feature, and again after a return to the menu. */
	@Test(timeout = 90000)
	public void theAudioTrackChosenInSetupIsTheOneTheFeaturePlays() throws Throwable {
		FreshPlayer.run(getClass(), "audio");
	}

	public void audio() throws Exception {
		waitForPage(MenuNames.firstTierMenuName);
		choose("setup");
		choose("audioButton");
		AudioStreamMenu menu = (AudioStreamMenu) EventManager.getInstance().getCurrentPresentation().getController();
		assertEquals("eng_MLP_", menu.activatedButtonID);
		assertEquals(PresentationNavigator.SKIN_ACTIVE, skin("eng_MLP_"));
		choose("eng_AC3_");
		assertEquals("eng_AC3_", menu.activatedButtonID);
		assertEquals(PresentationNavigator.SKIN_ACTIVE, skin("eng_AC3_"));
		assertEquals(ButtonGroup.DEFAULT_SKIN, skin("eng_MLP_"));
		assertFalse("the old choice stays lit", lit("eng_MLP_"));
		key(KeyEvent.VK_LEFT);
		assertEquals(MenuNames.setupMenuName, EventManager.getInstance().getCurrentPresentation().getId());
		key(KeyEvent.VK_LEFT);
		choose("play");
		waitForFeature();
		assertEquals(2, Registers.getPSR(1) & 0xFF);

		// back to the main menu from the pop-up menu: the choice stays
		key(KeyEvent.VK_M);
		choose("puMainMenu");
		waitForPage(MenuNames.firstTierMenuName);
		choose("setup");
		choose("audioButton");
		assertEquals("eng_AC3_", menu.activatedButtonID);
		key(KeyEvent.VK_LEFT);
		key(KeyEvent.VK_LEFT);
		choose("play");
		waitForFeature();
		assertEquals(2, Registers.getPSR(1) & 0xFF);
	}

	/** spa_TXT_ chosen at the main menu shows in the feature; none chosen during it turns them off. */
	@Test(timeout = 90000)
	public void spanishSubtitlesTurnOnWithTheirStreamAndNoneTurnsThemOff() throws Throwable {
		FreshPlayer.run(getClass(), "subtitles");
	}

	public void subtitles() throws Exception {
		waitForPage(MenuNames.firstTierMenuName);
		choose("setup");
		choose("subtitleButton");
		assertEquals(PresentationNavigator.SKIN_ACTIVE, skin("none"));
		choose("spa_TXT_");
		assertEquals(PresentationNavigator.SKIN_ACTIVE, skin("spa_TXT_"));
		assertFalse("the old choice stays lit", lit("none"));
		key(KeyEvent.VK_LEFT);
		key(KeyEvent.VK_LEFT);
		choose("play");
		waitForFeature();
		assertEquals(0x80000002, Registers.getPSR(2));

		key(KeyEvent.VK_M);
		choose("puSetup");
		choose("subtitleButton");
		choose("none");
		assertEquals(0, Registers.getPSR(2) & 0x80000000);
	}

	/** The player's subtitle language (PSR 17) Spanish: the feature starts with Spanish subtitles. */
	@Test(timeout = 90000)
	public void thePlayersSubtitleLanguageSeedsTheFirstPlayDefaults() throws Throwable {
		FreshPlayer.run(getClass(), "spanishPlayer", "bluray.psr=17=spa");
	}

	public void spanishPlayer() throws Exception {
		waitForPage(MenuNames.firstTierMenuName);
		choose("play");
		waitForFeature();
		assertEquals(0x80000002, Registers.getPSR(2));
	}

	/** An English commentary picked with subtitles off shows the English commentary subtitles, the pre-commentary language. */
	@Test(timeout = 90000)
	public void anEnglishCommentaryTakesCommentarySubtitlesInTheLanguageBeforeIt() throws Throwable {
		File disc = PlayFeatureTest.discWith("none"); // a plain copy: no Config flag is called none
		String spanish = SampleDiscWriter.SUBTITLES[1];
		SampleDiscWriter.SUBTITLES[1] = "eng_SCOM_";
		try {
			SampleDiscWriter.main(new String[] { disc.getPath() });
		} finally {
			SampleDiscWriter.SUBTITLES[1] = spanish;
		}
		FreshPlayer.run(getClass(), "commentary", disc);
	}

	public void commentary() throws Exception {
		waitForPage(MenuNames.firstTierMenuName);
		choose("specialFeatures");
		choose("eng_ACOM_DIR_");
		key(KeyEvent.VK_LEFT);
		choose("play");
		waitForFeature();
		assertEquals(0x80000002, Registers.getPSR(2));
	}

	static String skin(String buttonId) throws Exception {
		Field skin = ButtonGroup.class.getDeclaredField("skin");
		skin.setAccessible(true);
		return (String) skin.get(EventManager.getInstance().getCurrentPresentation().findControl(buttonId));
	}

	/** Whether the button draws its lit (focused) variant rather than the normal one. */
	static boolean lit(String buttonId) {
		return EventManager.getInstance().getCurrentPresentation().findControl(buttonId).isFocused();
	}

	/** Moves the focus of the current page's list to the button, then presses ENTER. */
	static void choose(String id) throws Exception {
		BaseMenuPage page = EventManager.getInstance().getCurrentPresentation();
		MenuButton button = page.findControl(id);
		assertTrue("no " + id + " on " + page.getId(), button != null);
		ButtonPanel list = (ButtonPanel) button.getParent();
		int target = list.getControls().indexOf(button);
		boolean vertical = list instanceof MenuContainer
				&& ((MenuContainer) list).getLayout() instanceof VerticalItemLayout;
		for (int i = 0; i < 10 && list.getSelectedIndex() != target; i++)
			key(list.getSelectedIndex() < target ? (vertical ? KeyEvent.VK_DOWN : KeyEvent.VK_RIGHT)
					: (vertical ? KeyEvent.VK_UP : KeyEvent.VK_LEFT));
		assertEquals(id, list.getControlAt(list.getSelectedIndex()).getId());
		key(KeyEvent.VK_ENTER);
	}

	/** Waits until the feature plays in its title (the state object keeps its flags between plays). */
	static void waitForFeature() throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			BaseState s = StateManager.getInstance().getCurrentState();
			if (s != null && "MAIN_FEATURE".equals(s.getStateName()) && StateManager.getInstance().isPlaying(s)
					&& s.isStateMediaStarted())
				return;
			assertTrue("no feature, state " + (s == null ? null : s.getStateName()), System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	static void waitForPage(String id) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (EventManager.getInstance().getCurrentPresentation() == null
				|| !id.equals(EventManager.getInstance().getCurrentPresentation().getId())) {
			assertTrue("no " + id, System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	/** A PC key pressed and released in the launcher's window. */
	static void key(int pcKey) throws Exception {
		Method forward = Launcher.class.getDeclaredMethod("forwardKey", KeyEvent.class);
		forward.setAccessible(true);
		forward.invoke(null, new KeyEvent(new Container(), KeyEvent.KEY_PRESSED, 0, 0, pcKey, KeyEvent.CHAR_UNDEFINED));
		forward.invoke(null, new KeyEvent(new Container(), KeyEvent.KEY_RELEASED, 0, 0, pcKey, KeyEvent.CHAR_UNDEFINED));
	}
}
