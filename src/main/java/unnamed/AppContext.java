package unnamed;

/**
 * The playback record that the resume file restores: where playback was (title, playlist, time,
 * state), its angle, audio and subtitle settings, and whether saving is on.
 */
public class AppContext {

	private static final AppContext instance = new AppContext();

	/** ResumeStore writes the resume file only while this is set. */
	public boolean savingEnabled = false;

	private short titleId;
	private short playlist;
	private boolean stateMediaStarted;
	private long playlistMediaTime;
	private boolean stereoCapable;
	private boolean angleCapable;
	private boolean angleEnabled;
	private byte angleCode;
	private byte audioSet;
	private boolean audioFlag;
	private byte audioEncoding;
	private int subtitleSet;
	private int audioStream;
	private boolean subtitleFlag;
	private boolean forcedSubtitles;
	private boolean subtitleAvailable;
	private byte subtitleCode;
	private int graphicsState;
	private String stateName;

	public static AppContext getInstance() {
		return instance;
	}

	public static BaseState getCurrentState() {
		return StateManager.getInstance().getCurrentState();
	}

	/** Back to nothing restored, for a clean start; savingEnabled stays as it is. */
	public void reset() {
		titleId = 0;
		playlist = 0;
		stateMediaStarted = false;
		playlistMediaTime = 0;
		stereoCapable = false;
		angleCapable = false;
		angleEnabled = false;
		angleCode = 0;
		audioSet = 0;
		audioFlag = false;
		audioEncoding = 0;
		subtitleSet = 0;
		audioStream = 0;
		subtitleFlag = false;
		forcedSubtitles = false;
		subtitleAvailable = false;
		subtitleCode = 0;
		graphicsState = 0;
		stateName = null;
	}

	public void setTitleId(short titleId) {
		this.titleId = titleId;
	}

	public void setPlaylist(short playlist) {
		this.playlist = playlist;
	}

	public boolean isStateMediaStarted() {
		return stateMediaStarted;
	}

	public void setStateMediaStarted(boolean started) {
		stateMediaStarted = started;
	}

	public long getPlaylistMediaTime() {
		return playlistMediaTime;
	}

	public void setPlaylistMediaTime(long mediaTime) {
		playlistMediaTime = mediaTime;
	}

	public boolean isStereoCapable() {
		return stereoCapable;
	}

	public void setStereoCapable(boolean capable) {
		stereoCapable = capable;
	}

	public boolean isAngleCapable() {
		return angleCapable;
	}

	public void setAngleCapable(boolean capable) {
		angleCapable = capable;
	}

	public boolean isAngleEnabled() {
		return angleEnabled;
	}

	public void setAngleEnabled(boolean enabled) {
		angleEnabled = enabled;
	}

	public byte getAngleCode() {
		return angleCode;
	}

	public void setAngleCode(byte code) {
		angleCode = code;
	}

	public void setAudioSet(byte set) {
		audioSet = set;
	}

	public boolean isAudioFlag() {
		return audioFlag;
	}

	public void setAudioFlag(boolean flag) {
		audioFlag = flag;
	}

	public byte getAudioEncoding() {
		return audioEncoding;
	}

	public void setAudioEncoding(byte encoding) {
		audioEncoding = encoding;
	}

	public void setSubtitleSet(int set) {
		subtitleSet = set;
	}

	public int getAudioStream() {
		return audioStream;
	}

	public void setAudioStream(int stream) {
		audioStream = stream;
	}

	public void setSubtitleFlag(boolean flag) {
		subtitleFlag = flag;
	}

	public boolean isForcedSubtitles() {
		return forcedSubtitles;
	}

	public void setForcedSubtitles(boolean forced) {
		forcedSubtitles = forced;
	}

	public boolean isSubtitleAvailable() {
		return subtitleAvailable;
	}

	public void setSubtitleAvailable(boolean available) {
		subtitleAvailable = available;
	}

	public byte getSubtitleCode() {
		return subtitleCode;
	}

	public void setSubtitleCode(byte code) {
		subtitleCode = code;
	}

	public void setGraphicsState(int state) {
		graphicsState = state;
	}

	/** A slideshow resumes at the page it saved as its graphics state. */
	public int getStartMark() {
		return graphicsState;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String name) {
		stateName = name;
	}
}
