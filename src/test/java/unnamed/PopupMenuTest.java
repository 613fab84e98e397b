package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

/**
 * The pop-up menu during the feature, keys sent as the launcher sends them. Scenes opened from it
 * and a chapter picked there skip within the feature and close everything:
 * ScenesMenuTest.duringTheFeatureScenesFocusesTheChapterPlayingAndSkipsWithinTheFeature. Its Main
 * Menu button: SetupStreamsTest.theAudioTrackChosenInSetupIsTheOneTheFeaturePlays.
 */
public class PopupMenuTest {

	@Test(timeout = 60000)
	public void popUpKeyOpensThePopUpRowThatClosesByItselfOnTheKeyAndOnClose() throws Throwable {
		FreshPlayer.run(getClass(), "openAndCloseThePopUp", "");
	}

	@Test(timeout = 60000)
	public void popUpKeyInAChapteredExtraFromThePopUpResumesTheFeature() throws Throwable {
		FreshPlayer.run(getClass(), "playAnExtraFromThePopUpAndLeaveIt", "");
	}

	/** Runs on the fresh player. */
	public void openAndCloseThePopUp() throws Exception {
		playTheFeature();
		PlaybackMenuBase playback = (PlaybackMenuBase) EventManager.getInstance()
				.getPresentation(MenuNames.playbackMenuName).getController();
		playback.popupTimeoutDuration = 1000;
		long before = MediaPlayer.getInstance().getMediaTime();

		long opened = System.currentTimeMillis(); // before the key: the pop-up timer starts with it
		BaseMenuPage firstTier = openThePopUp();
		assertTrue(firstTier.findControl("PopupContainer").isVisible());
		assertFalse(firstTier.findControl("MainMenuContainer").isVisible());
		assertFalse(PresentationNavigator.isSliderOpened());
		while (PresentationNavigator.isFirstTierActive())
			Thread.sleep(5);
		assertTrue(System.currentTimeMillis() - opened >= 900);
		assertEquals("MAIN_FEATURE", ScenesMenuTest.state());
		assertEquals(2, MediaPlayer.getInstance().getPlaylist());
		assertEquals(1f, MediaPlayer.getInstance().getRate(), 0f);
		assertTrue(MediaPlayer.getInstance().getMediaTime() > before);

		// the pop-up key again closes it
		playback.popupTimeoutDuration = 15000;
		openThePopUp();
		ScenesMenuTest.press(KeyCodes.POPUP_MENU);
		assertFalse(PresentationNavigator.isFirstTierActive());

		// so does its Close button, at the end of the row
		MenuContainer row = (MenuContainer) openThePopUp().findControl("PopupContainer");
		ScenesMenuTest.press(KeyEvent.VK_LEFT);
		assertEquals("puClose", row.getControlAt(row.getSelectedIndex()).getId());
		ScenesMenuTest.press(KeyEvent.VK_ENTER);
		while (PresentationNavigator.isFirstTierActive())
			Thread.sleep(5);
		assertEquals("MAIN_FEATURE", ScenesMenuTest.state());
	}

	/** Runs on the fresh player. */
	public void playAnExtraFromThePopUpAndLeaveIt() throws Exception {
		playTheFeature();
		Thread.sleep(1000);
		MenuContainer row = (MenuContainer) openThePopUp().findControl("PopupContainer");
		while (!"puSpecialFeatures".equals(row.getControlAt(row.getSelectedIndex()).getId()))
			ScenesMenuTest.press(KeyEvent.VK_RIGHT);
		ScenesMenuTest.press(KeyEvent.VK_ENTER);
		assertEquals(MenuNames.specialFeaturesMenuName, ScenesMenuTest.page());
		MenuContainer list = (MenuContainer) EventManager.getInstance().getCurrentPresentation()
				.findControl("specialFeaturesList");
		while (!"SF_01_Chasing".equals(list.getControlAt(list.getSelectedIndex()).getId()))
			ScenesMenuTest.press(KeyEvent.VK_DOWN);
		long left = MediaPlayer.getInstance().getMediaTime();
		ScenesMenuTest.press(KeyEvent.VK_ENTER);
		PlaybackMenuBase playback = (PlaybackMenuBase) EventManager.getInstance()
				.getPresentation(MenuNames.playbackMenuName).getController();
		while (!"VAM".equals(ScenesMenuTest.state()) || !playback.isPopupMode)
			Thread.sleep(5);
		assertEquals(8, MediaPlayer.getInstance().getPlaylist());

		// the extra has chapters, so the pop-up key goes back to the feature where it was left
		System.setProperty("bluray.playback.speed", "4");
		ScenesMenuTest.press(KeyCodes.POPUP_MENU);
		ScenesMenuTest.awaitFeature();
		assertTrue(MediaPlayer.getInstance().getMediaTime() >= left);
	}

	/** Play from the first tier of the main menu, the feature at 4 times speed. */
	static void playTheFeature() throws Exception {
		while (!"MAIN_MENU".equals(ScenesMenuTest.state())
				|| !MenuNames.firstTierMenuName.equals(ScenesMenuTest.page()))
			Thread.sleep(5);
		System.setProperty("bluray.playback.speed", "4");
		ScenesMenuTest.press(KeyEvent.VK_ENTER);
		ScenesMenuTest.awaitFeature();
	}

	static BaseMenuPage openThePopUp() {
		ScenesMenuTest.press(KeyCodes.POPUP_MENU);
		assertEquals(MenuNames.firstTierMenuName, ScenesMenuTest.page());
		return EventManager.getInstance().getCurrentPresentation();
	}
}
