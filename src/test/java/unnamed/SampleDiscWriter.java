package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Writes the sample disc from one table: BDMV/JAR/00000/bluray_project.bin (read by
 * DiscIndex.loadProject) and BDMV/playlists.txt, the playlist table of the player stand-in.
 * Run from the project root: java unnamed.SampleDiscWriter [discRoot, default "disc"].
 */
public class SampleDiscWriter {

	public static final String DISC_ID = "00000000000000000000000000000001";

	static final String[] MENU_AUDIO = { "eng_AC3_" };
	static final String[] FEATURE_AUDIO = { "eng_MLP_", "eng_AC3_", "eng_ACOM_DIR_AC3_", "eng_ACOM_WRI_AC3_" };
	static final String[] SUBTITLES = { "eng_SDH_", "spa_TXT_" };
	static final String[] NONE = {};

	/** One playlist: marks as in playlists.txt ("<ms>:entry" or "<ms>:link", comma separated). */
	public static class Row {
		final int id;
		final String name;
		final int durationMs;
		final int applicationType;
		final String marks;
		final String[] audio;
		final String[] subtitles;
		String[] secondaryVideo = NONE;

		public Row(int id, String name, int durationMs, int applicationType, String marks,
				String[] audio, String[] subtitles) {
			this.id = id;
			this.name = name;
			this.durationMs = durationMs;
			this.applicationType = applicationType;
			this.marks = marks;
			this.audio = audio;
			this.subtitles = subtitles;
		}

		/** A playlist with secondary video streams (picture in picture). */
		public Row(int id, String name, int durationMs, int applicationType, String marks,
				String[] audio, String[] subtitles, String[] secondaryVideo) {
			this(id, name, durationMs, applicationType, marks, audio, subtitles);
			this.secondaryVideo = secondaryVideo;
		}
	}

	public static final Row[] PLAYLISTS = {
		// mark 0 starts the splash, mark 1 the menu loop after it (ten minutes: menus stay open)
		new Row(1, "TMPL Main Menu", 608000, 1, "0:entry,8000:entry", MENU_AUDIO, NONE),
		new Row(2, "FPL_MainFeature", 600000, 1, chapters(new int[] { 75, 62, 90, 58, 70, 84, 66, 95 }),
				FEATURE_AUDIO, SUBTITLES),
		new Row(3, "FBI_Warning", 10000, 1, "", MENU_AUDIO, NONE),
		new Row(4, "Interpol Warning", 10000, 1, "", MENU_AUDIO, NONE),
		new Row(5, "Hero_Logo_US", 8000, 1, "", MENU_AUDIO, NONE),
		new Row(6, "SF_ForcedTrailers_0", 45000, 1, chapters(new int[] { 45 }), MENU_AUDIO, NONE),
		new Row(7, "SF_ForcedTrailers_1", 50000, 1, chapters(new int[] { 50 }), MENU_AUDIO, NONE),
		new Row(8, "SF_01_Chasing", 180000, 1, chapters(new int[] { 60, 55, 65 }), MENU_AUDIO, SUBTITLES),
		// time-based slideshow: one slide per mark, the last within 3 s of the end (PlayerLogger)
		new Row(9, "SF_02_Clara", 43000, 2, "0:entry,8000:entry,16000:entry,24000:entry,32000:entry,40000:entry",
				MENU_AUDIO, NONE),
		new Row(10, "Error Region Code", 20000, 1, "", MENU_AUDIO, NONE),
		new Row(11, "Error Parental Level", 20000, 1, "", MENU_AUDIO, NONE),
		new Row(12, "SF_03_Henry", 120000, 1, chapters(new int[] { 60, 60 }), MENU_AUDIO, SUBTITLES),
		new Row(13, "SF_04_Leon", 90000, 1, chapters(new int[] { 90 }), MENU_AUDIO, SUBTITLES),
		new Row(14, "SF_05_Thomas", 150000, 1, chapters(new int[] { 75, 75 }), MENU_AUDIO, SUBTITLES),
		new Row(15, "SF_06_Arthur", 100000, 1, chapters(new int[] { 100 }), MENU_AUDIO, SUBTITLES),
		// legacy extras, after the legacy disclaimer the first time (Config.HAS_LEGACY_DISCLAIMER)
		new Row(16, "Legacy_Disclaimer", 10000, 1, "", MENU_AUDIO, NONE),
		new Row(17, "SF_Legacy_07_Conv_Composer", 140000, 1, chapters(new int[] { 70, 70 }), MENU_AUDIO, SUBTITLES),
		new Row(18, "SF_Legacy_08_Trailer", 120000, 1, chapters(new int[] { 120 }), MENU_AUDIO, NONE),
		// before the menu of a UHD disc on a player without HDR (Config.IS_UHD_DISC)
		new Row(19, "HDR Disclaimer", 10000, 1, "", MENU_AUDIO, NONE),
		// the feature with a picture-in-picture track (Config.HAS_PIP, a Profile 1.1 player)
		new Row(25, "FPL_MainFeature_PIP", 600000, 1, chapters(new int[] { 75, 62, 90, 58, 70, 84, 66, 95 }),
				FEATURE_AUDIO, SUBTITLES, new String[] { "eng_PIP_DIR_" }),
	};

