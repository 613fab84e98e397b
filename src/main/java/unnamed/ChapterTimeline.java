/*
 * Builds chapter tables, in nanoseconds, from the entry marks of playlist marks and keeps them in
 * static state. The load methods fill private per-feature tables. The use methods install one of
 * those tables into the shared NUMBER_OF_CHAPTERS, chaptersMediaTime and TOTAL_PROGRESS and set
 * versionID, and getChapterNumber reads that shared state. The load methods must run before the
 * use methods; a use method called first installs a null table and zero counts. selectMenuLanguage
 * separately derives the menu suffix and Config.CURRENT_MENU_LANGUAGE from the current audio
 * language.
 */
package unnamed;

import java.util.LinkedList;

/**
 * ChapterTimeline holds the chapter timings of the features and selects the
 * menu language.
 *
 */
public class ChapterTimeline {
	public static final String USER_DATA_FILE = "userdata.txt";
	public static final String PHONE_NUMBER_KEY = "PHONE_NUMBER";
	public static final String SEPARATOR = ":";
	public static final String QUESTIONS_FILE = "questions.txt";
	public static final String TRIVIA_FILE = "trivia.xml";
	public static final int RETRY_LIMIT = 10;
	public static final int MAX_TRACK_INDEX = 99;
	public static final String WIDGETS_FILE = "widgets.txt";

	/**
	 * This is overwritten by loadChapterData and by every use method. getChapterNumber relies on
	 * it not exceeding the length of chaptersMediaTime.
	 */
	public static int NUMBER_OF_CHAPTERS = 0;
	/**
	 * Nanoseconds per second, used to convert playlist seconds into the nanosecond chapter times.
	 */
	public static final long SECOND = 1000000000L;
	public static final long DURATION_5_SECONDS = 5005000192L;
	public static final long DURATION_15_SECONDS = 15015000064L;
	public static final long DURATION_60_SECONDS = 60060000256L;
	/**
	 * Identifies the active cut. The fixed use methods set it to 0 or 1, the WithVersion variants
	 * set any byte, and applyVersion reads it.
	 */
	public static Byte versionID = new Byte((byte) 0);
	public static final String VAM_START_MARK_NAME = "_VAM_START_MARK_";
	/**
	 * the times of the chapters, in nanoseconds from the beginning of the
	 * feature.
	 */
	public static long[] chaptersMediaTime;
	/**
	 * the time (in ns.) of the end of the feature
	 */
	public static long TOTAL_PROGRESS;
	public static boolean isLoaded = false;

	/**
	 * The name of the startup logo splash.
	 */
	public static final String LOGO_SPLASH_NAME = "MIRAMAX_Logo";

	public static final String ES_COMM_STATE_KEY = "ES_COMM_STATE_SETTING";
	public static final String DS_COMM_STATE_KEY = "DS_COMM_STATE_SETTING";
	/**
	 * These stay zero or null until the matching load method finds its playlist. A missing
	 * playlist leaves the earlier values in place.
	 */
	private static int feature1ChapterCount, feature2ChapterCount,
			feature2AltChapterCount, feature1AltChapterCount;
	private static long feature1TotalTime, feature2TotalTime,
			feature2AltTotalTime, feature1AltTotalTime;
	private static long feature1ChapterTimes[], feature2ChapterTimes[],
			feature2AltChapterTimes[], feature1AltChapterTimes[];



