package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;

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

	@Test
	public void theOverlayFindsNoPlaylistForAnIdNotOnTheDiscAndPassesChaptersEndedByLinkMarks() throws IOException {
		File file = File.createTempFile("project", ".bin");
		file.deleteOnExit();
		DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
		out.writeUTF("Debug");
		out.writeInt(1);
		SampleDiscWriter.writeDisc(out, "00000000000000000000000000000001", "Disc 1", new SampleDiscWriter.Row[] {
				new SampleDiscWriter.Row(1, "SF_Linked", 120000, 1, "0:entry,59000:link,60000:entry,119000:link",
						SampleDiscWriter.MENU_AUDIO, SampleDiscWriter.NONE) });
		out.close();
		DiscIndex.loadProject(file.getPath());
		PlayerLogger logger = PlayerLogger.getInstance();
		MediaPlayer.getInstance().init(1);
		// an id that is not on the disc
		assertNull(logger.getPlaylistById(99));
		assertEquals("", logger.getPlaylistName(99));

		// each chapter ends in a link mark, which passes the chapter checks; a failed one would end the program
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("the chapter checks end the program");
			}
		});
		try {
			assertEquals("SF_Linked", logger.getPlaylistName(1));
		} finally {
			System.setSecurityManager(null);
		}
	}
}
