package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One step of the presentation graph: a warning, a logo, the menu, the feature or an extra. The
 * StateManager enters it, plays its playlist when onEntry returns true, and leaves it at the end
 * of the media or when another state is chosen.
 */
public abstract class BaseState {

	protected String stateName;
	/** The title the state plays in; -1 plays in any title. */
	protected int requiredTitle = -1;
	/** True when the state's media reached its end, false when it was left early. */
	protected boolean isCompleted;
	/** Position in ns: where the state starts when above 0, and where it was left. */
	protected long mediaTime;
	/** The mark to start from when mediaTime is 0; two marks per chapter. */
	protected int startMark;
	protected int audioSet;
	protected int subtitleSet;
	protected boolean subtitleFlag;
	/** 1-based index into the playlist's subtitle streams. */
	protected int defaultSubtitles = 1;
	protected boolean persistPlayerChanges = true;
	/** While true, the overrides below win over the shared value store. */
	protected boolean isAllowingStateOverride;

	boolean autoMoveToNextState = true;
	boolean mediaStarted;
	private HashMap overrides = new HashMap();

	public BaseState(String stateName) {
		this.stateName = stateName;
	}

	protected abstract Playlist getPlaylist();

	public abstract boolean isValid();

	/**
	 * Returns true when the state plays its playlist; false ends the state at once.
	 */
	protected boolean onEntry() {
		return getPlaylist() != null;
	}

	protected void onExit() {
	}

	protected void onPresented() {
	}

	protected void onMarkReached(int mark) {
	}

	protected void onPrimaryAudioChanged(int stream) {
	}

	protected void onSubtitleChanged(int stream) {
	}

	protected void onSubtitleFlagChanged(boolean flag) {
	}

	/** The subtitle flag a state starts with when the store holds none: what the player shows. */
	protected boolean getDefaultSubtitleFlag() {
		return MediaPlayer.getInstance().getSubtitleFlag();
	}

	public String getPreferredNextState() {
		return null;
	}

	public void stop() {
		MediaPlayer.getInstance().stop();
	}

	public String getStateName() {
		return stateName;
	}

	public int getRequiredTitle() {
		return requiredTitle;
	}

	public void setRequiredTitle(int title) {
		requiredTitle = title;
	}

	public void setAutoMoveToNextState(boolean autoMove) {
		autoMoveToNextState = autoMove;
	}

	public boolean isCompleted() {
		return isCompleted;
	}

	public int getStartMark() {
		return startMark;
	}

	public int getAudioSet() {
		return audioSet;
	}

	public int getSubtitleSet() {
		return subtitleSet;
	}

	public boolean isSubtitleFlagSet() {
		return subtitleFlag;
	}

	public boolean isStateMediaStarted() {
		return mediaStarted;
	}

	/** The application type of the playlist's video: 2 is a time-based slideshow. */
	public int getType() {
		AngleStreams angle = getAngle();
		if (angle == null || angle.PrimaryVideoStream == null || angle.PrimaryVideoStream.length == 0) {
			return 0;
		}
		return angle.PrimaryVideoStream[0].application_type;
	}

	/** The position in ns: live from the player while this state plays. */
	public long getPlaylistMediaTime() {
		if (StateManager.getInstance().isPlaying(this)) {
			return MediaPlayer.getInstance().getMediaTime();
		}
		return mediaTime;
	}

	/** The playlist's duration in ns. */
	public long getLength() {
		Playlist pl = getPlaylist();
		return pl == null ? 0L : (long) (pl.getDuration() * 1000000000.0);
	}

	public PlayMark[] getMarkInfo() {
		Playlist pl = getPlaylist();
		return pl == null ? new PlayMark[0] : pl.getMarkInfo();
	}

	public int getCurrentPLID() {
		Playlist pl = getPlaylist();
		return pl == null ? -1 : pl.getId();
	}

	public void setMediaTime(HashMap values) {
		mediaTime = toTime(values.get("mediaTime"));
	}

	static long toTime(Object value) {
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		// restored resume values are strings
		return value == null ? 0L : Long.parseLong(value.toString());
	}

	public void resetState() {
		isCompleted = false;
		mediaTime = 0;
		startMark = 0;
		removeStateOverrides();
	}

	// Per-state stream overrides

	public void addStateSpecificStreamOverride(String key, String value) {
		overrides.put(key, value);
	}

	public void removeStateSpecificStreamOverride(String key) {
		overrides.remove(key);
	}

