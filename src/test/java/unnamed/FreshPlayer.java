package unnamed;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Properties;

/**
 * Runs a test's steps on a new start of the player with a disc (default the sample disc): the
 * player and the program in a class loader of their own, fresh persistent storage, playback at 40
 * times speed and the given system properties ("key=value", e.g. "bluray.psr=20=2"). The steps are a public no-arg method
 * of the test class, run in that class loader; then the player stops and the system properties
 * are put back.
 */
class FreshPlayer {

	static void run(Class test, String steps, String... properties) throws Throwable {
		run(test, steps, new File("disc"), properties);
	}

	static void run(Class test, String steps, File disc, String... properties) throws Throwable {
		run(test, null, steps, disc, properties);
	}

	/** As run, and first the test's public no-arg method "setUp" in that class loader, before the player starts. */
	static void run(Class test, String setUp, String steps, File disc, String... properties) throws Throwable {
		URL[] classes = { location(host.Launcher.class), location(test),
				location(javax.media.Manager.class), location(org.junit.Assert.class) };
		ClassLoader player = new URLClassLoader(classes, ClassLoader.getSystemClassLoader().getParent());
		File run = File.createTempFile("player", "");
		run.delete();
		Properties before = (Properties) System.getProperties().clone();
		System.setProperty("bluray.vfs.root", disc.getAbsolutePath());
		System.setProperty("dvb.persistent.root", new File(run, "persistent").getPath());
		System.setProperty("bluray.playback.speed", "40");
		System.clearProperty("bluray.psr");
		for (int i = 0; i < properties.length; i++) {
			int at = properties[i].indexOf('=');
			if (at > 0)
				System.setProperty(properties[i].substring(0, at), properties[i].substring(at + 1));
		}
		Class launcher = player.loadClass("host.Launcher");
		Class type = player.loadClass(test.getName());
		try {
			if (setUp != null)
				type.getMethod(setUp).invoke(type.newInstance());
			launcher.getMethod("start", File.class, File.class).invoke(null, disc, run);
			type.getMethod(steps).invoke(type.newInstance());
		} catch (InvocationTargetException e) {
			throw e.getCause();
		} finally {
			launcher.getMethod("stop").invoke(null);
			System.setProperties(before);
		}
	}

	private static URL location(Class type) {
		return type.getProtectionDomain().getCodeSource().getLocation();
	}
}
