package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Test;

import host.Registers;

/**
 * Resume where you left off: the destroyed menu xlet saves the playback state, and the next start
 * of the same disc offers to go back to it (each start a FreshPlayer on one storage folder).
 * Resume files of another disc: ResumeStoreTest.
 */
public class ResumeJobTest {

	@Test(timeout = 120000)
	public void yesGoesBackToTheFeatureWithItsSubtitlesAndNoStartsOver() throws Throwable {
		String storage = "dvb.persistent.root=" + BookmarksJobTest.folder();
		FreshPlayer.run(getClass(), "watchChapterSixWithSpanishSubtitles", storage);
		FreshPlayer.run(getClass(), "answerYes", storage);
		FreshPlayer.run(getClass(), "answerNo", storage);
	}

	/** A feature left in its last 4 s resumes 4 s before its end (the sample feature is 600 s). */
	@Test(timeout = 120000)
	public void resumeStaysFourSecondsBeforeTheEnd() throws Throwable {
		String storage = "dvb.persistent.root=" + BookmarksJobTest.folder();
		FreshPlayer.run(getClass(), "leaveTheFeatureThreeSecondsBeforeItsEnd", storage);
		FreshPlayer.run(getClass(), "answerYesAndResumeAt596", storage);
	}

	/** Runs on the fresh player. */
	public void watchChapterSixWithSpanishSubtitles() throws Exception {
		PlayFeatureTest.atTheMainMenu();
		SetupStreamsTest.choose("setup");
		SetupStreamsTest.choose("subtitleButton");
		SetupStreamsTest.choose("spa_TXT_");
		ScenesMenuTest.press(KeyEvent.VK_LEFT);
		ScenesMenuTest.press(KeyEvent.VK_LEFT);
		System.setProperty("bluray.playback.speed", "1");
		SetupStreamsTest.choose("play");
		SetupStreamsTest.waitForFeature();
		MediaPlayer.getInstance().setMediaTime(360000000000L);
		assertEquals(6, Registers.getPSR(5));
		assertEquals(0x80000002, Registers.getPSR(2));
	}

	/** Runs on the fresh player. */
	public void answerYes() throws Exception {
		assertTrue(resumeFilesSaved());
		atThePrompt();
		// moving between Yes and No draws each with its other image
		int yes = drawn("yes"), no = drawn("no");
		SetupStreamsTest.key(KeyEvent.VK_RIGHT);
		assertTrue(drawn("yes") != yes && drawn("no") != no);
		System.setProperty("bluray.playback.speed", "1");
		SetupStreamsTest.choose("yes");
		SetupStreamsTest.waitForFeature();
		long at = MediaPlayer.getInstance().getMediaTime() / 1000000000L;
		assertTrue("resumed at " + at, at >= 359 && at <= 362);
		assertEquals(0x80000002, Registers.getPSR(2));
		assertFalse(resumeFilesSaved());
		// the loader is gone; a pause draws the timeline at the paused time, and play goes on from
		// there in the feature; the prompt no longer listens to the player
		EventManager events = EventManager.getInstance();
		assertFalse(events.getPresentations().contains(events.getPresentation(MenuNames.loaderName)));
		SetupStreamsTest.key(KeyEvent.VK_SPACE);
		SliderTest.waitFor((SliderController) events.getPresentation(MenuNames.sliderName).getController(), true);
		SliderTest.waitForFadeIn();
		assertEquals(Delay.format(MediaPlayer.getInstance().getMediaTime(), false), SliderTest.text("currenttime"));
		// the control's alpha is final before a frame shows it: wait for that frame
		MenuButton time = SliderTest.control("currenttime");
		for (long end = System.currentTimeMillis() + 5000; drawn(time) >>> 24 == 0 && System.currentTimeMillis() < end;)
			Thread.sleep(10);
		assertTrue("timeline not drawn", drawn(time) >>> 24 != 0);
		SetupStreamsTest.key(KeyEvent.VK_P);
		while (MediaPlayer.getInstance().getMediaTime() / 1000000000L < at + 2)
			Thread.sleep(10);
		assertEquals("MAIN_FEATURE", ScenesMenuTest.state());
		BaseMenuPage prompt = EventManager.getInstance().getPresentation(MenuNames.resumeMenuName);
		assertNull(((ResumeMenuHandler) prompt.getController()).listener);
	}

	/** Runs on the fresh player. */
	public void answerNo() throws Exception {
		atThePrompt();
		SetupStreamsTest.choose("no");
		while (!"FBI".equals(ScenesMenuTest.state()))
			Thread.sleep(5);
		assertFalse(resumeFilesSaved());
		assertFalse(MenuNames.resumeMenuName.equals(ScenesMenuTest.page()));
	}

	/** Runs on the fresh player. */
	public void leaveTheFeatureThreeSecondsBeforeItsEnd() throws Exception {
		BookmarksJobTest.playTheFeature();
		MediaPlayer.getInstance().setMediaTime(597000000000L);
	}

	/** Runs on the fresh player. */
	public void answerYesAndResumeAt596() throws Exception {
		atThePrompt();
		System.setProperty("bluray.playback.speed", "1");
		SetupStreamsTest.choose("yes");
		SetupStreamsTest.waitForFeature();
		assertEquals(596, MediaPlayer.getInstance().getMediaTime() / 1000000000L);
	}

	static void atThePrompt() throws Exception {
		SetupStreamsTest.waitForPage(MenuNames.resumeMenuName);
		assertEquals("RESUME", ScenesMenuTest.state());
	}

	/** The colour drawn at the middle of the prompt's button. */
	static int drawn(String id) {
		return drawn(EventManager.getInstance().getCurrentPresentation().findControl(id));
	}

	/** The colour drawn at the middle of a control, in its panel or on its own. */
	static int drawn(MenuButton control) {
		Widget panel = control.getParent();
		int x = control.getX() + control.getWidth() / 2, y = control.getY() + control.getHeight() / 2;
		if (panel != null) {
			x += panel.getX();
			y += panel.getY();
		}
		return ((BufferedImage) Screen.backBuffer).getRGB(x, y);
	}

	static boolean resumeFilesSaved() {
		File folder = new File(System.getProperty("dvb.persistent.root"), "7fff3630" + File.separator + "4003");
		String name = PresentationNavigator.crc32Hex(Region.DISC_ID);
		return new File(folder, name + ".res").length() > 0 && new File(folder, name + ".prp").exists();
	}
}
