package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

import host.Launcher;

/**
 * Resume data across starts of the sample disc. Each start runs the player and the program in a
 * class loader of their own, as a new start of the player would; only the persistent storage
 * folder carries over.
 */
public class ResumeStoreTest {

	File run;

	ClassLoader start() throws Exception {
		URL[] classes = { Launcher.class.getProtectionDomain().getCodeSource().getLocation(),
				javax.media.Manager.class.getProtectionDomain().getCodeSource().getLocation() };
		ClassLoader player = new URLClassLoader(classes, ClassLoader.getSystemClassLoader().getParent());
		// this test's storage folder, whatever another test's start left set
		System.setProperty("dvb.persistent.root", new File(run, "persistent").getPath());
		player.loadClass("host.Launcher").getMethod("start", File.class, File.class)
				.invoke(null, new File("disc"), run);
		return player;
	}

	static void stop(ClassLoader player) throws Exception {
		call(player.loadClass("host.Launcher"), null, "stop");
	}

	static Object call(Class type, Object target, String method) throws Exception {
		Method m = type.getMethod(method);
		m.setAccessible(true);
		return m.invoke(target);
	}

	static Object call(ClassLoader player, String type, String method) throws Exception {
		return call(player.loadClass(type), null, method);
	}

	/** Waits for the named state to be current and, if asked, to play (media started). */
	static void await(ClassLoader player, String stateName, boolean playing) throws Exception {
		Class baseState = player.loadClass("unnamed.BaseState");
		while (true) {
			Object state = call(player.loadClass("unnamed.StateManager"),
					call(player, "unnamed.StateManager", "getInstance"), "getCurrentState");
			if (state != null && stateName.equals(call(baseState, state, "getStateName"))
					&& (!playing || Boolean.TRUE.equals(call(baseState, state, "isStateMediaStarted"))))
				return;
			Thread.sleep(5);
		}
	}

	@Test(timeout = 90000)
	public void resumeDataIsLoadedOnNextStartAndDeletedWhenItNoLongerMatchesTheDisc()
			throws Exception {
		System.setProperty("bluray.playback.speed", "40");
		run = File.createTempFile("resume", "");
		run.delete();
		File dir = new File(run, "persistent" + File.separator + "7fff3630" + File.separator + "4003");
		String name = PresentationNavigator.crc32Hex("00000000000000000000000000000001");
		File res = new File(dir, name + ".res");
		File prp = new File(dir, name + ".prp");

		ClassLoader first = start();
		await(first, "MAIN_MENU", true);
		stop(first);
		assertTrue(res.length() > 0);
		assertTrue(prp.exists());
		byte[] saved = new byte[(int) res.length()];
		RandomAccessFile file = new RandomAccessFile(res, "r");
		file.readFully(saved);
		file.close();

		// next start: the saved main menu is loaded, passes every check and is offered to resume
		ClassLoader second = start();
		await(second, "RESUME", false);
		assertEquals(Boolean.TRUE, call(second, "unnamed.ResumeStore", "isLoaded"));
		Object context = call(second, "unnamed.AppContext", "getInstance");
		assertEquals("MAIN_MENU", call(context.getClass(), context, "getStateName"));
		stop(second);

		// the same data with another disc's volume id (bytes 7..22 of a non-UHD file)
		saved[22] ^= 0x7F;
		file = new RandomAccessFile(res, "rw");
		file.setLength(0);
		file.write(saved);
		file.close();
		ClassLoader third = start();
		await(third, "FBI", true);
		assertEquals(Boolean.FALSE, call(third, "unnamed.ResumeStore", "isLoaded"));
		assertFalse(res.exists());
		assertFalse(prp.exists());
		stop(third);
		System.clearProperty("dvb.persistent.root");
	}
}
