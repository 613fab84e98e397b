package unnamed;

import java.awt.Rectangle;
import java.util.Vector;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.Time;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;

import org.bluray.media.PiPControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.StreamNotAvailableException;
import org.bluray.media.SubtitlingControl;
import org.bluray.media.UOMaskTableControl;
import org.bluray.system.RegisterAccess;

/**
 * The application's playback: one playlist at a time, on a player from the Blu-ray player's
 * toolkit factory; its marks, streams, rate, gain and video size. The player's events go on, in
 * the player's order, to PlayerEventDispatcher by number and to the attached PlaybackListeners.
 * Media times are in nanoseconds.
 */
public class MediaPlayer implements ControllerListener, org.bluray.media.PlaybackListener
{
	/** The toolkit's factory, loaded by name so that the menu builds without it. */
	static final String TOOLKIT_FACTORY = "host.BDPlayerFactory";

	/** Event numbers posted to PlayerEventDispatcher. */
	public static final int MEDIA_START = 2000, MEDIA_PRESENTED = 2001, MARK_REACHED = 2007,
			END_OF_MEDIA = 2008, RATE_CHANGED = 2009, AUDIO_CHANGED = 2015, SUBTITLE_CHANGED = 2016,
			SUBTITLE_FLAG_CHANGED = 2017;

	/** User operation numbers of the UO mask table: menu call and title search. */
	private static final int UO_MENU_CALL = 0, UO_TITLE_SEARCH = 1;

	private static MediaPlayer instance;

	private PlayerFactory factory;
	private volatile Player player;
	private volatile PlaybackControl playback;
	private int playlist = -1;
	private boolean presented;
	private boolean subtitleFlag;
	private boolean mute;
	private AWTVideoSize videoSize;
	/** The PiP stream shown on every playlist played, as the player keeps PSR 14; 0 = none. */
	private int pipStream;
	private final Vector listeners = new Vector();

	public static synchronized MediaPlayer getInstance()
	{
		if (instance == null)
			instance = new MediaPlayer();
		return instance;
	}