	/**
	 * Prepare the chapter data for the app. Reads the main feature playlist,
	 * retrieving the number of chapters in the playlist, and all their timings.
	 *
	 */
	public static void loadChapterData() {

		// The per-feature tables are loaded first. The main-feature result below then overwrites
		// the shared fields, so after this call the active table is the main feature's, not one
		// installed by a use method.
		loadFeature1Chapters();
		loadFeature2Chapters();
		if (Config.HAS_2_FEATURES) {
			loadFeature1AltChapters();
			loadFeature2AltChapters();
		}
		
		String pl = ((MainFeature) StateManager.getInstance().getState("MAIN_FEATURE"))
				.getMainFeaturePLName();
		Playlist playlist = PlaylistManager.getInstance()
				.getPlaylist(pl);
		// If the playlist is missing, the shared fields keep whatever they held before.
		if (playlist != null) {
			PlayMark[] allMarks = playlist.getMarkInfo();
			// The count is half of all marks, rounded up. For example, 7 marks give 4 and 6 marks
			// give 3. The cap below then lowers it, so 7 marks with only 3 entry marks give 3.
			if (allMarks.length % 2 == 0) {
				NUMBER_OF_CHAPTERS = allMarks.length / 2;
			} else {
				NUMBER_OF_CHAPTERS = (allMarks.length / 2) + 1;
			}

			// LIST OF CHAPTERMARKS
			LinkedList chapterMarks = new LinkedList();
			for (PlayMark m : allMarks) {
				if ("entry-mark".equals(m.type)) {
					chapterMarks.add(m);
				}
			}
			// With fewer entry marks than that, the count is the number of entry marks.
			if (NUMBER_OF_CHAPTERS > chapterMarks.size()) {
				NUMBER_OF_CHAPTERS = chapterMarks.size();
			}
			chaptersMediaTime = new long[NUMBER_OF_CHAPTERS];
			for (int i = 0; i < NUMBER_OF_CHAPTERS; i++) {
				PlayMark m = (PlayMark) chapterMarks.get(i);
				// Each time is an offset from the playlist start. For example, a mark at 12.5 s in
				// a playlist starting at 10 s gives 2.5 × 10^9 = 2,500,000,000 ns. The cast
				// truncates any fraction.
				chaptersMediaTime[i] = (long) ((m.time_seconds - playlist
						.getStartTime()) * SECOND);
			}
			/**
			 * initialize TOTAL PROGRESS;
			 */
			TOTAL_PROGRESS = (long) (playlist.getDuration() * SECOND);

		} // playlist!=null
	}

	/**
	 * Unlike loadChapterData, this keeps every entry mark, with no half-of-all-marks cap. The
	 * result stays in private fields until useFeature1Chapters installs it.
	 */
	public static void loadFeature1Chapters() {
		String pl = Config.FEATURE_1;
		Playlist playlist = PlaylistManager.getInstance()
				.getPlaylist(pl);
		if (playlist != null) {
			PlayMark[] allMarks = playlist.getMarkInfo();

			// LIST OF CHAPTERMARKS
			LinkedList chapterMarks = new LinkedList();
			for (PlayMark m : allMarks) {
				if ("entry-mark".equals(m.type)) {
					chapterMarks.add(m);
				}
			}
			feature1ChapterCount = chapterMarks.size();
			feature1ChapterTimes = new long[feature1ChapterCount];
			for (int i = 0; i < feature1ChapterCount; i++) {
				PlayMark m = (PlayMark) chapterMarks.get(i);
				feature1ChapterTimes[i] = (long) ((m.time_seconds - playlist
						.getStartTime()) * SECOND);
			}
			feature1TotalTime = (long) (playlist.getDuration() * SECOND);

		} // playlist!=null
	}

	public static void loadFeature2Chapters() {
		String pl = Config.FEATURE_2;
		Playlist playlist = PlaylistManager.getInstance()
				.getPlaylist(pl);
		if (playlist != null) {
			PlayMark[] allMarks = playlist.getMarkInfo();

			// LIST OF CHAPTERMARKS
			LinkedList chapterMarks = new LinkedList();
			for (PlayMark m : allMarks) {
				if ("entry-mark".equals(m.type)) {
					chapterMarks.add(m);
				}
			}
			feature2ChapterCount = chapterMarks.size();
			feature2ChapterTimes = new long[feature2ChapterCount];
			for (int i = 0; i < feature2ChapterCount; i++) {
				PlayMark m = (PlayMark) chapterMarks.get(i);
				feature2ChapterTimes[i] = (long) ((m.time_seconds - playlist
						.getStartTime()) * SECOND);
			}
			feature2TotalTime = (long) (playlist.getDuration() * SECOND);

		} // playlist!=null
	}

