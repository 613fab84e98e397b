package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.bluray.media.PlaybackMarkEvent;

/**
 * Runs the presentation graph: enters a state, plays its playlist through MediaPlayer, and at
 * the end of the media moves to the preferred or else the first valid successor. It also holds
 * the value store (the user's stream choices and hand-over values between states) under the
 * several names the callers use.
 */
public class StateManager implements PlayerEventListener {

	/** Player events posted by MediaPlayer through PlayerEventDispatcher. */
	static final int MEDIA_PRESENTED = 2001, MARK_REACHED = 2007, END_OF_MEDIA = 2008,
			AUDIO_CHANGED = 2015, SUBTITLE_CHANGED = 2016, SUBTITLE_FLAG_CHANGED = 2017;

	static StateManager instance;

	/** The value store. */
	final HashMap values = new HashMap();
	BaseStreamSelector selector;

	/** Name to state, the latest graph's state wins; successor lists are kept by object. */
	private final HashMap states = new HashMap();
	private final Map successors = new IdentityHashMap();
	private final HashMap enabled = new HashMap();
	private BaseState initialState;
	private BaseState current;
	/** The state waiting for its title to start. */
	private BaseState pending;
	/** current was entered and has not ended yet. */
	private boolean active;
	/** current's playlist plays. */
	private boolean playing;
	private int playingId;

	private StateManager() {
		PlayerEventDispatcher.getInstance().addListener(this);
	}

	public static synchronized StateManager getInstance() {
		if (instance == null) {
			instance = new StateManager();
		}
		return instance;
	}

	public static StateManager getStateContext() {
		return getInstance();
	}

	// Building the graph

	public void addSelector(BaseStreamSelector selector) {
		this.selector = selector;
	}

	/** Makes "to" a candidate successor of "from"; candidates are tried in the order added. */
	public void addState(BaseState from, BaseState to) {
		register(from);
		register(to);
		ArrayList list = successorsOf(from);
		if (!list.contains(to)) {
			list.add(to);
		}
	}

	public void addTransition(BaseState from, BaseState to) {
		addState(from, to);
	}

	public void setInitialState(BaseState state) {
		register(state);
		initialState = state;
	}

	private void register(BaseState state) {
		if (!successors.containsKey(state)) {
			states.put(state.getStateName(), state);
		}
		successorsOf(state);
	}

	private ArrayList successorsOf(BaseState state) {
		ArrayList list = (ArrayList) successors.get(state);
		if (list == null) {
			list = new ArrayList();
			successors.put(state, list);
		}
		return list;
	}

	// Look-ups

	public BaseState getCurrentState() {
		return current;
	}

	/** By name: a successor of the current state first, then the last state registered. */
	public BaseState getState(String name) {
		if (current != null) {
			for (Iterator i = successorsOf(current).iterator(); i.hasNext();) {
				BaseState s = (BaseState) i.next();
				if (s.getStateName().equals(name)) {
					return s;
				}
			}
		}
		return (BaseState) states.get(name);
	}

	public BaseState getComponent(String name) {
		return getState(name);
	}

	boolean isPlaying(BaseState state) {
		return playing && current == state;
	}

	// Running the graph

	public void start() {
		synchronized (lock()) {
			if (initialState != null) {
				enter(initialState);
			}
		}
	}

	/** State changes run under the menus' lock, as the player's events and the keys do. */
	private static Object lock() {
		return EventManager.getInstance();
	}

	/** Leaves the current state and enters its preferred or first valid successor. */
	public void moveToNextState() {
		synchronized (lock()) {
			moveOn();
		}
	}

	private void moveOn() {
		BaseState from = current;
		if (from == null) {
			return;
		}
		if (active) {
			leave(from, false);
		}
		BaseState next = null;
		ArrayList list = successorsOf(from);
		String preferred = from.getPreferredNextState();
		for (Iterator i = list.iterator(); preferred != null && next == null && i.hasNext();) {
			BaseState s = (BaseState) i.next();
			if (s.getStateName().equals(preferred) && s.isValid()) {
				next = s;
			}
		}
		for (Iterator i = list.iterator(); next == null && i.hasNext();) {
			BaseState s = (BaseState) i.next();
			if (s.isValid()) {
				next = s;
			}
		}
		// no valid successor: stay (the region and parental cards stop here)
		if (next != null && current == from) {
			enter(next);
		}
	}

	/** Leaves the current state and enters the named one; false for an unknown or invalid name. */
	public boolean changeState(String name) {
		synchronized (lock()) {
			BaseState target = getState(name);
			if (target == null || !target.isValid()) {
				return false;
			}
			if (active) {
				leave(current, false);
			}
			enter(target);
			return true;
		}
	}

	public boolean switchTo(String name) {
		return changeState(name);
	}

