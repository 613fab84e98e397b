package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.netblender.bdtouch.BDTouchCustomResponse;
import com.netblender.bdtouch.LocalBDTouchService;
import com.netblender.bdtouch.LocalBDTouchService.Companion;

import host.Launcher;

/** A companion device drives the sample disc over BD-Touch (a copy of the disc with HAS_BD_TOUCH on). */
public class BDTouchTest {

	static File disc;

	@BeforeClass
	public static void copyDiscWithBDTouch() throws IOException {
		final Path from = new File("disc").toPath();
		final Path to = Files.createTempDirectory("bdtouchdisc");
		for (Iterator i = Files.walk(from).iterator(); i.hasNext();) {
			Path p = (Path) i.next();
			if (!Files.isDirectory(p))
				Files.createDirectories(to.resolve(from.relativize(p)).getParent());
			if (!Files.isDirectory(p))
				Files.copy(p, to.resolve(from.relativize(p)));
		}
		Path config = to.resolve("BDMV/JAR/00000/default_configuration.xml");
		String xml = new String(Files.readAllBytes(config), "UTF-8");
		Files.write(config, xml.replace("<HAS_BD_TOUCH>false</HAS_BD_TOUCH>", "<HAS_BD_TOUCH>true</HAS_BD_TOUCH>").getBytes("UTF-8"));
		disc = to.toFile();
	}

	static Properties jump(int playlist, int chapter) {
		Properties p = new Properties();
		p.setProperty("title", "-1");
		p.setProperty("playlist", String.valueOf(playlist));
		p.setProperty("chapter", String.valueOf(chapter));
		p.setProperty("time", "-1");
		return p;
	}

	/** The first message the companion received with this event (and playlist, if named), waiting for it. */
	static Properties received(Companion companion, String event, String playlist) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			List got = companion.getReceived();
			for (int i = 0; i < got.size(); i++) {
				Properties message = (Properties) got.get(i);
				if (event.equals(message.getProperty("event"))
						&& (playlist == null || playlist.equals(message.getProperty("playlist"))))
					return message;
			}
			Thread.sleep(5);
		}
		fail("companion got no " + event + ": " + companion.getReceived());
		return null;
	}

	@Test(timeout = 60000)
	public void aCompanionPlaysChapterFourAndFollowsTheFeatureUntilTheMenuEnds() throws Throwable {
		FreshPlayer.run(getClass(), "playChapterFour", disc);
	}

	public void playChapterFour() throws Exception {
		LocalBDTouchService service = LocalBDTouchService.getLatest();
		assertTrue(service.isRunning());
		TitleHandOverTest.await("MAIN_MENU", 0, null);
		Companion phone = service.signIn("phone");
		assertNotNull(phone);

		assertTrue(phone.command("jump", jump(2, 4)).isSuccess());
		assertEquals("1", received(phone, "playlist_change", "2").getProperty("title"));
		TitleHandOverTest.await("MAIN_FEATURE", 1, null);

		// chapter 4 (counted from 0) begins at 285 s and ends at 355 s
		BDTouchCustomResponse time = phone.command("current_time", new Properties());
		assertTrue(time.isSuccess());
		String json = time.getJson();
		long ms = Long.parseLong(json.replaceAll(".*\"current_time\" : \"(\\d+)\".*", "$1"));
		assertTrue(json, ms >= 285000 && ms < 355000);
		assertTrue(json, json.contains("\"duration\" : \"600000\""));

		Launcher.stop();
		assertTrue(service.isEnded());
		received(phone, "stop", null);
	}

	@Test(timeout = 60000)
	public void aCompanionsJumpToAnExtrasPlaylistPlaysThatExtra() throws Throwable {
		FreshPlayer.run(getClass(), "jumpToExtra", disc);
	}

	public void jumpToExtra() throws Exception {
		TitleHandOverTest.await("MAIN_MENU", 0, null);
		Companion phone = LocalBDTouchService.getLatest().signIn("phone");
		// no button was pressed: the extra opens without one
		assertTrue(phone.command("jump", jump(8, -1)).isSuccess());
		while (!"VAM".equals(StateManager.getInstance().getCurrentState().getStateName())
				|| MediaPlayer.getInstance().getPlaylist() != 8)
			Thread.sleep(5);
		received(phone, "playlist_change", "8");
	}
}