	/**
	 * An entry mark at each chapter start and a link mark one second before its end; the last
	 * chapter ends in an entry mark instead, its chapter out (PlayerLogger.checkChapters).
	 */
	static String chapters(int[] seconds) {
		StringBuffer marks = new StringBuffer();
		int start = 0;
		for (int i = 0; i < seconds.length; i++) {
			int end = start + seconds[i] * 1000;
			marks.append(i == 0 ? "" : ",").append(start).append(":entry,").append(end - 1000)
					.append(i == seconds.length - 1 ? ":entry" : ":link");
			start = end;
		}
		return marks.toString();
	}

	public static void main(String[] args) throws IOException {
		File root = new File(args.length > 0 ? args[0] : "disc");
		File jar = new File(root, "BDMV/JAR/00000");
		jar.mkdirs();
		DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(jar, "bluray_project.bin")));
		out.writeUTF("Sample Disc");
		out.writeInt(1);
		writeDisc(out, DISC_ID, "Sample Disc", PLAYLISTS);
		out.writeInt(1);
		out.writeInt(0);
		out.writeInt(0);
		out.close();

		Writer table = new OutputStreamWriter(new FileOutputStream(new File(root, "BDMV/playlists.txt")), "UTF-8");
		table.write("# Sample disc playlist table for the player stand-in, written by SampleDiscWriter.\n"
				+ "# id|name|duration_ms|application_type|marks (<ms>:entry|link)|audio streams|subtitle streams[|secondary video streams]\n");
		for (int i = 0; i < PLAYLISTS.length; i++) {
			Row r = PLAYLISTS[i];
			table.write(r.id + "|" + r.name + "|" + r.durationMs + "|" + r.applicationType + "|" + r.marks
					+ "|" + join(r.audio) + "|" + join(r.subtitles)
					+ (r.secondaryVideo.length > 0 ? "|" + join(r.secondaryVideo) : "") + "\n");
		}
		table.close();
	}

	static String join(String[] names) {
		StringBuffer s = new StringBuffer();
		for (int i = 0; i < names.length; i++) {
			s.append(i == 0 ? "" : ",").append(names[i]);
		}
		return s.toString();
	}

	/** Writes one Disc record in the layout Disc.unBinarizeThis reads, with no sounds. */
	public static void writeDisc(DataOutputStream out, String id, String name, Row[] rows) throws IOException {
		out.writeUTF(id);
		out.writeUTF(name);
		out.writeInt(rows.length);
		for (int i = 0; i < rows.length; i++) {
			writePlaylist(out, rows[i]);
		}
		out.writeInt(0);
	}

	static void writePlaylist(DataOutputStream out, Row r) throws IOException {
		String tag = String.valueOf(100000 + r.id).substring(1);
		float seconds = r.durationMs / 1000f;
		out.writeUTF(r.name);
		out.writeUTF(tag);
		out.writeInt(r.id);
		out.writeUTF("");
		out.writeFloat(23.976f);
		out.writeFloat(seconds);
		// one play item (IN 0, OUT = duration, no still) with one angle
		out.writeInt(1);
		out.writeUTF(tag);
		out.writeInt(0);
		out.writeFloat(0f);
		out.writeFloat(seconds);
		out.writeInt(0);
		out.writeInt(1);
		// primary video: name, tag, number, application_type, width, height, aspect, range
		out.writeInt(1);
		out.writeUTF("Video");
		out.writeUTF("");
		out.writeInt(1);
		out.writeInt(r.applicationType);
		out.writeInt(1920);
		out.writeInt(1080);
		out.writeUTF("AR_169");
		out.writeUTF("SDR");
		out.writeInt(r.secondaryVideo.length);
		for (int i = 0; i < r.secondaryVideo.length; i++) {
			out.writeUTF(r.secondaryVideo[i]);
			out.writeUTF("");
			out.writeInt(i + 1);
			out.writeInt(1);
			out.writeInt(960);
			out.writeInt(540);
			out.writeUTF("AR_169");
			out.writeUTF("SDR");
		}
		out.writeInt(r.audio.length);
		for (int i = 0; i < r.audio.length; i++) {
			out.writeUTF(r.audio[i]);
			out.writeUTF("");
			out.writeInt(i + 1);
			out.writeUTF(r.audio[i].substring(0, 3));
			out.writeUTF("");
		}
		out.writeInt(0);
		out.writeInt(r.subtitles.length);
		for (int i = 0; i < r.subtitles.length; i++) {
			out.writeUTF(r.subtitles[i]);
			out.writeUTF("");
			out.writeInt(i + 1);
			out.writeUTF("false");
			out.writeUTF("false");
			out.writeUTF(r.subtitles[i].indexOf("TXT") != -1 ? "TextST" : "PG");
			out.writeUTF(r.subtitles[i].substring(0, 3));
			out.writeUTF("");
		}
		String[] marks = r.marks.length() == 0 ? new String[0] : r.marks.split(",");
		out.writeInt(marks.length);
		for (int i = 0; i < marks.length; i++) {
			String[] mark = marks[i].split(":");
			out.writeInt(i);
			out.writeUTF(mark[1] + "-mark");
			out.writeFloat(Integer.parseInt(mark[0]) / 1000f);
		}
	}
}