	public void removeStateOverrides() {
		overrides.clear();
	}

	/** The store's value for an overridden key, null when the key is not overridden. */
	public String getOriginalStateValue(String key) {
		if (!overrides.containsKey(key)) {
			return null;
		}
		Object value = StateManager.getInstance().getRawValue(key);
		return value == null ? null : value.toString();
	}

	/** The override for a key, or null when this state does not override it. */
	Object getOverride(String key) {
		return isAllowingStateOverride ? overrides.get(key) : null;
	}

	/** The store as this state sees it when it selects streams. */
	HashMap streamValues(HashMap values) {
		if (!isAllowingStateOverride || overrides.isEmpty()) {
			return values;
		}
		HashMap view = new HashMap(values);
		view.putAll(overrides);
		return view;
	}

	// Streams of this state's playlist (first play item, first angle)

	private AngleStreams getAngle() {
		Playlist pl = getPlaylist();
		PlayList list = pl == null ? null : pl.getPlayList();
		if (list == null || list.PlayItem == null || list.PlayItem.length == 0) {
			return null;
		}
		AngleStreams[] angles = list.PlayItem[0].Angle;
		return angles == null || angles.length == 0 ? null : angles[0];
	}

	private AudioStream[] getAudioStreams() {
		AngleStreams angle = getAngle();
		return angle == null || angle.PrimaryAudioStream == null ? new AudioStream[0] : angle.PrimaryAudioStream;
	}

	private SubtitleStream[] getSubtitleStreams() {
		Playlist pl = getPlaylist();
		return pl == null ? new SubtitleStream[0] : pl.getSubtitleStreams();
	}

	public static AudioStream getCurrentAudioStream(BaseState state) {
		return state == null ? null : state.getCurrentAudioStreamObject();
	}

	public static SubtitleStream getCurrentSubtitleStream(BaseState state) {
		return state == null ? null : state.getCurrentSubtitleObject();
	}

	public AudioStream getCurrentAudioStreamObject() {
		AudioStream[] streams = getAudioStreams();
		for (int i = 0; i < streams.length; i++) {
			if (streams[i].number == audioSet) {
				return streams[i];
			}
		}
		// nothing selected yet: the player plays the first stream
		return audioSet == 0 && streams.length > 0 ? streams[0] : null;
	}

	public SubtitleStream getCurrentSubtitleObject() {
		SubtitleStream[] streams = getSubtitleStreams();
		for (int i = 0; i < streams.length; i++) {
			if (streams[i].number == subtitleSet) {
				return streams[i];
			}
		}
		return null;
	}

	public boolean hasAudioStreamWithRegion(String language, String region) {
		AudioStream[] streams = getAudioStreams();
		for (int i = 0; i < streams.length; i++) {
			if (streams[i].language.equals(language) && streams[i].streamLanguageRegion.equals(region)) {
				return true;
			}
		}
		return false;
	}

	public boolean hasSubtitleStream(String type, String language, String region) {
		return hasSubtitleStream(type, language, region, false);
	}

	/** With anyRegion, the region "DM" on either side matches every region. */
	public boolean hasSubtitleStream(String type, String language, String region, boolean anyRegion) {
		return !checkSubsRegion(region, checkSubsLanguage(language, checkSubsType(type)), anyRegion).isEmpty();
	}

	public boolean hasSubtitleStreamAndSubType(String type, String setting, String language, String region, boolean anyRegion) {
		List streams = checkSubsRegion(region, checkSubsLanguage(language, checkSubsType(type)), anyRegion);
		return !checkSubsStreamSetting(setting, streams).isEmpty();
	}

	public List checkSubsType(String type) {
		List found = new ArrayList();
		SubtitleStream[] streams = getSubtitleStreams();
		for (int i = 0; i < streams.length; i++) {
			if (streams[i].streamType.equals(type)) {
				found.add(streams[i]);
			}
		}
		return found;
	}

	public List checkSubsLanguage(String language, List streams) {
		List found = new ArrayList();
		for (Iterator i = streams.iterator(); i.hasNext();) {
			SubtitleStream s = (SubtitleStream) i.next();
			if (s.language.equals(language)) {
				found.add(s);
			}
		}
		return found;
	}

	public List checkSubsRegionLanguage(String region, List streams) {
		return checkSubsRegion(region, streams, true);
	}

