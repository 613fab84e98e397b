package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BookmarkStoreTest {

	static final String DISC_A = "0000000000000000000000000000000A";

	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	BookmarkManager manager = BookmarkManager.getInstance();

	@Before
	public void setUp() {
		System.setProperty("dvb.persistent.root", root.getRoot().getPath());
		ni.instance = null;
		Region.isOnPC = false;
		Region.ORG_ID = "7fff3630";
		Region.APP_ID = "4003";
		Region.DISC_ID = DISC_A;
		manager.deleteAllBookmarks();
	}

	@After
	public void tearDown() {
		System.clearProperty("dvb.persistent.root");
		ni.instance = null;
	}

	File bookmarkFile(String discId) {
		return new File(root.getRoot(), "7fff3630" + File.separator + "4003" + File.separator
				+ PresentationNavigator.crc32Hex(discId) + ".bkm");
	}

	void writeFile(int[] bytes, long[] times) throws IOException {
		File f = bookmarkFile(DISC_A);
		f.getParentFile().mkdirs();
		DataOutputStream out = new DataOutputStream(new FileOutputStream(f));
		for (int i = 0; i < bytes.length; i++)
			out.writeByte(bytes[i]);
		for (int i = 0; i < times.length; i++)
			out.writeLong(times[i]);
		out.close();
	}

	@Test
	public void corruptBookmarkFileIsDroppedOnLoad() throws IOException {
		// list header with a flag bit set
		writeFile(new int[] { 1, 0x40, 1 }, new long[] { 5000000000L });
		manager.load();
		assertTrue(manager.getBookmarkMap().isEmpty());
		assertFalse(bookmarkFile(DISC_A).exists());

		// a negative time
		writeFile(new int[] { 1, 0, 1 }, new long[] { -1L });
		manager.load();
		assertTrue(manager.getBookmarkMap().isEmpty());
		assertFalse(bookmarkFile(DISC_A).exists());

		// more lists than features
		writeFile(new int[] { 3 }, new long[0]);
		manager.load();
		assertFalse(bookmarkFile(DISC_A).exists());
	}

	@Test
	public void truncatedBookmarkFileLoadsEmptyAndIsKept() throws IOException {
		writeFile(new int[] { 1, 0, 2 }, new long[] { 5000000000L });
		manager.load();
		assertTrue(manager.getBookmarkMap().isEmpty());
		assertTrue(bookmarkFile(DISC_A).exists());
	}

	@Test
	public void addBookmarkRejectsBadTimesIdsAndFullLists() {
		assertEquals(4, manager.addBookmark(new Long(-2000000000L), new Byte((byte) 0)));
		assertEquals(5, manager.addBookmark(new Long(1000000000L), new Byte((byte) 64)));
		Byte feature = new Byte((byte) 1);
		for (int i = 0; i < BookmarkValidator.MAX_BOOKMARKS; i++)
			assertEquals(0, manager.addBookmark(new Long(i * 1000000000L), feature));
		assertEquals(2, manager.addBookmark(new Long(500000000000L), feature));
		assertEquals(0, manager.addBookmark(new Long(1000000000L), new Byte((byte) 0)));
		assertEquals(3, manager.addBookmark(new Long(1000000000L), new Byte((byte) 2)));
	}
}
