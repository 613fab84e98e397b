package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.rmi.NotBoundException;

import org.dvb.application.AppID;
import org.dvb.io.ixc.IxcRegistry;
import org.havi.ui.HScene;
import org.junit.Test;

import host.Launcher;
import host.Titles;
import host.XletApp;
import host.XletContextImpl;

/** The title xlet's start and end messages to the menu xlet, and the menu xlet's teardown. */
public class TitleHandOverTest {

	static void press(int keyCode) {
		HScene scene = Screen.getScene();
		KeyListener[] listeners = scene.getKeyListeners();
		for (int i = 0; i < listeners.length; i++)
			listeners[i].keyPressed(new KeyEvent(scene, KeyEvent.KEY_PRESSED, 0L, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
		for (int i = 0; i < listeners.length; i++)
			listeners[i].keyReleased(new KeyEvent(scene, KeyEvent.KEY_RELEASED, 0L, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	/**
	 * Waits until the named state plays in the given title, its playback started (the start is
	 * reported), and the page, if named, is open.
	 */
	static void await(String stateName, int title, String page) throws Exception {
		StateManager sm = StateManager.getInstance();
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			BaseState state = sm.getCurrentState();
			BaseMenuPage open = EventManager.getInstance().getCurrentPresentation();
			if (state != null && stateName.equals(state.getStateName()) && sm.isPlaying(state)
					&& state.isStateMediaStarted() && AppSettings.getInstance().getCurrentTitle() == title
					&& (page == null || open != null && page.equals(open.getId())))
				return;
			if (System.currentTimeMillis() > end)
				fail("not at " + stateName + " in title " + title + ": " + (state == null ? null : state.getStateName())
						+ " playing " + sm.isPlaying(state) + " title " + AppSettings.getInstance().getCurrentTitle());
			Thread.sleep(5);
		}
	}

	@Test(timeout = 60000)
	public void playingTheFeatureOpensTitleOneAndItsEndStopsTheMenuAndClosesThePlayer() throws Throwable {
		FreshPlayer.run(getClass(), "playTheFeatureThenEndItsTitle");
	}

	public void playTheFeatureThenEndItsTitle() throws Exception {
		playTheFeatureAndEndItsTitle();
		assertEquals(0, MediaPlayer.getInstance().getMediaTime());

		// the top menu title starting while a state of another title waits: the main menu
		Titles.select(0);
		await("MAIN_MENU", 0, null);
	}

	@Test(timeout = 60000)
	public void withAutoResumeTheEndOfTheTitleKeepsThePlayerOpen() throws Throwable {
		FreshPlayer.run(getClass(), "playTheFeatureThenEndItsTitleWithAutoResume", "bluray.video.autoresume=YES");
	}

	public void playTheFeatureThenEndItsTitleWithAutoResume() throws Exception {
		playTheFeatureAndEndItsTitle();
		assertTrue(MediaPlayer.getInstance().getMediaTime() > 0);
	}

	static void playTheFeatureAndEndItsTitle() throws Exception {
		await("MAIN_MENU", 0, MenuNames.firstTierMenuName);
		press(KeyEvent.VK_ENTER);
		// MAIN_FEATURE needs title 1: it is entered when the title xlet reports the start of title 1
		await("MAIN_FEATURE", 1, null);
		assertEquals(2, MediaPlayer.getInstance().getPlaylist());
		while (MediaPlayer.getInstance().getMediaTime() == 0)
			Thread.sleep(5);

		// the player ends the title: its title xlet tells the menu (1, 1)
		XletApp.find(new AppID(Launcher.ORG_ID, Launcher.TITLE_APP_ID)).destroy(true);
		StateManager sm = StateManager.getInstance();
		assertEquals("MAIN_FEATURE", sm.getCurrentState().getStateName());
		assertFalse(sm.isPlaying(sm.getCurrentState()));
	}

	@Test(timeout = 60000)
	public void destroyingTheMenuUnbindsItsMessengerAndSavesResumeAndBookmarks() throws Throwable {
		FreshPlayer.run(getClass(), "destroyTheMenu");
	}

	public void destroyTheMenu() throws Exception {
		await("MAIN_MENU", 0, null);
		String name = PresentationNavigator.crc32Hex(Region.DISC_ID);
		File res = new File(ni.getInstance().resolvePath(name + ".res", true));
		File bkm = new File(ni.getInstance().resolvePath(name + ".bkm", true));
		res.delete();
		bkm.delete();
		Launcher.stop();
		try {
			IxcRegistry.lookup(new XletContextImpl(Launcher.ORG_ID, Launcher.TITLE_APP_ID), "/7fff3630/4003/Messenger");
			fail("messenger still bound");
		} catch (NotBoundException expected) {
		}
		assertTrue(res.length() > 0);
		assertTrue(bkm.exists());
	}
}