	public boolean switchToState(String name) {
		return changeState(name);
	}

	public boolean gotoState(String name) {
		return changeState(name);
	}

	public boolean enterState(String name) {
		return changeState(name);
	}

	/**
	 * Applies the stored stream choice to the named state: the playing state takes it on the
	 * player, another state keeps it for its next entry (a menu choice does not start the feature).
	 */
	public void setActiveState(String name) {
		BaseState state = getState(name);
		if (state != null && state != current) {
			state.setAudioOnly(values, false);
			state.setSubtitleOnly(values, getSubtitleLanguage(), false);
		}
		reloadCurrentState();
	}

	public void moveToState(String name) {
		setActiveState(name);
	}

	/** Applies the stored stream choice to the playing state again. */
	public void reloadCurrentState() {
		synchronized (lock()) {
			if (playing) {
				current.setAudio(values);
				current.setSubtitle(values);
			}
		}
	}

	/** Makes the named state the one entered when the next title starts. */
	public void pushState(String name) {
		BaseState state = getState(name);
		if (state != null) {
			pending = state;
		}
	}

	/**
	 * A title started: enters the state waiting for it, or enters the current state again when
	 * the end of the previous title stopped it.
	 */
	public void enterDefaultState() {
		synchronized (lock()) {
			BaseState state = pending;
			if (state == null) {
				if (current == null || active) {
					return;
				}
				state = current;
			}
			if (active) {
				leave(current, false);
			}
			enter(state);
		}
	}

	/** The title ended: the current state stops; a state waiting for a title keeps waiting. */
	public void reset() {
		synchronized (lock()) {
			if (active) {
				leave(current, false);
			}
		}
	}

	public void resetStates() {
		for (Iterator i = successors.keySet().iterator(); i.hasNext();) {
			((BaseState) i.next()).resetState();
		}
	}

	private void enter(BaseState state) {
		current = state;
		active = false;
		playing = false;
		int title = state.getRequiredTitle();
		if (title >= 0 && title != AppSettings.getInstance().getCurrentTitle()) {
			// entered when the title xlet reports the start (enterDefaultState)
			pending = state;
			PlayerHost.getInstance().openTitle(title);
			return;
		}
		pending = null;
		active = true;
		state.isCompleted = false;
		state.mediaStarted = false;
		state.mediaTime = 0;
		boolean plays = state.onEntry();
		send("onStateStart", state.getStateName());
		if (current != state || !active) {
			return;
		}
		Playlist playlist = plays ? state.getPlaylist() : null;
		if (playlist == null) {
			end(state, false);
			return;
		}
		Object time = values.remove("mediaTime");
		if (time != null) {
			state.mediaTime = BaseState.toTime(time);
		}
		playing = true;
		playingId = playlist.getId();
		MediaPlayer.getInstance().play(playingId, state.startMark, state.mediaTime);
		if (isPlaying(state)) {
			state.setAudio(values);
			state.setSubtitle(values);
		}
	}

	/** Ends the state and, unless it waits for an outside move, moves on. */
	private void end(BaseState state, boolean completed) {
		leave(state, completed);
		if (state.autoMoveToNextState && current == state && !active) {
			moveOn();
		}
	}

	private void leave(BaseState state, boolean completed) {
		if (playing && !completed) {
			state.mediaTime = state.getPlaylistMediaTime();
			playing = false;
			state.stop();
		}
		playing = false;
		active = false;
		state.isCompleted = completed;
		state.onExit();
		send("onStateEnd", state.getStateName());
	}

	void send(String event, Object data) {
		EventManager.getInstance().dispatchEvent(data, event);
	}

	// Player events

	public int[] listeningOn() {
		return new int[] { MEDIA_PRESENTED, MARK_REACHED, END_OF_MEDIA, AUDIO_CHANGED, SUBTITLE_CHANGED,
				SUBTITLE_FLAG_CHANGED };
	}

	public boolean receive(int event, Object data) {
		synchronized (lock()) {
			return handle(event, data);
		}
	}

	private boolean handle(int event, Object data) {
		BaseState state = current;
		if (this != instance || !isPlaying(state)) {
			return true;
		}
		switch (event) {
		case MEDIA_PRESENTED:
			state.mediaStarted = true;
			state.onPresented();
			send("onStatePresented", state.getStateName());
			break;
		case MARK_REACHED:
			state.onMarkReached(((PlaybackMarkEvent) data).getMark());
			break;
		case END_OF_MEDIA:
			if (!(data instanceof Integer) || ((Integer) data).intValue() == playingId) {
				end(state, true);
			}
			break;
		case AUDIO_CHANGED:
			state.audioChanged(((Integer) data).intValue());
			break;
		case SUBTITLE_CHANGED:
			state.subtitleChanged(((Integer) data).intValue());
			break;
		case SUBTITLE_FLAG_CHANGED:
			state.subtitleFlagChanged(((Boolean) data).booleanValue());
			break;
		}
		return true;
	}