	/** Gets the toolkit's player factory; the template playlist is the current one until a play. */
	public synchronized void init(int templatePlaylistId)
	{
		try
		{
			factory = new ReflectivePlayerFactory(Class.forName(TOOLKIT_FACTORY).newInstance());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		playlist = templatePlaylistId;
	}

	/**
	 * Stops what plays and plays the playlist: from mediaTimeNs when it is above 0, else from mark
	 * startMark (0 = its start).
	 */
	public synchronized void play(int playlistId, int startMark, long mediaTimeNs)
	{
		closePlayer();
		playlist = playlistId;
		presented = false;
		String locator = "bd://PLAYLIST:" + String.valueOf(100000 + playlistId).substring(1);
		Player p = factory == null ? null : factory.createPlayer(new MediaLocator(locator));
		if (p == null)
		{
			Log.log("No player for " + locator, 100);
			return;
		}
		player = p;
		playback = (PlaybackControl) control(PlaybackControl.class);
		p.addControllerListener(this);
		playback.addPlaybackControlListener(this);
		if (mediaTimeNs > 0)
			p.setMediaTime(new Time(mediaTimeNs));
		else if (startMark > 0)
			skipToMark(startMark);
		((SubtitlingControl) control(SubtitlingControl.class)).setSubtitling(subtitleFlag);
		p.getGainControl().setMute(mute);
		if (videoSize != null)
			((AWTVideoSizeControl) control(AWTVideoSizeControl.class)).setSize(videoSize);
		if (pipStream > 0)
			playPiPStream(pipStream);
		p.start();
	}

	/** Stops playback where it is, without an end of media. */
	public void stop()
	{
		Player p = player;
		if (p != null)
			p.stop();
	}

	/** Starts a stopped playback again. */
	public void start()
	{
		Player p = player;
		if (p != null)
			p.start();
	}

	public synchronized void close()
	{
		closePlayer();
	}

	private void closePlayer()
	{
		if (player == null)
			return;
		player.removeControllerListener(this);
		playback.removePlaybackControlListener(this);
		factory.destroyPlayer(player);
		player = null;
		playback = null;
	}

	private Object control(Class type)
	{
		Player p = player;
		return p == null ? null : p.getControl(type.getName());
	}

	/** The playlist playing, or the last one played. */
	public synchronized int getPlaylist()
	{
		return playlist;
	}

	// ------------------------------------------------------------ clock

	public float getRate()
	{
		Player p = player;
		return p == null ? 0 : p.getRate();
	}

	public void setRate(float rate)
	{
		Player p = player;
		if (p != null)
			p.setRate(rate);
	}

	public long getMediaTime()
	{
		Player p = player;
		return p == null ? 0 : p.getMediaNanoseconds();
	}

	public void setMediaTime(long ns)
	{
		Player p = player;
		if (p != null)
			p.setMediaTime(new Time(ns));
	}

	public Time getDuration()
	{
		Player p = player;
		return p == null ? new Time(0) : p.getDuration();
	}

	// ------------------------------------------------------------ marks

	public void skipToMark(int mark)
	{
		PlaybackControl pc = playback;
		try
		{
			if (pc != null)
				pc.skipToMark(mark);
		}
		catch (IllegalArgumentException e)
		{
			Log.log("No mark " + mark + " in playlist " + playlist, 100);
		}
	}

	public void nextEntryMark()
	{
		PlaybackControl pc = playback;
		if (pc != null)
			pc.skipToNextMark(PlaybackControl.ENTRYMARK);
	}

	public void prevEntryMark()
	{
		PlaybackControl pc = playback;
		if (pc != null)
			pc.skipToPreviousMark(PlaybackControl.ENTRYMARK);
	}

	// ------------------------------------------------------------ user operations

	/** False where the playing playlist's UO mask table masks the operation. */
	public boolean isUOAllowed(int uo)
	{
		UOMaskTableControl uoc = (UOMaskTableControl) control(UOMaskTableControl.class);
		return uoc == null || !uoc.getMaskedUOTable()[uo];
	}

	public boolean isTMJumpAllowed()
	{
		return isUOAllowed(UO_MENU_CALL);
	}

	public boolean isTitleJumpAllowed()
	{
		return isUOAllowed(UO_TITLE_SEARCH);
	}

	// ------------------------------------------------------------ audio and subtitles

	/** The primary audio stream number (PSR 1). */
	public int getAudio()
	{
		return RegisterAccess.getInstance().getPSR(1) & 0xFF;
	}

	public void setAudio(int stream)
	{
		PrimaryAudioControl ac = (PrimaryAudioControl) control(PrimaryAudioControl.class);
		if (ac == null || ac.getCurrentStreamNumber() == stream)
			return;
		try
		{
			ac.selectStreamNumber(stream);
			notify(AUDIO_CHANGED, new Integer(stream), null, null);
		}
		catch (StreamNotAvailableException e)
		{
			Log.log("No audio stream " + stream, 100);
		}
	}

	public void setSubtitle(int stream)
	{
		SubtitlingControl sc = (SubtitlingControl) control(SubtitlingControl.class);
		if (sc == null || sc.getCurrentStreamNumber() == stream)
			return;
		try
		{
			sc.selectStreamNumber(stream);
			notify(SUBTITLE_CHANGED, new Integer(stream), null, null);
		}
		catch (StreamNotAvailableException e)
		{
			Log.log("No subtitle stream " + stream, 100);
		}
	}

	/** Whether subtitles show; kept across playlists. */
	public synchronized boolean getSubtitleFlag()
	{
		return subtitleFlag;
	}

	public void setSubtitleFlag(boolean on)
	{
		synchronized (this)
		{
			if (subtitleFlag == on)
				return;
			subtitleFlag = on;
			SubtitlingControl sc = (SubtitlingControl) control(SubtitlingControl.class);
			if (sc != null)
				sc.setSubtitling(on);
		}
		notify(SUBTITLE_FLAG_CHANGED, Boolean.valueOf(on), null, null);
	}

	/** index is 0-based: stream number index + 1. */
	public boolean isAudioStreamAvailable(int index)
	{
		PrimaryAudioControl ac = (PrimaryAudioControl) control(PrimaryAudioControl.class);
		return ac != null && contains(ac.listAvailableStreamNumbers(), index + 1);
	}

	public boolean isSubtitleStreamAvailable(int index)
	{
		SubtitlingControl sc = (SubtitlingControl) control(SubtitlingControl.class);
		return sc != null && contains(sc.listAvailableStreamNumbers(), index + 1);
	}

	public boolean subtitlesAvailable()
	{
		SubtitlingControl sc = (SubtitlingControl) control(SubtitlingControl.class);
		return sc != null && sc.listAvailableStreamNumbers().length > 0;
	}

	/** Switches to the next audio stream, after the last to the first; false with fewer than two. */
	public boolean nextAudio()
	{
		PrimaryAudioControl ac = (PrimaryAudioControl) control(PrimaryAudioControl.class);
		if (ac == null || ac.listAvailableStreamNumbers().length < 2)
			return false;
		setAudio(next(ac.listAvailableStreamNumbers(), ac.getCurrentStreamNumber()));
		return true;
	}

	public boolean nextSubtitle()
	{
		SubtitlingControl sc = (SubtitlingControl) control(SubtitlingControl.class);
		if (sc == null || sc.listAvailableStreamNumbers().length < 2)
			return false;
		setSubtitle(next(sc.listAvailableStreamNumbers(), sc.getCurrentStreamNumber()));
		return true;
	}

	private static boolean contains(int[] numbers, int n)
	{
		for (int i = 0; i < numbers.length; i++)
			if (numbers[i] == n)
				return true;
		return false;
	}

	private static int next(int[] numbers, int current)
	{
		for (int i = 0; i < numbers.length; i++)
			if (numbers[i] == current)
				return numbers[(i + 1) % numbers.length];
		return numbers[0];
	}

	// ------------------------------------------------------------ gain, picture in picture, video

	public synchronized void setMute(boolean on)
	{
		mute = on;
		if (player != null)
			player.getGainControl().setMute(on);
	}

	public void playPiPStream(int stream)
	{
		pipStream = stream;
		PiPControl pip = (PiPControl) control(PiPControl.class);
		if (pip == null)
			return;
		try
		{
			pip.selectStreamNumber(stream);
			pip.setDisplay(true);
		}
		catch (StreamNotAvailableException e)
		{
			Log.log("No PiP stream " + stream, 100);
		}
	}

	public void hidePiP()
	{
		pipStream = 0;
		PiPControl pip = (PiPControl) control(PiPControl.class);
		if (pip != null)
			pip.setDisplay(false);
	}

	/** Shows the source part of the video at dest on the screen; kept across playlists. */
	public synchronized void resizeVideo(Rectangle source, Rectangle dest)
	{
		videoSize = new AWTVideoSize(source, dest);
		AWTVideoSizeControl vc = (AWTVideoSizeControl) control(AWTVideoSizeControl.class);
		if (vc != null)
			vc.setSize(videoSize);
	}

	public void resizeVideoPlane(Rectangle source, Rectangle dest)
	{
		resizeVideo(source, dest);
	}

	// ------------------------------------------------------------ events

	void addListener(PlaybackListener listener)
	{
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	void removeListener(PlaybackListener listener)
	{
		listeners.remove(listener);
	}

	/** Events of a closed player are dropped. */
	public void controllerUpdate(ControllerEvent event)
	{
		if (event.getSourceController() != player)
			return;
		if (event instanceof StartEvent)
		{
			boolean first;
			synchronized (this)
			{
				first = !presented;
				presented = true;
			}
			notify(MEDIA_START, null, "onMediaStart", null);
			if (first)
				notify(MEDIA_PRESENTED, null, "onMediaPresented", null);
		}
		else if (event instanceof RateChangeEvent)
		{
			Float rate = new Float(((RateChangeEvent) event).getRate());
			notify(RATE_CHANGED, rate, "onRateChangeEvent", rate);
		}
		else if (event instanceof EndOfMediaEvent)
		{
			notify(END_OF_MEDIA, new Integer(getPlaylist()), null, null);
		}
	}

	public void markReached(PlaybackMarkEvent event)
	{
		if (event.getSource() == playback)
			notify(MARK_REACHED, event, "onMarkReached", event);
	}

	/**
	 * To the dispatcher's listeners first, then to the pages, under the event manager's lock as
	 * the menus' other events are.
	 */
	private void notify(int id, Object data, String eventName, Object arg)
	{
		synchronized (EventManager.getInstance())
		{
			PlayerEventDispatcher.getInstance().dispatch(id, data);
			if (eventName == null)
				return;
			Object[] attached = listeners.toArray();
			for (int i = 0; i < attached.length; i++)
				((PlaybackListener) attached[i]).deliver(eventName, arg);
		}
	}
}