	/**
	 * This installs by reference, so chaptersMediaTime becomes the same array object as
	 * feature1ChapterTimes. A later reload builds a new array and does not change the installed
	 * one.
	 */
	public static void useFeature1Chapters() {
		NUMBER_OF_CHAPTERS = feature1ChapterCount;
		chaptersMediaTime = feature1ChapterTimes;
		TOTAL_PROGRESS = feature1TotalTime;
		versionID = new Byte((byte) 0);
	}

	public static void useFeature2Chapters() {
		NUMBER_OF_CHAPTERS = feature2ChapterCount;
		chaptersMediaTime = feature2ChapterTimes;
		TOTAL_PROGRESS = feature2TotalTime;
		versionID = new Byte((byte) 1);
	}

	/**
	 * Installs the same table as useFeature1Chapters, but versionID takes the caller's byte, which
	 * applyVersion reads later.
	 */
	public static void useFeature1ChaptersWithVersion(byte version) {
		NUMBER_OF_CHAPTERS = feature1ChapterCount;
		chaptersMediaTime = feature1ChapterTimes;
		TOTAL_PROGRESS = feature1TotalTime;
		versionID = new Byte(version);
	}

	public static void useFeature2ChaptersWithVersion(byte version) {
		NUMBER_OF_CHAPTERS = feature2ChapterCount;
		chaptersMediaTime = feature2ChapterTimes;
		TOTAL_PROGRESS = feature2TotalTime;
		versionID = new Byte(version);
	}

	/**
	 * Fills the private feature-2 alternate fields with the same entry-mark scan and nanosecond
	 * conversion as the other load methods.
	 */
	public static void loadFeature2AltChapters() {
		String pl = Config.FEATURE_2;
		Playlist playlist = PlaylistManager.getInstance()
				.getPlaylist(pl);
		if (playlist != null) {
			PlayMark[] allMarks = playlist.getMarkInfo();

			// LIST OF CHAPTERMARKS
			LinkedList chapterMarks = new LinkedList();
			for (PlayMark m : allMarks) {
				if ("entry-mark".equals(m.type)) {
					chapterMarks.add(m);
				}
			}
			feature2AltChapterCount = chapterMarks.size();
			feature2AltChapterTimes = new long[feature2AltChapterCount];
			for (int i = 0; i < feature2AltChapterCount; i++) {
				PlayMark m = (PlayMark) chapterMarks.get(i);
				feature2AltChapterTimes[i] = (long) ((m.time_seconds - playlist
						.getStartTime()) * SECOND);
			}
			feature2AltTotalTime = (long) (playlist.getDuration() * SECOND);

		} // playlist!=null
	}

	public static void loadFeature1AltChapters() {
		String pl = Config.FEATURE_1;
		Playlist playlist = PlaylistManager.getInstance()
				.getPlaylist(pl);
		if (playlist != null) {
			PlayMark[] allMarks = playlist.getMarkInfo();

			// LIST OF CHAPTERMARKS
			LinkedList chapterMarks = new LinkedList();
			for (PlayMark m : allMarks) {
				if ("entry-mark".equals(m.type)) {
					chapterMarks.add(m);
				}
			}
			feature1AltChapterCount = chapterMarks.size();
			feature1AltChapterTimes = new long[feature1AltChapterCount];
			for (int i = 0; i < feature1AltChapterCount; i++) {
				PlayMark m = (PlayMark) chapterMarks.get(i);
				feature1AltChapterTimes[i] = (long) ((m.time_seconds - playlist
						.getStartTime()) * SECOND);
			}
			feature1AltTotalTime = (long) (playlist.getDuration() * SECOND);

		} // playlist!=null
	}

	/**
	 * The version byte 1 set here is the value that applyVersion maps back to the feature-1
	 * alternate table.
	 */
	public static void useFeature1AltChapters() {
		NUMBER_OF_CHAPTERS = feature1AltChapterCount;
		chaptersMediaTime = feature1AltChapterTimes;
		TOTAL_PROGRESS = feature1AltTotalTime;
		versionID = new Byte((byte) 1);
	}

