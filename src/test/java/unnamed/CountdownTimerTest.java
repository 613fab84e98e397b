package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CountdownTimerTest
{
	public static class Ticks implements Binarizable
	{
		int count;

		public synchronized void timer_onTimerTick(Object source, Object data)
		{
			count++;
		}
	}

	private static Ticks pageWithTicks(CountdownTimer timer)
	{
		Ticks ticks = new Ticks();
		BaseMenuPage page = new BaseMenuPage()
		{
			public void init()
			{
			}

			public String getId()
			{
				return "page";
			}
		};
		page.setController(ticks);
		timer.start(page);
		return ticks;
	}

	@Test
	public void aOneShotTimerTicksThePagesControllerOnceAndStops() throws Exception
	{
		CountdownTimer timer = new CountdownTimer("timer", 20L, 1, false);
		Ticks ticks = pageWithTicks(timer);
		assertTrue(timer.isStarted());
		Thread.sleep(300);
		synchronized (ticks)
		{
			assertEquals(1, ticks.count);
		}
		assertFalse(timer.isStarted());
	}

	@Test
	public void aStoppedTimerNoLongerTicks() throws Exception
	{
		CountdownTimer timer = new CountdownTimer("timer", 50L, -1, false);
		Ticks ticks = pageWithTicks(timer);
		timer.stop();
		Thread.sleep(200);
		synchronized (ticks)
		{
			assertEquals(0, ticks.count);
		}
	}
}
