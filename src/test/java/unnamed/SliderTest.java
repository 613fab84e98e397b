package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.SetupStreamsTest.key;

import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

/**
 * The timeline slider during the feature of the sample disc, on a new start of the player
 * stand-in (FreshPlayer) with PC keys going through the launcher.
 */
public class SliderTest {

	/** Pause shows the slider with the time and the feature's end; play at 1x hides it again. */
	@Test(timeout = 90000)
	public void pauseShowsTheSliderAndPlayHidesItAfterItsTimer() throws Throwable {
		FreshPlayer.run(getClass(), "pause");
	}

	public void pause() throws Exception {
		SliderController slider = playFeature();
		while (MediaPlayer.getInstance().getMediaTime() < 20 * ChapterTimeline.SECOND)
			Thread.sleep(5);
		key(KeyEvent.VK_F2); // green: add a bookmark
		key(KeyEvent.VK_SPACE);
		waitFor(slider, true);
		waitForFadeIn();
		assertEquals(0f, MediaPlayer.getInstance().getRate(), 0f);
		assertEquals(Delay.format(MediaPlayer.getInstance().getMediaTime(), false), text("currenttime"));
		assertEquals("0:10:00", text("endtime"));
		// a tick for each chapter after the first, and one for the bookmark
		assertEquals(7, ticks("chaptertemplate_clone"));
		assertEquals(1, ticks("bookmarktemplate_clone"));
		assertEquals(1f, control("pausen").getAlpha(), 0f);
		assertEquals(0f, control("playn").getAlpha(), 0f);

		// stamped before the key: the player's rate event may reach the slider before key() returns
		long resumed = System.currentTimeMillis();
		key(KeyEvent.VK_P);
		assertTrue(slider.isSliderOpened());
		waitFor(slider, false);
		assertTrue(System.currentTimeMillis() - resumed >= 400);
	}

	/** A skip to the next chapter shows the slider at the new chapter (at 20x, so the time is read within it). */
	@Test(timeout = 90000)
	public void aSkipToTheNextChapterShowsTheSliderAtTheNewChapter() throws Throwable {
		FreshPlayer.run(getClass(), "chapter", "bluray.playback.speed=20");
	}

	public void chapter() throws Exception {
		SliderController slider = playFeature();
		assertEquals(1, AppSettings.getInstance().getCurrentChapter(false));
		key(KeyEvent.VK_N); // the player's next-chapter key
		waitFor(slider, true);
		synchronized (slider) { // the mark handler records the mark after it shows the slider
			assertEquals(2, slider.lastMarkNumber);
		}
		key(KeyEvent.VK_SPACE);
		// the time marker stands in the new chapter (75 s to 137 s)
		String[] hms = text("currenttime").split(":");
		long shown = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
		assertEquals(1, ChapterTimeline.getChapterNumber(shown * ChapterTimeline.SECOND));
		assertEquals(2, AppSettings.getInstance().getCurrentChapter(false));
	}

	/** Without the player's event extension the slider ignores marks. */
	@Test(timeout = 90000)
	public void withoutTheEventExtensionAChapterSkipLeavesTheSliderHidden() throws Throwable {
		FreshPlayer.run(getClass(), "chapterWithoutExtension", "bluray.event.extension=NO");
	}

	public void chapterWithoutExtension() throws Exception {
		SliderController slider = playFeature();
		MediaPlayer.getInstance().nextEntryMark();
		while (AppSettings.getInstance().getCurrentChapter(false) != 2)
			Thread.sleep(5);
		// the mark event is delivered right after the clock passes the mark
		Thread.sleep(300);
		assertTrue(!slider.isSliderOpened());
	}

	/** An audio change during the feature (the player's audio key) shows the slider's stream list. */
	@Test(timeout = 90000)
	public void anAudioChangeShowsTheStreamList() throws Throwable {
		FreshPlayer.run(getClass(), "audio");
	}

	public void audio() throws Exception {
		SliderController slider = playFeature();
		assertTrue(MediaPlayer.getInstance().nextAudio());
		waitFor(slider, true);
		waitForFadeIn();
		ButtonPanel list = (ButtonPanel) control("audiolist");
		// the list shows in place of its label, which names the new stream (2)
		assertEquals(1f, list.getAlpha(), 0f);
		assertEquals(0f, control("audiotext").getAlpha(), 0f);
		assertEquals(((ButtonGroup) list.getItem(1)).getLabel(), text("audiotext"));
	}

	/** A feature with one entry mark among three marks has a timeline of one chapter. */
	@Test(timeout = 90000)
	public void aFeatureWithFewerEntryMarksThanHalfItsMarksHasOneChapterPerEntryMark() throws Throwable {
		FreshPlayer.run(getClass(), "fewEntryMarks");
	}

	public void fewEntryMarks() throws Exception {
		Playlist feature = PlaylistManager.getInstance().getPlaylist("FPL_MainFeature");
		feature.Mark = new PlayMark[] { feature.Mark[0], feature.Mark[1], feature.Mark[3] }; // entry, link, link
		ChapterTimeline.loadChapterData();
		assertEquals(1, ChapterTimeline.NUMBER_OF_CHAPTERS);
		assertEquals(1, ChapterTimeline.chaptersMediaTime.length);
	}

	static SliderController playFeature() throws Exception {
		SetupStreamsTest.waitForPage(MenuNames.firstTierMenuName);
		SetupStreamsTest.choose("play");
		SetupStreamsTest.waitForFeature();
		// the slider page opens with the feature, hidden
		BaseMenuPage page = EventManager.getInstance().getPresentation(MenuNames.sliderName);
		assertTrue(EventManager.getInstance().getPresentations().contains(page));
		SliderController slider = (SliderController) page.getController();
		assertTrue(!slider.isSliderOpened());
		return slider;
	}

	static void waitFor(SliderController slider, boolean shown) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (slider.isSliderOpened() != shown) {
			assertTrue("slider not " + (shown ? "shown" : "hidden"), System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** Until the fade-in's timeline has ended: its last frame sets the controls one by one. */
	static void waitForFadeIn() throws Exception {
		Field fadeIn = SliderController.class.getDeclaredField("inTransaction");
		fadeIn.setAccessible(true);
		Object slider = EventManager.getInstance().getPresentation(MenuNames.sliderName).getController();
		long end = System.currentTimeMillis() + 5000;
		while (control("background").getAlpha() < 1f || ((Timeline) fadeIn.get(slider)).isRunning()) {
			assertTrue("no fade-in", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	static MenuButton control(String id) {
		return EventManager.getInstance().getPresentation(MenuNames.sliderName).findControl(id);
	}

	static String text(String id) throws Exception {
		Field content = BarBackground.class.getDeclaredField("content");
		content.setAccessible(true);
		return BarBackground.findLabel((Widget) content.get(control(id))).getText();
	}

	/** The shown ticks cloned from a template. */
	static int ticks(String prefix) {
		int ticks = 0;
		List controls = EventManager.getInstance().getPresentation(MenuNames.sliderName).controls;
		for (int i = 0; i < controls.size(); i++) {
			MenuButton c = (MenuButton) controls.get(i);
			if (c.getId().startsWith(prefix) && c.getAlpha() == 1f)
				ticks++;
		}
		return ticks;
	}
}
