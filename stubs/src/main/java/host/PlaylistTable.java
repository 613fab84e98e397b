/* Stands in for the Blu-ray player: the player's own part, behind the BD-J API stand-ins. */
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * The disc's playlists as the player reads them (a real disc has them in BDMV/PLAYLIST): the plain
 * text table <bluray.vfs.root>/BDMV/playlists.txt, one line a playlist:
 * id|name|duration_ms|application_type|marks (<ms>:entry|link, comma list)|audio streams|subtitle streams
 * [|secondary video streams]
 */
public class PlaylistTable {
	public static final int ENTRY = 1;
	public static final int LINK = 2;

	/** One playlist: times in nanoseconds from its start; stream number n is names[n - 1]. */
	public static class Entry {
		public int id;
		public String name;
		public long durationNs;
		public long[] markNs;
		public int[] markType;
		public String[] audio;
		public String[] subtitles;
		public String[] secondaryVideo;
		/** Indexed by user operation number; the table masks none. */
		public boolean[] uoMask = new boolean[64];
	}

	private static Map<Integer, Entry> table;

	/** The playlist with this id, or null when the disc has none. */
	public static synchronized Entry get(int id) {
		if (table == null)
			table = read(new File(System.getProperty("bluray.vfs.root", "disc"), "BDMV/playlists.txt"));
		return table.get(Integer.valueOf(id));
	}

	private static Map<Integer, Entry> read(File file) {
		Map<Integer, Entry> entries = new HashMap<Integer, Entry>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file),
					"UTF-8"));
			try {
				for (String line; (line = in.readLine()) != null;) {
					if (line.trim().length() == 0 || line.startsWith("#"))
						continue;
					String[] f = line.split("\\|", -1);
					Entry e = new Entry();
					e.id = Integer.parseInt(f[0].trim());
					e.name = f[1];
					e.durationNs = Long.parseLong(f[2].trim()) * 1000000L;
					String[] marks = list(f[4]);
					e.markNs = new long[marks.length];
					e.markType = new int[marks.length];
					for (int i = 0; i < marks.length; i++) {
						String[] m = marks[i].split(":");
						e.markNs[i] = Long.parseLong(m[0].trim()) * 1000000L;
						e.markType[i] = "link".equals(m[1].trim()) ? LINK : ENTRY;
					}
					e.audio = list(f[5]);
					e.subtitles = list(f[6]);
					e.secondaryVideo = list(f.length > 7 ? f[7] : "");
					entries.put(Integer.valueOf(e.id), e);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			System.err.println("player: no playlist table: " + e);
		}
		return entries;
	}

	private static String[] list(String field) {
		return field.trim().length() == 0 ? new String[0] : field.split(",");
	}
}