	/**
	 * The version byte 0 set here is the value that applyVersion maps back to the feature-2
	 * alternate table.
	 */
	public static void useFeature2AltChapters() {
		NUMBER_OF_CHAPTERS = feature2AltChapterCount;
		chaptersMediaTime = feature2AltChapterTimes;
		TOTAL_PROGRESS = feature2AltTotalTime;
		versionID = new Byte((byte) 0);
	}

	public static void useFeature1AltChaptersWithVersion(byte version) {
		NUMBER_OF_CHAPTERS = feature1AltChapterCount;
		chaptersMediaTime = feature1AltChapterTimes;
		TOTAL_PROGRESS = feature1AltTotalTime;
		versionID = new Byte(version);
	}

	public static void useFeature2AltChaptersWithVersion(byte version) {
		NUMBER_OF_CHAPTERS = feature2AltChapterCount;
		chaptersMediaTime = feature2AltChapterTimes;
		TOTAL_PROGRESS = feature2AltTotalTime;
		versionID = new Byte(version);
	}

	/** Installs the alt chapter table that matches the current versionID. */
	public static void applyVersion() {
		// Any value other than 1, including bytes set through the WithVersion methods, selects the
		// feature-2 alternate table and resets versionID to 0.
		if (versionID.byteValue() == 1)
			useFeature1AltChaptersWithVersion((byte) 1);
		else
			useFeature2AltChaptersWithVersion((byte) 0);
	}

	/**
	 * Only a Spanish code, matched case-insensitively, gets a suffix: "_la" in REGION_A and "_sp"
	 * everywhere else. Every other language gets an empty string.
	 */
	private static String languageSuffix(String language) {
		if ("spa".equalsIgnoreCase(language)) {
			if (AppSettings.getInstance().getRegion() == Region.REGION_A) {
				return "_la";
			}
			return "_sp";
		}
		return "";

	}

	/**
	 * Selects which menu language to use, from the current audio language
	 * or based on default
	 */
	public static String selectMenuLanguage() {
		String audioLang = AppSettings.getInstance().getAudioLanguage(false);
		// The menu language is reset first, so a path with no match leaves DEFAULT rather than a
		// stale value.
		Config.CURRENT_MENU_LANGUAGE = MenuLanguage.DEFAULT;
		if (audioLang != null) {
			// For example, with "spa" listed and REGION_A this returns "_spa_la", and with "fra"
			// listed it returns "_fra".
			if (Config.projectsLanguages.contains(audioLang)) {
				Config.CURRENT_MENU_LANGUAGE = MenuLanguage.fromCode(audioLang);
				String suffix = languageSuffix(audioLang);
				return new StringBuffer("_").append(audioLang).append(suffix).toString();
			} else if (audioLang.equals("cat") && Config.projectsLanguages
					.contains("spa")) { // spanish && catalan-> spanish
				// "cat" reaches this branch only when it is not listed itself. It then uses the
				// Spanish menu with no regional suffix, giving "_spa".
				Config.CURRENT_MENU_LANGUAGE = MenuLanguage
						.fromCode("spa");
				return "_spa";
			}

		}

		// Reached when the audio language is null or unlisted, with CURRENT_MENU_LANGUAGE left at
		// DEFAULT.
		return new StringBuffer("_").append(Config.DEFAULT_MENU_LANG).toString();
	}

	/**
	 * input - long time expressed with Feature namespace i.e. with respect to
	 * the begining of the film.
	 */
	public static int getChapterNumber(long time) {
		// This scans the half-open intervals [t_i, t_i+1) in order. With times {0, 100, 250}, a
		// time of 150 returns 1 and a time of 300 returns the last index, 2. Any time outside
		// every interval returns last, and with zero chapters that is -1.
		final int last = NUMBER_OF_CHAPTERS - 1;
		for (int i = 0; i < last; i++) {
			if (time >= chaptersMediaTime[i]
					&& time < chaptersMediaTime[i + 1]) {
				return i;
			}
		}
		return last;
	}

}
