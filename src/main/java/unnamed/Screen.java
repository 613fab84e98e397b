/*
 * Keeps one shared, static drawing surface. initSurface needs xletContext and the container set
 * first. It then creates a back buffer, takes graphics for the buffer and the scene, reads
 * capability flags from system properties and preloads classes. destroy stops playback, disposes
 * graphics, releases the buffer and the scene, then tears down the input and screen managers.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.tv.xlet.XletContext;

import org.havi.ui.HScene;

public class Screen
{
	/**
	 * Draws straight onto the scene with Src compositing; bufferGraphics draws into backBuffer
	 * instead.
	 */
	public static Graphics2D screenGraphics;
	public static Graphics2D bufferGraphics;
	public static Image backBuffer;
	public static Rectangle bounds;

	private static Container scene;
	public static XletContext xletContext;
	public static boolean initialized = false;

	public static boolean eventExtension = false;
	public static boolean releaseCapability = false;
	public static boolean holdAndRelease = false;
	public static boolean repeatOnHold = false;
	public static boolean fullscreenSD = false;
	public static boolean profile2 = false;
	public static boolean progressiveResourceLoading = false;
	public static boolean autoResume = false;

	/**
	 * Casts the stored container, so it throws ClassCastException if setContainer was given a
	 * container that is not an HScene.
	 */
	public static HScene getScene()
	{
		return (HScene) scene;
	}

	public static Container getContainer()
	{
		return scene;
	}

	public static void setContainer(Container container)
	{
		scene = container;
	}

	public static void init()
	{
		// Uses a surface of 1920 by 1080 pixels.
		initSurface(1920, 1080);
	}

	/**
	 * Call setContainer and set xletContext first: a null scene makes scene.getGraphics throw
	 * NullPointerException after initialized is already true.
	 */
	public static void initSurface(int width, int height)
	{
		
		initialized = true;
		XletSupport.setupContext(xletContext);
		ImageFactory.setTarget(scene);
		backBuffer = ImageFactory.createImage(width, height);
		bufferGraphics = (Graphics2D) backBuffer.getGraphics();
		screenGraphics = (Graphics2D) scene.getGraphics();
		// Src replaces destination pixels, alpha included, instead of blending, so translucent
		// areas overwrite what was there.
		screenGraphics.setComposite(AlphaComposite.Src);
		bounds = new Rectangle(width, height);
		
			// Each property read has its own try, so one failure leaves the others to run. A flag
			// is true only for the exact value YES; a missing property gives false.
			try
			{
				autoResume = "YES".equals(System.getProperty("bluray.video.autoresume"));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				eventExtension = "YES".equals(System.getProperty("bluray.event.extension"));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				releaseCapability = "YES".equals(System.getProperty("bluray.rccapability.release"));
			}
			catch (Exception e)
			{
			}

			try
			{
				holdAndRelease = "YES".equals(System.getProperty("bluray.rccapability.holdandrelease"));
			}
			catch (Exception e)
			{
			}

			try
			{
				repeatOnHold = "YES".equals(System.getProperty("bluray.rccapability.repeatonhold"));
			}
			catch (Exception e)
			{
			}

			try
			{
				fullscreenSD = "YES".equals(System.getProperty("bluray.video.fullscreenSD"));
			}
			catch (Exception e)
			{
			}

			try
			{
				profile2 = "YES".equals(System.getProperty("bluray.profile.2"));
			}
			catch (Exception e)
			{
			}

		try
		{
			// A missing class is only printed, so initialization still completes.
			loadClasses();
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	// Preloads classes by name
	public static void loadClasses() throws ClassNotFoundException
	{
		// forName stops at the first class it cannot find, leaving the rest of the list unloaded.
		Class.forName("gi");
		Class.forName("gs");
		Class.forName("gz");
		Class.forName("ha");
		Class.forName("hb");
		Class.forName("hx");
		Class.forName("hy");
		Class.forName("hz");
		Class.forName("ia");
		Class.forName("ib");
		Class.forName("ic");
		Class.forName("id");
		Class.forName("ie");
		Class.forName("if");
		Class.forName("ik");
		Class.forName("il");
		Class.forName("jk");
		Class.forName("jl");
		Class.forName("lu");
		Class.forName("ly");
		Class.forName("lz");
		Class.forName("mb");
		Class.forName("me");
		Class.forName("mg");
		Class.forName("mi");
		Class.forName("ml");
		Class.forName("mn");
		Class.forName("mo");
		Class.forName("mq");
		Class.forName("my");
		Class.forName("mz");
		Class.forName("nb");
		Class.forName("nc");
		Class.forName("nd");
		Class.forName("nf");
		Class.forName("ng");
		Class.forName("ni");
		Class.forName("nv");
		Class.forName("ny");
		Class.forName("od");
		Class.forName("oe");
		Class.forName("og");
		Class.forName("oj");
		Class.forName("ok");
		Class.forName("oo");
		Class.forName("op");
		Class.forName("oq");
		Class.forName("ow");
		Class.forName("ox");
		Class.forName("oy");
		Class.forName("pa");
		Class.forName("pb");
		Class.forName("pe");
		Class.forName("pf");
		Class.forName("pm");
		Class.forName("pn");
		Class.forName("pq");
		Class.forName("pr");
		Class.forName("pt");
		Class.forName("pu");
		Class.forName("qf");
		Class.forName("qg");
		Class.forName("qh");
		Class.forName("qi");
		Class.forName("qk");
		Class.forName("qp");
		Class.forName("qy");
		Class.forName("qz");
	}

	public static void focusScene()
	{
		// Does nothing before a container is set or after destroy.
		if (scene != null)
			scene.requestFocus();
	}

	/**
	 * Each resource is null-checked and then nulled, so destroy tolerates partial initialization
	 * and a second call; the scene is emptied before it is disposed.
	 */
	public static void destroy()
	{
		initialized = false;
		MediaPlayer.getInstance().close();
		stopPlayers();
		if (screenGraphics != null)
		{
			screenGraphics.dispose();
			screenGraphics = null;
		}
		if (bufferGraphics != null)
		{
			bufferGraphics.dispose();
			bufferGraphics = null;
		}
		if (backBuffer != null)
		{
			ImageFactory.release(backBuffer);
			backBuffer = null;
		}
		if (scene != null)
		{
			scene.removeAll();
			if (scene instanceof HScene)
				((HScene) scene).dispose();
			scene = null;
		}
		InputManager.getInstance().destroy();
		ScreenManager.destroy();
	}

	/**
	 * Each stop sits in its own try, so a failing call does not keep the later ones from running.
	 */
	private static void stopPlayers()
	{
		try
		{
			qz.getInstance().stop();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			pt.cancelAll();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			OverlayPlayer.getInstance().stop();
		}
		catch (Exception e)
		{
		}
		try
		{
			nv.getInstance().stop();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
