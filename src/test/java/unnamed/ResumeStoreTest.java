package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;

/**
 * Resume data that no longer matches the disc, across starts of the sample disc (each start a
 * FreshPlayer on one storage folder). Resume data of the same disc: ResumeJobTest.
 */
public class ResumeStoreTest {

	@Test(timeout = 90000)
	public void resumeDataOfAnotherDiscIsDeletedAtTheNextStartAndNotOffered() throws Throwable {
		File folder = BookmarksJobTest.folder();
		String storage = "dvb.persistent.root=" + folder;
		FreshPlayer.run(getClass(), "leaveAtTheMainMenu", storage);

		// the saved data with another disc's volume id (bytes 7..22 of a non-UHD file)
		String name = PresentationNavigator.crc32Hex("00000000000000000000000000000001");
		File res = new File(folder, "7fff3630" + File.separator + "4003" + File.separator + name + ".res");
		assertTrue(res.length() > 0);
		assertTrue(new File(res.getParentFile(), name + ".prp").exists());
		RandomAccessFile file = new RandomAccessFile(res, "rw");
		file.seek(22);
		int b = file.read();
		file.seek(22);
		file.write(b ^ 0x7F);
		file.close();

		FreshPlayer.run(getClass(), "startWithoutResume", storage);
	}

	/** Runs on the fresh player. */
	public void leaveAtTheMainMenu() throws Exception {
		PlayFeatureTest.atTheMainMenu();
	}

	/** Runs on the fresh player. */
	public void startWithoutResume() throws Exception {
		while (!"FBI".equals(ScenesMenuTest.state()))
			Thread.sleep(5);
		assertFalse(ResumeStore.isLoaded());
		String name = PresentationNavigator.crc32Hex(Region.DISC_ID);
		File folder = new File(System.getProperty("dvb.persistent.root"), "7fff3630" + File.separator + "4003");
		assertFalse(new File(folder, name + ".res").exists());
		assertFalse(new File(folder, name + ".prp").exists());
	}
}
