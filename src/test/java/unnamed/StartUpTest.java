package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;

import host.Launcher;

/** The sample disc from first play to the main menu, on the player stand-in at high speed. */
public class StartUpTest {

	@AfterClass
	public static void stopPlayer() {
		Launcher.stop();
	}

	@Test(timeout = 60000)
	public void startPlaysTheIntroInItsTitleThenTheMenuInTitleZero() throws Exception {
		System.setProperty("bluray.playback.speed", "40");
		File run = File.createTempFile("startup", "");
		run.delete();
		Launcher.start(new File("disc"), run);

		// each playing state with its playlist and the title it plays in
		List seen = new ArrayList();
		StateManager sm = StateManager.getInstance();
		BaseState state = null;
		boolean atMenu = false;
		while (!atMenu) {
			state = sm.getCurrentState();
			if (state != null && sm.isPlaying(state)) {
				String step = state.getStateName() + ":" + state.getCurrentPLID() + ":"
						+ AppSettings.getInstance().getCurrentTitle();
				if (seen.isEmpty() || !step.equals(seen.get(seen.size() - 1))) {
					seen.add(step);
				}
				atMenu = "MAIN_MENU".equals(state.getStateName());
			}
			Thread.sleep(2);
		}
		assertEquals(Arrays.asList("FBI:3:3", "LGE_LOGO:5:3", "FORCED_TRAILER:6:3", "FORCED_TRAILER:7:3",
				"MAIN_MENU:1:0"), seen);

		assertFalse(sm.changeState("NO_SUCH_STATE"));
		assertSame(state, sm.getCurrentState());
	}
}
