package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Special features on the sample disc: extras in the VAM state, commentaries, legacy extras. */
public class SpecialFeaturesTest {
	// one start of the player per test (FreshPlayer); these are its own
	static EventManager em = EventManager.getInstance();
	static StateManager sm = StateManager.getInstance();

	@Test(timeout = 60000)
	public void firstAndSixthExtraPlayInVamAndReturnToTheMenu() throws Throwable {
		FreshPlayer.run(getClass(), "playTheFirstAndTheSixthExtra", "");
	}

	@Test(timeout = 60000)
	public void commentaryOnSelectsItsStreamForTheFeatureAndOffRestoresThePreviousOne() throws Throwable {
		FreshPlayer.run(getClass(), "turnACommentaryOnAndOff", "");
	}

	@Test(timeout = 60000)
	public void legacyExtrasPlayAfterTheLegacyDisclaimerTheFirstTimeOnly() throws Throwable {
		FreshPlayer.run(getClass(), "playTwoLegacyExtras", "");
	}

	static void press(int keyCode) {
		em.keyPressed(new KeyEvent(new Container(), KeyEvent.KEY_PRESSED, 0L, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
		em.keyReleased(new KeyEvent(new Container(), KeyEvent.KEY_RELEASED, 0L, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	/** Waits until the state is current with the page on top, or (page null) plays. */
	static void waitFor(String state, String page) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			BaseState s = sm.getCurrentState();
			BaseMenuPage p = em.getCurrentPresentation();
			if (s != null && s.getStateName().matches(state)
					&& (page == null ? sm.isPlaying(s) : p != null && p.getId().matches(page)))
				return;
			Thread.sleep(5);
		}
		throw new AssertionError("waiting for " + state + "/" + page + ", at " + sm.getCurrentState().getStateName()
				+ "/" + em.getCurrentPresentation().getId());
	}

	static String selected(String pageId, String listId) {
		ButtonPanel list = (ButtonPanel) em.getPresentation(pageId).findControl(listId);
		return list.getControlAt(list.getSelectedIndex()).getId();
	}

	/** Selects the item of the open menu (special features, opened from the first tier if needed). */
	static void select(String pageId, String listId, String id) throws Exception {
		waitFor("MAIN_MENU", MenuNames.firstTierMenuName + "|" + pageId);
		if (MenuNames.firstTierMenuName.equals(em.getCurrentPresentation().getId())) {
			while (!"specialFeatures".equals(selected(MenuNames.firstTierMenuName, "MainMenuContainer")))
				press(KeyEvent.VK_RIGHT);
			press(KeyEvent.VK_ENTER);
		}
		waitFor("MAIN_MENU", pageId);
		while (!selected(pageId, listId).equals(id))
			press(KeyEvent.VK_DOWN);
	}

	/** Presses ENTER; each playing state (name:playlist:title) until the page is back on top in MAIN_MENU. */
	static List enterAndPlayUntil(String pageId) throws Exception {
		press(KeyEvent.VK_ENTER);
		List seen = new ArrayList();
		waitFor("(?!MAIN_MENU).*", null);
		while (true) {
			BaseState s = sm.getCurrentState();
			if (sm.isPlaying(s) && !"MAIN_MENU".equals(s.getStateName())) {
				String step = s.getStateName() + ":" + s.getCurrentPLID() + ":" + AppSettings.getInstance().getCurrentTitle();
				if (seen.isEmpty() || !step.equals(seen.get(seen.size() - 1)))
					seen.add(step);
			}
			if ("MAIN_MENU".equals(s.getStateName()) && pageId.equals(em.getCurrentPresentation().getId()))
				return seen;
			Thread.sleep(2);
		}
	}

	/** Runs on the fresh player, as the steps below. */
	public void playTheFirstAndTheSixthExtra() throws Exception {
		select(MenuNames.specialFeaturesMenuName, "specialFeaturesList", "SF_01_Chasing");
		assertEquals(Arrays.asList("VAM:8:2"), enterAndPlayUntil(MenuNames.specialFeaturesMenuName));
		assertEquals("SF_01_Chasing", selected(MenuNames.specialFeaturesMenuName, "specialFeaturesList"));
		// the first tier under the list shows all its items, as when the list is opened by hand
		ButtonPanel bar = (ButtonPanel) em.getPresentation(MenuNames.firstTierMenuName).findControl("MainMenuContainer");
		for (int i = 0; i < bar.getControls().size(); i++)
			assertTrue(bar.getControlAt(i).getId(), bar.getControlAt(i).isVisible() && bar.getControlAt(i).getOpacity() > 0f);

		select(MenuNames.specialFeaturesMenuName, "specialFeaturesList", "SF_06_Arthur");
		assertEquals(Arrays.asList("VAM:15:2"), enterAndPlayUntil(MenuNames.specialFeaturesMenuName));
		assertEquals("SF_06_Arthur", selected(MenuNames.specialFeaturesMenuName, "specialFeaturesList"));
		// the menu stack is restored: special features over the first tier
		assertSame(em.getPresentation(MenuNames.firstTierMenuName), em.getCurrentPresentation().getParentPage());

		// the last entry opens the bookmarks menu
		select(MenuNames.specialFeaturesMenuName, "specialFeaturesList", "Bookmarks_Menu");
		press(KeyEvent.VK_ENTER);
		waitFor("MAIN_MENU", MenuNames.bookmarksMenuName);
	}

	/** Plays the feature from the first tier at high speed; its audio stream number. */
	static int playFeature() throws Exception {
		press(KeyEvent.VK_LEFT);
		waitFor("MAIN_MENU", MenuNames.firstTierMenuName);
		while (!"play".equals(selected(MenuNames.firstTierMenuName, "MainMenuContainer")))
			press(KeyEvent.VK_LEFT);
		System.setProperty("bluray.playback.speed", "400");
		press(KeyEvent.VK_ENTER);
		waitFor("MAIN_FEATURE", null);
		System.setProperty("bluray.playback.speed", "40");
		while (MediaPlayer.getInstance().getMediaTime() < 60000000000L)
			Thread.sleep(1); // its streams are chosen as it starts
		int audio = host.Registers.getPSR(1) & 0xFF;
		waitFor("MAIN_MENU", MenuNames.firstTierMenuName);
		return audio;
	}

	public void turnACommentaryOnAndOff() throws Exception {
		select(MenuNames.specialFeaturesMenuName, "specialFeaturesList", "eng_ACOM_WRI_");
		press(KeyEvent.VK_ENTER);
		assertEquals(4, playFeature()); // eng_ACOM_WRI_AC3_
		select(MenuNames.specialFeaturesMenuName, "specialFeaturesList", "eng_ACOM_WRI_");
		press(KeyEvent.VK_ENTER);
		assertEquals(1, playFeature()); // eng_MLP_, as before
	}

	public void playTwoLegacyExtras() throws Exception {
		select(MenuNames.specialFeaturesMenuName, "specialFeaturesList", "ExtrasMenu_Legacy");
		press(KeyEvent.VK_ENTER);
		select(MenuRegistry.extrasMenuLegacyId, "specialFeaturesList_1", "SF_Legacy_07_Conv_Composer");
		assertEquals(Arrays.asList("LEGACY_DISCLAIMER:16:3", "VAM:17:2"), enterAndPlayUntil(MenuRegistry.extrasMenuLegacyId));
		select(MenuRegistry.extrasMenuLegacyId, "specialFeaturesList_1", "SF_Legacy_08_Trailer");
		assertEquals(Arrays.asList("VAM:18:2"), enterAndPlayUntil(MenuRegistry.extrasMenuLegacyId));
		press(KeyEvent.VK_LEFT);
		waitFor("MAIN_MENU", MenuNames.specialFeaturesMenuName);
	}
}
