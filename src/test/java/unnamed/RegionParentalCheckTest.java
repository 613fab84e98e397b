package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The sample disc is for region A and parental level 13; the player's registers decide. */
public class RegionParentalCheckTest {

	/** Waits for the named state to play the named playlist to its end, then for the graph to settle. */
	static String playToEnd(String stateName, String playlist) throws Exception {
		StateManager sm = StateManager.getInstance();
		long end = System.currentTimeMillis() + 20000;
		BaseState state = sm.getCurrentState();
		while (state == null || !stateName.equals(state.getStateName()) || !sm.isPlaying(state)) {
			if (System.currentTimeMillis() > end)
				fail("not at " + stateName + ": " + (state == null ? null : state.getStateName()));
			Thread.sleep(5);
			state = sm.getCurrentState();
		}
		synchronized (EventManager.getInstance()) { // the state machine's play call is done
			assertEquals(PlaylistManager.getInstance().findPlaylist(playlist).getId(), MediaPlayer.getInstance().getPlaylist());
		}
		while (sm.isPlaying(state))
			Thread.sleep(5);
		// the end of the playlist and the move it makes run under the menus' lock
		synchronized (EventManager.getInstance()) {
			return sm.getCurrentState().getStateName();
		}
	}

	@Test(timeout = 60000)
	public void aRegionBPlayerStopsAtTheRegionCard() throws Throwable {
		FreshPlayer.run(getClass(), "stopsAtRegionCard", "bluray.psr=20=2");
	}

	public void stopsAtRegionCard() throws Exception {
		assertEquals("REGION_CARD", playToEnd("REGION_CARD", "Error Region Code"));
	}

	@Test(timeout = 60000)
	public void aUSPlayerBelowTheDiscsParentalLevelStopsAtTheParentalCard() throws Throwable {
		FreshPlayer.run(getClass(), "stopsAtParentalCard", "bluray.psr=20=1,19=us,13=12");
	}

	public void stopsAtParentalCard() throws Exception {
		assertEquals("PARENTAL_CARD", playToEnd("PARENTAL_CARD", "Error Parental Level"));
	}

	@Test(timeout = 60000)
	public void aRegionAPlayerAtTheDiscsParentalLevelGoesOnToTheFbiWarning() throws Throwable {
		FreshPlayer.run(getClass(), "goesOnToFbiWarning", "bluray.psr=20=1,19=us,13=13");
	}

	public void goesOnToFbiWarning() throws Exception {
		assertEquals("LGE_LOGO", playToEnd("FBI", "FBI_Warning"));
	}
}
