/* Stands in for the Blu-ray player: the player's own part, behind the BD-J API stand-ins. */
package host;

import java.awt.AlphaComposite;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.Timer;

import org.havi.ui.HScene;

/**
 * The player's screen: a background plane, a video plane (a placeholder showing what playback sets
 * with setVideo) and the 1920x1080 ARGB graphics plane the HScene draws into. When a display exists,
 * a window shows the three composed, about 25 times a second.
 */
public class Display {
	public static final int WIDTH = 1920;
	public static final int HEIGHT = 1080;

	private static final BufferedImage graphicsPlane = new BufferedImage(WIDTH, HEIGHT,
			BufferedImage.TYPE_INT_ARGB);
	private static final BufferedImage screen = new BufferedImage(WIDTH, HEIGHT,
			BufferedImage.TYPE_INT_RGB);
	private static HScene scene;
	private static Image background;
	private static Rectangle videoBounds = new Rectangle(0, 0, WIDTH, HEIGHT);
	private static String videoText;
	private static Frame frame;

	public static BufferedImage getGraphicsPlane() {
		return graphicsPlane;
	}

	/** The window, or null when there is no display. */
	public static synchronized Frame getFrame() {
		return frame;
	}

	/** The scene the keys go to, or null. */
	public static synchronized HScene getScene() {
		return scene;
	}

	public static void attach(HScene s) {
		Frame opened = null;
		synchronized (Display.class) {
			scene = s;
			if (frame == null && !GraphicsEnvironment.isHeadless())
				opened = frame = new Frame("Blu-ray player");
		}
		// shown outside the lock, which the window's painting takes
		if (opened != null)
			show(opened);
	}

	/** A disposed scene leaves the graphics plane empty. */
	public static synchronized void detach(HScene s) {
		if (scene != s)
			return;
		scene = null;
		Graphics2D g = graphicsPlane.createGraphics();
		g.setComposite(AlphaComposite.Clear);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		g.dispose();
	}

	/** The background plane's still image; null for black. */
	public static synchronized void setBackground(Image image) {
		background = image;
	}

	/** Where the video plane shows and what its placeholder says (lines split by '\n'); null text for no video. */
	public static synchronized void setVideo(Rectangle bounds, String text) {
		videoBounds = new Rectangle(bounds);
		videoText = text;
	}

	static synchronized BufferedImage compose() {
		Graphics2D g = screen.createGraphics();
		g.setColor(Color.black);
		g.fillRect(0, 0, WIDTH, HEIGHT);
		if (background != null)
			g.drawImage(background, 0, 0, WIDTH, HEIGHT, null);
		if (videoText != null) {
			Rectangle r = videoBounds;
			g.setColor(new Color(24, 24, 48));
			g.fillRect(r.x, r.y, r.width, r.height);
			g.setColor(Color.white);
			g.setFont(new Font("Dialog", Font.PLAIN, Math.max(12, r.height / 24)));
			String[] lines = videoText.split("\n");
			int step = g.getFontMetrics().getHeight();
			for (int i = 0; i < lines.length; i++)
				g.drawString(lines[i], r.x + step, r.y + step * (i + 2));
		}
		if (scene != null && scene.getBackgroundMode() == HScene.BACKGROUND_FILL
				&& scene.getBackground() != null) {
			g.setColor(scene.getBackground());
			g.fill(scene.getBounds());
		}
		g.drawImage(graphicsPlane, 0, 0, null);
		g.dispose();
		return screen;
	}

	private static void show(Frame window) {
		final Canvas canvas = new Canvas() {
			public void update(Graphics g) {
				paint(g);
			}

			public void paint(Graphics g) {
				g.drawImage(compose(), 0, 0, getWidth(), getHeight(), null);
			}
		};
		canvas.setFocusable(false); // keys go to the window, where the player listens
		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		canvas.setPreferredSize(new Dimension(Math.min(WIDTH, size.width), Math.min(HEIGHT,
				size.height)));
		window.add(canvas);
		window.pack();
		window.setVisible(true);
		new Timer(40, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				canvas.repaint();
			}
		}).start();
	}
}
