package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;

/**
 * Draws the attached controls into Screen.bufferGraphics in z-order (lower first, equal values in
 * attach order) and flushes the frame to Screen.screenGraphics. A control inside a container is
 * drawn by its container. While a transaction (or batch) is open, refreshes wait for the
 * outermost end. Running timelines are ticked on the engine's own thread.
 */
public class GameEngine implements Runnable
{
	private static final long TICK_MS = 30;
	private static GameEngine instance;

	private final Object lock = new Object();
	private final List attached = new ArrayList();
	private final List timelines = new ArrayList();
	private int transactions;
	private boolean dirty;
	private Thread ticker;

	public static synchronized GameEngine getInstance()
	{
		if (instance == null)
			instance = new GameEngine();
		return instance;
	}

	void attach(MenuButton control)
	{
		synchronized (lock)
		{
			if (!attached.contains(control))
				attached.add(control);
		}
	}

	void detach(MenuButton control)
	{
		synchronized (lock)
		{
			attached.remove(control);
		}
	}

	/** Draws the whole frame now and shows it. */
	public void render()
	{
		synchronized (lock)
		{
			Graphics2D g = Screen.bufferGraphics;
			if (g == null)
				return;
			dirty = false;
			g.setComposite(AlphaComposite.Clear);
			g.fillRect(0, 0, Screen.bounds.width, Screen.bounds.height);
			g.setComposite(AlphaComposite.SrcOver);
			List controls = new ArrayList(attached);
			Collections.sort(controls, ButtonPanel.Z_ORDER);
			try
			{
				for (int i = 0; i < controls.size(); i++)
				{
					MenuButton control = (MenuButton) controls.get(i);
					if (control.getParent() == null)
						control.paint(g, 0, 0, 1f);
				}
			}
			catch (ConcurrentModificationException e)
			{
				// a container changed while it was drawn; the next refresh draws it whole
				dirty = true;
			}
			if (Screen.screenGraphics != null)
				Screen.screenGraphics.drawImage(Screen.backBuffer, 0, 0, null);
			Toolkit.getDefaultToolkit().sync();
		}
	}

	/** Renders, or marks the frame for the end of the open transaction. */
	public void refresh()
	{
		synchronized (lock)
		{
			if (transactions > 0)
				dirty = true;
			else
				render();
		}
	}

	public void beginTransaction()
	{
		synchronized (lock)
		{
			transactions++;
		}
	}

	/** The outermost end draws what the transaction held back; an unmatched end does nothing. */
	public void endTransaction()
	{
		synchronized (lock)
		{
			if (transactions > 0)
				transactions--;
			if (transactions == 0 && dirty)
				render();
		}
	}

	public void beginBatch()
	{
		beginTransaction();
	}

	/** Draws the changes made so far, inside the batch. */
	public void flushBatch()
	{
		render();
	}

	public void endBatch()
	{
		endTransaction();
	}

	/** Ticks the timeline until it ends or is stopped. */
	void play(Timeline timeline)
	{
		synchronized (lock)
		{
			if (!timelines.contains(timeline))
				timelines.add(timeline);
			if (ticker == null)
			{
				ticker = new Thread(this, "GameEngine");
				ticker.setDaemon(true);
				ticker.start();
			}
		}
	}

	void remove(Timeline timeline)
	{
		synchronized (lock)
		{
			timelines.remove(timeline);
		}
	}

	/** Stops the running animations and the tick thread. */
	public void stop()
	{
		Object[] running;
		synchronized (lock)
		{
			running = timelines.toArray();
		}
		for (int i = 0; i < running.length; i++)
			((Timeline) running[i]).stop();
	}

	public void run()
	{
		while (true)
		{
			Object[] running;
			synchronized (lock)
			{
				if (timelines.isEmpty())
				{
					ticker = null;
					return;
				}
				running = timelines.toArray();
			}
			long now = System.currentTimeMillis();
			for (int i = 0; i < running.length; i++)
				if (!((Timeline) running[i]).step(now))
					remove((Timeline) running[i]);
			refresh();
			try
			{
				Thread.sleep(TICK_MS);
			}
			catch (InterruptedException e)
			{
				return;
			}
		}
	}
}
