package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * A debug build (Region.DEBUG_BUILD) starts the player logger's overlay, whose chapter checks
 * end the program on a badly authored playlist: the sample disc passes them up to the main menu.
 */
public class DebugBuildTest {

	@Test(timeout = 60000)
	public void aDebugBuildReachesTheMainMenuWithTheOverlayDrawn() throws Throwable {
		FreshPlayer.run(getClass(), "setTheFlag", "reachTheMainMenu", new File("disc"));
	}

	/** Runs on the fresh player before it starts. */
	public void setTheFlag() {
		Region.DEBUG_BUILD = true;
	}

	/** Runs on the fresh player. */
	public void reachTheMainMenu() throws Exception {
		SpecialFeaturesTest.waitFor("MAIN_MENU", null);
		PlayerLogger logger = PlayerLogger.getInstance();
		assertTrue(logger.thread.isAlive());
		while (logger.lines.isEmpty() || !logger.lines.get(0).toString().endsWith("Name: TMPL Main Menu"))
			Thread.sleep(10);
		logger.thread.interrupt();
	}
}
