/* Stands in for the Blu-ray player: the player's own part, behind the BD-J API stand-ins. */
package host;

import java.awt.Component;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.media.ClockStoppedException;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.GainChangeListener;
import javax.media.GainControl;
import javax.media.IncompatibleSourceException;
import javax.media.IncompatibleTimeBaseException;
import javax.media.MediaTimeSetEvent;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.StopByRequestEvent;
import javax.media.Time;
import javax.media.TimeBase;
import javax.media.protocol.DataSource;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;

import org.bluray.media.PiPControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.StreamNotAvailableException;
import org.bluray.media.SubtitlingControl;
import org.bluray.media.UOMaskTableControl;

/**
 * Playback of one playlist, as the player hands it out for bd://PLAYLIST:nnnnn. There is no
 * picture or sound: its clock advances with wall time x rate x the factor of the system property
 * bluray.playback.speed (default 1). A thread of its own moves the clock, fires the marks it
 * reaches as PlaybackMarkEvents and posts the controller events, in order, to the listeners.
 * PSR 1/2 (streams), 5 (chapter), 6 (playlist) and 8 (time, 45 kHz) follow it, and the video
 * placeholder of the Display shows it.
 */
public class BDPlayer implements Player, PlaybackControl, UOMaskTableControl,
		AWTVideoSizeControl, GainControl, Runnable {
	private static BDPlayer showing;

	private final PlaylistTable.Entry playlist;
	private final float speed;
	private final List<ControllerListener> listeners = new ArrayList<ControllerListener>();
	private final List<PlaybackListener> markListeners = new ArrayList<PlaybackListener>();
	private final LinkedList<Object> pending = new LinkedList<Object>();
	private final Control[] controls;
	private int state = Realized;
	private long timeNs;
	private long tick;
	private float rate = 1;
	private int nextMark;
	private Rectangle video = new Rectangle(0, 0, Display.WIDTH, Display.HEIGHT);
	private boolean muted;
	private float level = 1;
	private Thread clock;
	private boolean closed;

	BDPlayer(PlaylistTable.Entry playlist) {
		this.playlist = playlist;
		speed = Float.parseFloat(System.getProperty("bluray.playback.speed", "1"));
		controls = new Control[] { this, new Audio(), new Subtitles(), new PiP() };
		// A stream number this playlist lacks falls back to its first stream.
		int audio = Registers.getPSR(1) & 0xFF;
		if (audio < 1 || audio > playlist.audio.length)
			Registers.setPSR(1, playlist.audio.length > 0 ? 1 : 0xFF);
		int psr2 = Registers.getPSR(2);
		int sub = psr2 & 0xFFF;
		if (sub < 1 || sub > playlist.subtitles.length)
			Registers.setPSR(2, (psr2 & 0x80000000) | (playlist.subtitles.length > 0 ? 1 : 0xFFF));
		Registers.setPSR(6, playlist.id);
		updateRegisters();
	}

	// ------------------------------------------------------------ the clock thread

	public void run() {
		while (true) {
			Object[] events;
			synchronized (this) {
				if (closed)
					return;
				advance();
				events = pending.toArray();
				pending.clear();
				if (events.length == 0) {
					try {
						wait(20);
					} catch (InterruptedException e) {
						return;
					}
					continue;
				}
			}
			deliver(events);
		}
	}

	private void deliver(Object[] events) {
		ControllerListener[] cl;
		PlaybackListener[] pl;
		synchronized (this) {
			cl = listeners.toArray(new ControllerListener[0]);
			pl = markListeners.toArray(new PlaybackListener[0]);
		}
		for (int i = 0; i < events.length; i++) {
			if (events[i] instanceof PlaybackMarkEvent) {
				for (int j = 0; j < pl.length; j++)
					pl[j].markReached((PlaybackMarkEvent) events[i]);
			} else {
				for (int j = 0; j < cl.length; j++)
					cl[j].controllerUpdate((ControllerEvent) events[i]);
			}
		}
	}

	private void post(Object event) {
		pending.add(event);
		notifyAll();
	}

	/** Moves the clock to now: marks reached, end of media, start reached while rewinding. */
	private void advance() {
		long now = System.nanoTime();
		if (state == Started && !closed) {
			timeNs += (long) ((now - tick) * (double) rate * speed);
			long[] marks = playlist.markNs;
			if (rate > 0) {
				while (nextMark < marks.length && marks[nextMark] <= timeNs)
					post(new PlaybackMarkEvent(this, nextMark++));
				if (timeNs >= playlist.durationNs) {
					timeNs = playlist.durationNs;
					state = Prefetched;
					post(new EndOfMediaEvent(this, Started, Prefetched, Prefetched, new Time(timeNs)));
				}
			} else if (rate < 0) {
				if (timeNs <= 0) {
					// Rewinding into the start plays on at normal speed.
					timeNs = 0;
					rate = 1;
					post(new RateChangeEvent(this, rate));
				}
				nextMark = firstMarkFrom(timeNs);
			}
			updateRegisters();
			showVideo();
		}
		tick = now;
	}

	private int firstMarkFrom(long ns) {
		int i = 0;
		while (i < playlist.markNs.length && playlist.markNs[i] < ns)
			i++;
		return i;
	}

	private void updateRegisters() {
		int chapter = 0;
		for (int i = 0; i < playlist.markNs.length && playlist.markNs[i] <= timeNs; i++)
			if (playlist.markType[i] == PlaylistTable.ENTRY)
				chapter++;
		Registers.setPSR(5, chapter == 0 ? 0xFFFF : chapter);
		Registers.setPSR(8, (int) (timeNs / 1000000L * 45));
	}

	private void showVideo() {
		showing = this;
		StringBuffer text = new StringBuffer();
		text.append("PLAYLIST ").append(playlist.id).append("  ").append(playlist.name);
		text.append('\n').append(clock(timeNs)).append(" / ").append(clock(playlist.durationNs));
		text.append("   x").append(rate).append(state == Started ? "" : "  stopped");
		text.append(muted ? "  muted" : "");
		int chapter = Registers.getPSR(5);
		text.append("\nChapter ").append(chapter == 0xFFFF ? "-" : String.valueOf(chapter));
		int audio = Registers.getPSR(1) & 0xFF;
		if (audio >= 1 && audio <= playlist.audio.length)
			text.append("\nAudio ").append(audio).append(' ').append(playlist.audio[audio - 1]);
		int psr2 = Registers.getPSR(2);
		int sub = psr2 & 0xFFF;
		if ((psr2 & 0x80000000) != 0 && sub >= 1 && sub <= playlist.subtitles.length)
			text.append("\nSubtitles ").append(sub).append(' ').append(playlist.subtitles[sub - 1]);
		Display.setVideo(video, text.toString());
	}

	private static String clock(long ns) {
		long s = ns / 1000000000L;
		return s / 3600 + ":" + two(s / 60 % 60) + ":" + two(s % 60);
	}

	private static String two(long n) {
		return n < 10 ? "0" + n : String.valueOf(n);
	}

	// ------------------------------------------------------------ Player

	public synchronized void start() {
		if (closed || state == Started)
			return;
		int previous = state;
		tick = System.nanoTime();
		state = Started;
		post(new StartEvent(this, previous, Started, Started, new Time(timeNs), new Time(tick)));
		if (clock == null) {
			clock = new Thread(this, "playback " + playlist.id);
			clock.setDaemon(true);
			clock.start();
		}
		showVideo();
	}

	public synchronized void stop() {
		if (state != Started)
			return;
		advance();
		if (state != Started)
			return;
		state = Prefetched;
		post(new StopByRequestEvent(this, Started, Prefetched, Prefetched, new Time(timeNs)));
		showVideo();
	}

	public synchronized void close() {
		closed = true;
		state = Unrealized;
		notifyAll();
		if (showing == this)
			Display.setVideo(video, null);
	}

	public synchronized void setMediaTime(Time time) {
		advance();
		timeNs = Math.max(0, Math.min(time.getNanoseconds(), playlist.durationNs));
		nextMark = firstMarkFrom(timeNs);
		post(new MediaTimeSetEvent(this, new Time(timeNs)));
		updateRegisters();
		showVideo();
	}

	public synchronized Time getMediaTime() {
		return new Time(getMediaNanoseconds());
	}

	public synchronized long getMediaNanoseconds() {
		advance();
		return timeNs;
	}

	public synchronized float getRate() {
		return rate;
	}

	/**
	 * The player's own trick play on the remote's keys: play 415 at 1x, play-pause 19 pauses or
	 * plays on, fast forward 417 and rewind 412 step through 2x, 4x and 8x; next chapter 425 skips
	 * to the next entry mark.
	 */
	static void trickPlay(int key) {
		BDPlayer p = showing;
		if (p == null || p.closed)
			return;
		float r = p.getRate();
		if (key == 415 || (key == 19 && r == 0))
			p.setRate(1);
		else if (key == 19)
			p.setRate(0);
		else if (key == 417)
			p.setRate(r >= 2 && r < 8 ? r * 2 : 2);
		else if (key == 412)
			p.setRate(r <= -2 && r > -8 ? r * 2 : -2);
		else if (key == 425)
			p.skipToNextMark(PlaybackControl.ENTRYMARK);
	}

	public synchronized float setRate(float newRate) {
		advance();
		rate = newRate;
		post(new RateChangeEvent(this, rate));
		showVideo();
		return rate;
	}

	public Time getDuration() {
		return new Time(playlist.durationNs);
	}

	public synchronized void addControllerListener(ControllerListener listener) {
		listeners.add(listener);
	}

	public synchronized void removeControllerListener(ControllerListener listener) {
		listeners.remove(listener);
	}

	public Control[] getControls() {
		return controls.clone();
	}

	/** The control implementing the named interface, or null. */
	public Control getControl(String type) {
		try {
			Class<?> c = Class.forName(type);
			for (int i = 0; i < controls.length; i++)
				if (c.isInstance(controls[i]))
					return controls[i];
		} catch (ClassNotFoundException e) {
		}
		return null;
	}

	public GainControl getGainControl() {
		return this;
	}

	public synchronized int getState() {
		return state;
	}

	public synchronized int getTargetState() {
		return state;
	}

	public void realize() {
	}

	public synchronized void prefetch() {
		if (state == Realized) {
			state = Prefetched;
			post(new PrefetchCompleteEvent(this, Realized, Prefetched, Prefetched));
		}
	}

	public synchronized void deallocate() {
		if (state == Prefetched)
			state = Realized;
	}

	public void syncStart(Time at) {
		start();
	}

	public Time getSyncTime() {
		return getMediaTime();
	}

	public synchronized Time mapToTimeBase(Time t) throws ClockStoppedException {
		if (state != Started)
			throw new ClockStoppedException();
		return t;
	}

	/** Playback runs on the player's own clock only. */
	public void setTimeBase(TimeBase master) throws IncompatibleTimeBaseException {
		throw new IncompatibleTimeBaseException();
	}

	public TimeBase getTimeBase() {
		return null;
	}

	public void setStopTime(Time stopTime) {
	}

	public Time getStopTime() {
		return RESET;
	}

	public Time getStartLatency() {
		return LATENCY_UNKNOWN;
	}

	public void setSource(DataSource source) throws IOException, IncompatibleSourceException {
		throw new IncompatibleSourceException();
	}

	public void addController(Controller controller) throws IncompatibleTimeBaseException {
		throw new IncompatibleTimeBaseException();
	}

	public void removeController(Controller controller) {
	}

	public Component getVisualComponent() {
		return null;
	}

	public Component getControlPanelComponent() {
		return null;
	}

	public Component getControlComponent() {
		return null;
	}

	// ------------------------------------------------------------ PlaybackControl

	public synchronized void addPlaybackControlListener(PlaybackListener listener) {
		markListeners.add(listener);
	}

	public synchronized void removePlaybackControlListener(PlaybackListener listener) {
		markListeners.remove(listener);
	}

	public void skipToMark(int mark) {
		if (mark < 0 || mark >= playlist.markNs.length)
			throw new IllegalArgumentException("no mark " + mark + " in playlist " + playlist.id);
		setMediaTime(new Time(playlist.markNs[mark]));
	}

	public synchronized boolean skipToNextMark(int type) {
		long now = getMediaNanoseconds();
		for (int i = 0; i < playlist.markNs.length; i++)
			if (playlist.markType[i] == type && playlist.markNs[i] > now) {
				skipToMark(i);
				return true;
			}
		return false;
	}

	/** Within a second of a mark, the one before it. */
	public synchronized boolean skipToPreviousMark(int type) {
		long now = getMediaNanoseconds() - 1000000000L;
		for (int i = playlist.markNs.length - 1; i >= 0; i--)
			if (playlist.markType[i] == type && playlist.markNs[i] < now) {
				skipToMark(i);
				return true;
			}
		return false;
	}

	// ------------------------------------------------------------ UO mask, video size, gain

	public boolean[] getMaskedUOTable() {
		return playlist.uoMask.clone();
	}

	public synchronized boolean setSize(AWTVideoSize size) {
		video = size.getDestination();
		showVideo();
		return true;
	}

	public synchronized void setMute(boolean mute) {
		muted = mute;
	}

	public synchronized boolean getMute() {
		return muted;
	}

	public float setDB(float gain) {
		return setLevel((float) Math.pow(10, gain / 20));
	}

	public float getDB() {
		return (float) (20 * Math.log10(getLevel()));
	}

	public synchronized float setLevel(float newLevel) {
		level = Math.max(0, Math.min(1, newLevel));
		return level;
	}

	public synchronized float getLevel() {
		return level;
	}

	public void addGainChangeListener(GainChangeListener listener) {
	}

	public void removeGainChangeListener(GainChangeListener listener) {
	}

	// ------------------------------------------------------------ streams

	private static int[] numbers(int count) {
		int[] n = new int[count];
		for (int i = 0; i < count; i++)
			n[i] = i + 1;
		return n;
	}

	/** Primary audio: PSR 1. */
	class Audio implements PrimaryAudioControl {
		public int[] listAvailableStreamNumbers() {
			return numbers(playlist.audio.length);
		}

		public int getCurrentStreamNumber() {
			return Registers.getPSR(1) & 0xFF;
		}

		public void selectStreamNumber(int num) throws StreamNotAvailableException {
			if (num < 1 || num > playlist.audio.length)
				throw new StreamNotAvailableException("audio stream " + num);
			Registers.setPSR(1, num);
		}

		public Component getControlComponent() {
			return null;
		}
	}

	/** Subtitles: PSR 2, the stream number in bits 0-11 and display on in bit 31. */
	class Subtitles implements SubtitlingControl {
		public int[] listAvailableStreamNumbers() {
			return numbers(playlist.subtitles.length);
		}

		public int getCurrentStreamNumber() {
			return Registers.getPSR(2) & 0xFFF;
		}

		public void selectStreamNumber(int num) throws StreamNotAvailableException {
			if (num < 1 || num > playlist.subtitles.length)
				throw new StreamNotAvailableException("subtitle stream " + num);
			Registers.setPSR(2, (Registers.getPSR(2) & 0x80000000) | num);
		}

		public boolean isSubtitlingOn() {
			return (Registers.getPSR(2) & 0x80000000) != 0;
		}

		/** Returns whether subtitling was on before. */
		public boolean setSubtitling(boolean on) {
			boolean was = isSubtitlingOn();
			int psr2 = Registers.getPSR(2) & 0x7FFFFFFF;
			Registers.setPSR(2, on ? psr2 | 0x80000000 : psr2);
			return was;
		}

		public Component getControlComponent() {
			return null;
		}
	}

	/** Picture in picture: PSR 14, the secondary video stream number in bits 8-15 and display on in bit 31. */
	class PiP implements PiPControl {
		public void selectStreamNumber(int num) throws StreamNotAvailableException {
			if (num < 1 || num > playlist.secondaryVideo.length)
				throw new StreamNotAvailableException("secondary video stream " + num);
			Registers.setPSR(14, (Registers.getPSR(14) & ~0xFF00) | num << 8);
		}

		public void setDisplay(boolean on) {
			int psr14 = Registers.getPSR(14) & 0x7FFFFFFF;
			Registers.setPSR(14, on ? psr14 | 0x80000000 : psr14);
		}

		public Component getControlComponent() {
			return null;
		}
	}
}
