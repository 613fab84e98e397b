package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.bluray.media.PlaybackMarkEvent;
import org.junit.After;
import org.junit.Test;

/** Playback of the sample disc's playlists on the player stand-in, at 200 times real speed. */
public class MediaPlayerTest
{
	static final List marks = Collections.synchronizedList(new ArrayList());

	/** The handler of a page with an attached PlaybackListener. */
	public static class Handler implements Binarizable
	{
		public void playbackListener_onMarkReached(Object sender, Object event)
		{
			marks.add(new Integer(((PlaybackMarkEvent) event).getMark()));
		}
	}

	/** Records the numbered player events it listens on. */
	static class Events implements NotificationListener
	{
		final int[] ids;
		final List received = Collections.synchronizedList(new ArrayList());
		final CountDownLatch endOfMedia = new CountDownLatch(1);

		Events(int[] ids)
		{
			this.ids = ids;
			PlayerEventDispatcher.getInstance().addListener(this);
		}

		public int[] listeningOn()
		{
			return ids;
		}

		public boolean receive(int id, Object data)
		{
			received.add(data);
			if (id == MediaPlayer.END_OF_MEDIA)
				endOfMedia.countDown();
			return true;
		}
	}

	@After
	public void closePlayer()
	{
		MediaPlayer.getInstance().close();
		System.clearProperty("bluray.playback.speed");
	}

	@Test
	public void playsFeatureFromChapter3ToEndWithItsMarks() throws Exception
	{
		System.setProperty("bluray.playback.speed", "200");
		EventSender page = new EventSender();
		page.setController(new Handler());
		PlaybackListener listener = new PlaybackListener("playbackListener");
		listener.attach(page);
		Events events = new Events(new int[] { MediaPlayer.END_OF_MEDIA });
		MediaPlayer player = MediaPlayer.getInstance();
		player.init(1);

		// Playlist 2 is the feature; its third chapter starts at mark 4, 137 s in.
		player.play(2, 4, 0);
		long start = player.getMediaTime();
		assertTrue("media time " + start, start >= 137000000000L && start < 140000000000L);

		assertTrue(events.endOfMedia.await(20, TimeUnit.SECONDS));
		listener.detach();
		assertEquals(Arrays.asList(new Integer[] { new Integer(2) }), events.received);
		List expected = new ArrayList();
		for (int mark = 4; mark < 16; mark++)
			expected.add(new Integer(mark));
		assertEquals(expected, marks);
	}

	@Test
	public void nextAudioCyclesThroughTheStreamsAndReportsEachChange() throws Exception
	{
		System.setProperty("bluray.playback.speed", "1");
		Events events = new Events(new int[] { MediaPlayer.AUDIO_CHANGED });
		MediaPlayer player = MediaPlayer.getInstance();
		player.init(1);
		player.play(2, 0, 0);
		player.setAudio(1);
		for (int i = 0; i < 4; i++)
			assertTrue(player.nextAudio());
		assertEquals(1, player.getAudio());
		assertEquals(Arrays.asList(new Integer[] { new Integer(2), new Integer(3), new Integer(4),
				new Integer(1) }), events.received);

		// The menu playlist has one audio stream: there is no other to switch to.
		player.play(1, 0, 0);
		assertFalse(player.nextAudio());
		assertFalse(player.isAudioStreamAvailable(1));
	}
}