	// The value store. Reads honour the current state's stream overrides; getRawValue does not.

	public Object getValue(String key) {
		Object override = current == null ? null : current.getOverride(key);
		return override != null ? override : values.get(key);
	}

	public Object getRawValue(String key) {
		return values.get(key);
	}

	public Object getVariable(String key) {
		return getValue(key);
	}

	public Object getStateVariable(String key) {
		return getValue(key);
	}

	public Object getStateValue(String key) {
		return getValue(key);
	}

	public Object getProperty(String key) {
		return getValue(key);
	}

	/** A null value removes the key. */
	public void putValue(String key, Object value) {
		if (value == null) {
			values.remove(key);
		} else {
			values.put(key, value);
		}
	}

	public void put(String key, Object value) {
		putValue(key, value);
	}

	public void setValue(String key, Object value) {
		putValue(key, value);
	}

	public void setVariable(String key, Object value) {
		putValue(key, value);
	}

	public void setStateVariable(String key, String value) {
		putValue(key, value);
	}

	public void setProperty(String key, Object value) {
		putValue(key, value);
	}

	public void putAttribute(String key, Object value) {
		putValue(key, value);
	}

	public void set(String key, String value) {
		putValue(key, value);
	}

	public Object removeValue(String key) {
		return values.remove(key);
	}

	public Object removeProperty(String key) {
		return values.remove(key);
	}

	/** Copies the store as strings (Properties.save refuses other values). */
	public void storeProperties(Properties properties) {
		for (Iterator i = values.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			if (e.getKey() != null && e.getValue() != null) {
				properties.put(e.getKey().toString(), e.getValue().toString());
			}
		}
	}

	/** The store as the named state sees it when it selects streams. */
	public HashMap loadStateProperties(String name) {
		BaseState state = getState(name);
		return state == null ? values : state.streamValues(values);
	}

	public void setStateEnabled(String name, boolean on) {
		enabled.put(name, Boolean.valueOf(on));
	}

	// Readings of the store

	private String getString(String key) {
		Object value = getValue(key);
		return value == null ? null : value.toString();
	}

	public String getAudioSetting() {
		return getString("audioSetting");
	}

	public String getCurrentAudioSetting() {
		return getAudioSetting();
	}

	public String getAudioCategory() {
		return getAudioSetting();
	}

	/** The language stored under the current audio category. */
	public String getAudioLanguage() {
		return getString(String.valueOf(getAudioSetting()));
	}

	public String getLanguage() {
		return getAudioLanguage();
	}

	/** The language stored under the current subtitle type. */
	public String getSubtitleLanguage() {
		return getString(String.valueOf(getString("subType")));
	}

	public boolean getSubtitleFlag() {
		String flag = getString("subFlag");
		if (flag == null) {
			return current != null && current.getDefaultSubtitleFlag();
		}
		return "true".equals(flag);
	}

	/** The chosen codec, else the codec kept for the current audio category. */
	public String getAudioCodec() {
		String codec = getString("audioCodec");
		return codec != null ? codec : getString(getAudioSetting() + "_CODEC");
	}

	public void setAudioCodec(String codec) {
		putValue("audioCodec", codec);
	}

	public String getAudioRegion() {
		return getString("AREG");
	}

	public void setAudioRegion(String region) {
		putValue("AREG", region);
	}

	public String getRegion() {
		return getAudioRegion();
	}

	public String getSubtype() {
		return getString("subType");
	}

	public String getCommentaryType() {
		return getString("COM_TYPE");
	}

	/** Nothing stores a companion language. */
	public String getCompanionLanguage() {
		return null;
	}

	public String getDefaultRegion(String language) {
		return selector.getLanguageRegionCode(language);
	}

	/** Stores the region for an audio category. */
	public void putAudioRegion(String category, String region) {
		putValue(category + "_AREG", region);
	}

	public void putCodec(String category, String codec) {
		putValue(category + "_CODEC", codec);
	}

	// Stream choices from the menus, through the selector

	public void setAudioStream(String id) {
		selector.applyAudioSelection(values, id);
	}

	public void setSubtitleStream(String id) {
		selector.applySubtitleSelection(values, id);
	}

	public StreamInfo getCurrentStream(ArrayList streams) {
		return selector.findBestAudioStream(streams, values);
	}

	public StreamInfo getSelectedStream(ArrayList streams) {
		return selector.findMatchingSubtitleStream(streams, false, values);
	}

	public void resetSubtitleState() {
		selector.restoreBackupState(values);
	}

	public void clearOverrides() {
		if (current != null) {
			current.removeStateOverrides();
		}
		reloadCurrentState();
	}
}
