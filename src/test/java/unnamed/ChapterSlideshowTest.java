package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** The slideshow extra of the sample disc (SF_02_Clara: one slide per mark, 8 s apart). */
public class ChapterSlideshowTest {

	@Test(timeout = 60000)
	public void slideshowExtraOpensTheSlideshowMenuRightSkipsAndBackReturns() throws Throwable {
		FreshPlayer.run(getClass(), "playTheSlideshowExtra", "");
	}

	/** Runs on the fresh player. */
	public void playTheSlideshowExtra() throws Exception {
		SpecialFeaturesTest.select(MenuNames.specialFeaturesMenuName, "specialFeaturesList", "SF_02_Clara");
		System.setProperty("bluray.playback.speed", "1");
		SpecialFeaturesTest.press(KeyEvent.VK_ENTER);
		SpecialFeaturesTest.waitFor("VAM", MenuNames.slideshowMenuName);
		assertEquals(9, StateManager.getInstance().getCurrentState().getCurrentPLID());
		BaseMenuPage slideshow = EventManager.getInstance().getCurrentPresentation();
		assertFalse(slideshow.findControl("prevslide").isVisible());
		assertTrue(slideshow.findControl("nextslide").isVisible());

		SpecialFeaturesTest.press(KeyEvent.VK_RIGHT);
		long at = MediaPlayer.getInstance().getMediaTime();
		assertTrue(at >= 8000000000L && at < 12000000000L);
		assertTrue(slideshow.findControl("prevslide").isVisible());
		// LEFT goes back to the first slide, where previous hides again
		SpecialFeaturesTest.press(KeyEvent.VK_LEFT);
		assertTrue(MediaPlayer.getInstance().getMediaTime() < 4000000000L);
		assertFalse(slideshow.findControl("prevslide").isVisible());

		System.setProperty("bluray.playback.speed", "40");
		SpecialFeaturesTest.press(KeyEvent.VK_ENTER); // Back
		SpecialFeaturesTest.waitFor("MAIN_MENU", MenuNames.specialFeaturesMenuName);
		assertEquals("SF_02_Clara", SpecialFeaturesTest.selected(MenuNames.specialFeaturesMenuName, "specialFeaturesList"));
	}
}
