package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Audio stream changes on the sample disc's playlists, on the player stand-in. */
public class MediaPlayerTest
{
	/** Records the numbered player events it listens on. */
	static class Events implements NotificationListener
	{
		final int[] ids;
		final List received = Collections.synchronizedList(new ArrayList());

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
