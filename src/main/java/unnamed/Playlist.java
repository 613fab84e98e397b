package unnamed;

/**
 * The accessor view of a PlayList read from the project file. Disc creates every playlist as a
 * Playlist, so the same object serves both names.
 */
public class Playlist extends PlayList {

	/** Position of this playlist in its disc's list. */
	int trackIndex;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** Duration in seconds. */
	public float getDuration() {
		return duration;
	}

	/** IN time of the first play item, the time base of the marks; 0 without play items. */
	public float getStartTime() {
		if (PlayItem == null || PlayItem.length == 0) {
			return 0;
		}
		return PlayItem[0].IN_time_seconds;
	}

	public PlayMark[] getMarkInfo() {
		return Mark;
	}

	/** Subtitle streams of the first angle of the first play item; empty if there are none. */
	public SubtitleStream[] getSubtitleStreams() {
		if (PlayItem == null || PlayItem.length == 0 || PlayItem[0].Angle == null
				|| PlayItem[0].Angle.length == 0 || PlayItem[0].Angle[0].PGtextSTStream == null) {
			return new SubtitleStream[0];
		}
		return PlayItem[0].Angle[0].PGtextSTStream;
	}

	public PlayList getPlayList() {
		return this;
	}

	/** Number of entry marks. */
	public int getEntryCount() {
		int count = 0;
		for (int i = 0; Mark != null && i < Mark.length; i++) {
			if ("entry-mark".equals(Mark[i].type)) {
				count++;
			}
		}
		return count;
	}

	public int getTrackIndex() {
		return trackIndex;
	}
}
