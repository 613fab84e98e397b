package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Bookmarks as a user keeps them: added with the add key during the feature, listed, played from,
 * removed, and kept per disc across starts of the player (each start a FreshPlayer on one storage
 * folder).
 */
public class BookmarksJobTest {

	/** A bookmark's tick on the slider is a clone of this template, named with its time. */
	static final String TICK = "bookmarktemplate_clone";

	@Test(timeout = 120000)
	public void bookmarksAreListedPlayedFromRemovedAndKeptForTheirDisc() throws Throwable {
		String storage = "dvb.persistent.root=" + folder();
		FreshPlayer.run(getClass(), "addTwoPlayTheSecondAndRemoveIt", storage);
		FreshPlayer.run(getClass(), "theOtherIsListedAgainAndPlaysFromTheMainMenu", storage);
		FreshPlayer.run(getClass(), "anotherDiscHasNone", storage, "bluray.disc.id=0000000000000000000000000000000B");
	}

	@Test(timeout = 120000)
	public void addKeyRulesAndRemoveAll() throws Throwable {
		File folder = folder();
		FreshPlayer.run(getClass(), "addKeyKeepsWholeSecondsBeforeTheEndUpToTheLimitAndZeroRemovesAll",
				"dvb.persistent.root=" + folder);
		// removing all turned resume saving off: the destroyed menu xlet wrote the bookmarks only
		assertEquals(Arrays.asList(PresentationNavigator.crc32Hex("00000000000000000000000000000001") + ".bkm"),
				Arrays.asList(new File(folder, "7fff3630" + File.separator + "4003").list()));
	}

	/** Runs on the fresh player. */
	public void addTwoPlayTheSecondAndRemoveIt() throws Exception {
		playTheFeature();
		addAt(120);
		awaitNotice("bookmarkAdded");
		addAt(65);
		openTheList();
		assertEquals(Arrays.asList("bk_0:01:05", "bk_0:02:00"), listed());
		assertEquals(Arrays.asList(TICK + "120000000000", TICK + "65000000000"), ticks());

		ScenesMenuTest.press(KeyEvent.VK_DOWN);
		ScenesMenuTest.press(KeyEvent.VK_ENTER);
		assertEquals(120, MediaPlayer.getInstance().getMediaTime() / 1000000000L);

		openTheList();
		ScenesMenuTest.press(KeyEvent.VK_DOWN);
		ScenesMenuTest.press(KeyCodes.KEY_DELETE);
		assertEquals(Arrays.asList("bk_0:01:05"), listed());
		assertEquals(Arrays.asList(TICK + "65000000000"), ticks());
	}

	/** Runs on the fresh player: No to the resume prompt, then the list from the main menu. */
	public void theOtherIsListedAgainAndPlaysFromTheMainMenu() throws Exception {
		SetupStreamsTest.waitForPage(MenuNames.resumeMenuName);
		SetupStreamsTest.choose("no");
		PlayFeatureTest.atTheMainMenu();
		SetupStreamsTest.choose("specialFeatures");
		SetupStreamsTest.choose("Bookmarks_Menu");
		assertEquals(Arrays.asList("bk_0:01:05"), listed());
		ScenesMenuTest.press(KeyEvent.VK_ENTER);
		SetupStreamsTest.waitForFeature();
		assertTrue(MediaPlayer.getInstance().getMediaTime() >= 65000000000L);
	}

	/** Runs on the fresh player. */
	public void anotherDiscHasNone() throws Exception {
		playTheFeature();
		openTheList();
		assertEquals(Collections.EMPTY_LIST, listed());
	}

	/** Runs on the fresh player. */
	public void addKeyKeepsWholeSecondsBeforeTheEndUpToTheLimitAndZeroRemovesAll() throws Exception {
		playTheFeature();
		addAt(598);
		addAt(30);
		addAt(30);
		openTheList();
		assertEquals(Arrays.asList("bk_0:00:30"), listed());
		// the key again closes the list
		ScenesMenuTest.press(KeyCodes.BOOKMARK_MENU_KEY);
		assertEquals(MenuNames.sliderName, ScenesMenuTest.page());

		for (int i = 0; i < BookmarkValidator.MAX_BOOKMARKS; i++)
			addAt(i);
		addAt(200);
		awaitNotice("tooManyBookmarks");
		openTheList();
		assertEquals(BookmarkValidator.MAX_BOOKMARKS, listed().size());

		ScenesMenuTest.press(KeyEvent.VK_0);
		awaitNotice("savedOptionsDeleted");
		assertEquals(Collections.EMPTY_LIST, listed());
	}

	static File folder() throws Exception {
		File folder = File.createTempFile("bookmarks", "");
		folder.delete();
		return folder;
	}

	/** From the main menu, the feature at normal speed so that the add key meets whole seconds. */
	static void playTheFeature() throws Exception {
		PlayFeatureTest.atTheMainMenu();
		System.setProperty("bluray.playback.speed", "1");
		ScenesMenuTest.press(KeyEvent.VK_ENTER);
		SetupStreamsTest.waitForFeature();
	}

	static void addAt(long seconds) {
		MediaPlayer.getInstance().setMediaTime(seconds * 1000000000L);
		ScenesMenuTest.press(KeyCodes.BOOKMARK_ADD_KEY);
	}

	static void openTheList() throws Exception {
		ScenesMenuTest.press(KeyCodes.BOOKMARK_MENU_KEY);
		SetupStreamsTest.waitForPage(MenuNames.bookmarksMenuName);
	}

	/** The ids of the bookmark buttons in the open list. */
	static List listed() {
		List ids = new ArrayList();
		List buttons = ((ButtonPanel) EventManager.getInstance().getCurrentPresentation().findControl("bkList")).getControls();
		for (int i = 0; i < buttons.size(); i++)
			ids.add(((MenuButton) buttons.get(i)).getId());
		return ids;
	}

	static List ticks() {
		List ids = new ArrayList();
		List controls = EventManager.getInstance().getPresentation(MenuNames.sliderName).controls;
		for (int i = 0; i < controls.size(); i++)
			if (((MenuButton) controls.get(i)).getId().startsWith(TICK))
				ids.add(((MenuButton) controls.get(i)).getId());
		return ids;
	}

	/** Waits for the notice to fade in. */
	static void awaitNotice(String id) throws Exception {
		MenuButton notice = EventManager.getInstance().getPresentation(MenuNames.messagesMenuName).findControl(id);
		while (notice.getAlpha() <= 0)
			Thread.sleep(5);
	}
}