	private List checkSubsRegion(String region, List streams, boolean anyRegion) {
		List found = new ArrayList();
		for (Iterator i = streams.iterator(); i.hasNext();) {
			SubtitleStream s = (SubtitleStream) i.next();
			if (s.streamLanguageRegion.equals(region)
					|| (anyRegion && ("DM".equals(region) || "DM".equals(s.streamLanguageRegion)))) {
				found.add(s);
			}
		}
		return found;
	}

	public List checkSubsStreamSetting(String setting, List streams) {
		List found = new ArrayList();
		for (Iterator i = streams.iterator(); i.hasNext();) {
			SubtitleStream s = (SubtitleStream) i.next();
			if (s.subtitleStreamSetting.equals(setting)) {
				found.add(s);
			}
		}
		return found;
	}

	// Applying the stored selection

	/** Selects the selector's best audio stream for the stored choice on the player. */
	public void setAudio(HashMap values) {
		setAudioOnly(values, true);
	}

	public void setAudioOnly(HashMap values, boolean applyToPlayer) {
		AudioStream stream = StateManager.getInstance().selector.findBestAudioStream(
				new ArrayList(Arrays.asList(getAudioStreams())), streamValues(values));
		if (stream != null) {
			selectAudio(stream.number, applyToPlayer);
		}
	}

	/** Selects the selector's subtitle stream for the stored choice, with the stored flag. */
	public void setSubtitle(HashMap values) {
		SubtitleStream stream = StateManager.getInstance().selector.findMatchingSubtitleStream(
				new ArrayList(Arrays.asList(getSubtitleStreams())), false, streamValues(values));
		boolean on = stream != null && !"none".equals(stream.name);
		if (on) {
			selectSubtitle(stream.number, true);
		}
		selectSubtitleFlag(on && StateManager.getInstance().getSubtitleFlag(), true);
	}

	/** Chooses the subtitle stream for a language; the player is touched only with applyToPlayer. */
	public void setSubtitleOnly(HashMap values, String language, boolean applyToPlayer) {
		SubtitleStream stream = getSubtitleStreamObject(values, language);
		if (stream == null || "none".equals(stream.name)) {
			subtitleSet = 0;
		} else {
			selectSubtitle(stream.number, applyToPlayer);
		}
	}

	/** The stream the selector finds for a language under the stored subtitle type. */
	public SubtitleStream getSubtitleStreamObject(HashMap values, String language) {
		HashMap view = new HashMap(streamValues(values));
		view.put(view.get("subType"), language);
		if (view.get("SREG") == null) {
			view.put("SREG", "DM");
		}
		return StateManager.getInstance().selector.findMatchingSubtitleStream(
				new ArrayList(Arrays.asList(getSubtitleStreams())), true, view);
	}

	private void selectAudio(int number, boolean applyToPlayer) {
		if (applyToPlayer && StateManager.getInstance().isPlaying(this)) {
			MediaPlayer.getInstance().setAudio(number);
			audioChanged(number);
		} else {
			audioSet = number;
		}
	}

	private void selectSubtitle(int number, boolean applyToPlayer) {
		if (applyToPlayer && StateManager.getInstance().isPlaying(this)) {
			MediaPlayer.getInstance().setSubtitle(number);
			subtitleChanged(number);
		} else {
			subtitleSet = number;
		}
	}

	private void selectSubtitleFlag(boolean on, boolean applyToPlayer) {
		if (applyToPlayer && StateManager.getInstance().isPlaying(this)) {
			MediaPlayer.getInstance().setSubtitleFlag(on);
			subtitleFlagChanged(on);
		} else {
			subtitleFlag = on;
		}
	}

	// The player's streams changed while this state plays. The hook sees the previous number in
	// audioSet/subtitleSet; the page event comes after the update.

	void audioChanged(int number) {
		if (number != audioSet) {
			onPrimaryAudioChanged(number);
			audioSet = number;
			StateManager.getInstance().send("onPrimaryAudioChange", new Integer(number));
		}
	}

	void subtitleChanged(int number) {
		if (number != subtitleSet) {
			onSubtitleChanged(number);
			subtitleSet = number;
			StateManager.getInstance().send("onSubtitleChange", new Integer(number));
		}
	}

	void subtitleFlagChanged(boolean on) {
		if (on != subtitleFlag) {
			onSubtitleFlagChanged(on);
			subtitleFlag = on;
			StateManager.getInstance().send("onSubtitleFlagChange", Boolean.valueOf(on));
		}
	}
}
