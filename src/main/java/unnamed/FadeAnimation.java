package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyframed changes of a widget over a duration in seconds. Key times run from 0 to 1; values
 * are interpolated from the value the target had when the animation started (unless a key at 0
 * replaces it) and hold after the last key; two keys at one time make a jump. The opacity and
 * fade tracks take absolute values; the fade track drives scale along with opacity. Position
 * keys set with setKeyframe/setValue are offsets from the start, addKeyframe sets absolute x.
 */
public class FadeAnimation
{
	public static class Track
	{
		private final boolean relative;
		/** {t, value, 1 if relative} in time order. */
		private final List keys = new ArrayList();

		Track(boolean relative)
		{
			this.relative = relative;
		}

		private void put(float t, float value, boolean rel)
		{
			int i = 0;
			while (i < keys.size() && ((float[]) keys.get(i))[0] <= t)
				i++;
			keys.add(i, new float[] { t, value, rel ? 1 : 0 });
		}

		public void setKeyframe(float t, float value)
		{
			put(t, value, relative);
		}

		public void setValue(float t, float value)
		{
			put(t, value, relative);
		}

		public void setValues(float t, float value)
		{
			put(t, value, relative);
		}

		public void setScale(float t, float value)
		{
			put(t, value, relative);
		}

		public void addKeyframe(float t, float value)
		{
			put(t, value, false);
		}

		boolean isEmpty()
		{
			return keys.isEmpty();
		}

		float valueAt(float t, float start)
		{
			float pt = 0, pv = start;
			for (int i = 0; i < keys.size(); i++)
			{
				float[] k = (float[]) keys.get(i);
				float v = k[2] == 1 ? start + k[1] : k[1];
				if (t < k[0])
					return pv + (v - pv) * (t - pt) / (k[0] - pt);
				pt = k[0];
				pv = v;
			}
			return pv;
		}
	}

	public static class PositionTrack
	{
		public final Track xTrack = new Track(true);
		public final Track yTrack = new Track(true);

		public void setKeyframe(float t, int dx, int dy)
		{
			xTrack.setKeyframe(t, dx);
			yTrack.setKeyframe(t, dy);
		}
	}

	public final Track opacityTrack = new Track(false);
	public final Track fadeTrack = new Track(false);
	public final Track keyframes = fadeTrack;
	public final Track tween = fadeTrack;
	public final PositionTrack positionTrack = new PositionTrack();
	public final PositionTrack moveTrack = positionTrack;

	final float duration;
	private Widget target;
	/** Plays this animation on its own target. */
	private Timeline player;

	public FadeAnimation(float seconds)
	{
		duration = seconds;
	}

	public FadeAnimation(float seconds, Widget target)
	{
		this(seconds);
		this.target = target;
	}

	public void setTarget(Widget target)
	{
		this.target = target;
	}

	public Widget getTarget()
	{
		return target;
	}

	/** Values a target starts from: x, y, opacity, scale. */
	static float[] capture(Widget w)
	{
		return new float[] { w.getX(), w.getY(), w.getOpacity(), w.getScale() };
	}

	/** Sets w to this animation's values at time t (0..1) from its start values. */
	void apply(Widget w, float[] start, float t)
	{
		if (!opacityTrack.isEmpty())
			w.setOpacity(opacityTrack.valueAt(t, start[2]));
		if (!fadeTrack.isEmpty())
		{
			w.setOpacity(fadeTrack.valueAt(t, start[2]));
			w.setScale(fadeTrack.valueAt(t, start[3]));
		}
		if (!positionTrack.xTrack.isEmpty())
			w.setX(Math.round(positionTrack.xTrack.valueAt(t, start[0])));
		if (!positionTrack.yTrack.isEmpty())
			w.setY(Math.round(positionTrack.yTrack.valueAt(t, start[1])));
	}

	/** Starts on the target without blocking. */
	public synchronized void play(boolean loop)
	{
		stop();
		player = new Timeline();
		player.addAnimation(this);
		player.start(loop);
	}

	public synchronized boolean isRunning()
	{
		return player != null && player.isRunning();
	}

	/** Halts where it is. */
	public synchronized void stop()
	{
		if (player != null)
			player.stop();
	}

	/** Jumps to the end values and stops. */
	public synchronized void finish()
	{
		if (player != null)
			player.finish();
	}

	/** Stops and forgets the run without changing the target. */
	public synchronized void reset()
	{
		stop();
		player = null;
	}
}
