package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plays FadeAnimations on lists of widgets together, ticked by the GameEngine's thread, and tells
 * its listeners "onTransactionEnd" when every animation has run to its end.
 */
public class Timeline implements EventSource
{
	/** Per animation: {FadeAnimation, Widget[] targets, float[][] start values}. */
	private final List entries = new ArrayList();
	private final List listeners = new ArrayList();
	private long startTime;
	private boolean running;

	public String getId()
	{
		return "transaction";
	}

	public void addAnimation(FadeAnimation animation, List targets)
	{
		entries.add(new Object[] { animation, targets.toArray(new Widget[0]), null });
	}

	public void add(FadeAnimation animation, List targets)
	{
		addAnimation(animation, targets);
	}

	/** On the animation's own target. */
	public void addAnimation(FadeAnimation animation)
	{
		addAnimation(animation, Collections.singletonList(animation.getTarget()));
	}

	public void addListener(EventSender listener)
	{
		listeners.add(listener);
	}

	/** Takes each target's start values and plays without blocking; the flag is not used. */
	public void start(boolean loop)
	{
		synchronized (this)
		{
			for (int i = 0; i < entries.size(); i++)
			{
				Object[] e = (Object[]) entries.get(i);
				Widget[] targets = (Widget[]) e[1];
				float[][] starts = new float[targets.length][];
				for (int j = 0; j < targets.length; j++)
					starts[j] = FadeAnimation.capture(targets[j]);
				e[2] = starts;
			}
			startTime = System.currentTimeMillis();
			running = true;
		}
		if (step(startTime))
			GameEngine.getInstance().play(this);
		else
			GameEngine.getInstance().refresh();
	}

	public void play(boolean loop)
	{
		start(loop);
	}

	public synchronized boolean isRunning()
	{
		return running;
	}

	/** Halts where it is. */
	public void stop()
	{
		synchronized (this)
		{
			running = false;
		}
		GameEngine.getInstance().remove(this);
	}

	/** Sets the end values and stops. */
	void finish()
	{
		synchronized (this)
		{
			if (running)
				applyAt(Long.MAX_VALUE / 2);
		}
		stop();
	}

	/**
	 * Applies the frame for time now; false once the timeline has ended (the listeners are told)
	 * or was stopped.
	 */
	boolean step(long now)
	{
		synchronized (this)
		{
			if (!running)
				return false;
			if (applyAt(now))
				return true;
			running = false;
		}
		ended();
		return false;
	}

	private boolean applyAt(long now)
	{
		boolean more = false;
		for (int i = 0; i < entries.size(); i++)
		{
			Object[] e = (Object[]) entries.get(i);
			FadeAnimation a = (FadeAnimation) e[0];
			float t = a.duration <= 0 ? 1f : Math.min(1f, (now - startTime) / (a.duration * 1000f));
			more |= t < 1f;
			Widget[] targets = (Widget[]) e[1];
			float[][] starts = (float[][]) e[2];
			for (int j = 0; j < targets.length; j++)
				a.apply(targets[j], starts[j], t);
		}
		return more;
	}

	private void ended()
	{
		for (int i = 0; i < listeners.size(); i++)
			((EventSender) listeners.get(i)).sendEvent(this, null, "onTransactionEnd");
	}
}
