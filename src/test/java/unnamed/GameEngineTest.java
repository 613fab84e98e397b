package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GameEngineTest
{
	private final GameEngine engine = GameEngine.getInstance();
	private BarBackground low, high;

	/** The surfaces Screen.init makes from the scene, without a scene. */
	static void initScreen()
	{
		if (Screen.backBuffer != null)
			return;
		Screen.backBuffer = ImageFactory.createImage(1920, 1080);
		Screen.bufferGraphics = (Graphics2D) Screen.backBuffer.getGraphics();
		Screen.screenGraphics = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_ARGB).createGraphics();
		Screen.screenGraphics.setComposite(AlphaComposite.Src);
		Screen.bounds = new Rectangle(1920, 1080);
	}

	@Before
	public void setUp()
	{
		initScreen();
		low = new BarBackground("low", 100, 100, new ColorFill(100, 100, Color.blue));
		low.setPosition(10, 10);
		low.setZOrder(5);
		high = new BarBackground("high", 100, 100, new ColorFill(100, 100, "#FF0000"));
		high.setPosition(60, 60);
		high.setZOrder(10);
		high.setOpacity(0.5f);
		high.attach(engine);
		low.attach(engine);
	}

	@After
	public void tearDown()
	{
		high.detach(engine);
		low.detach(engine);
	}

	private static int pixel(int x, int y)
	{
		return ((BufferedImage) Screen.backBuffer).getRGB(x, y);
	}

	@Test
	public void drawsInZOrderWithOpacity()
	{
		engine.render();
		assertEquals(0xFF0000FF, pixel(20, 20));
		Color overlap = new Color(pixel(80, 80), true);
		assertEquals(255, overlap.getAlpha());
		assertEquals(128, overlap.getRed(), 2);
		assertEquals(127, overlap.getBlue(), 2);
		assertEquals(128, new Color(pixel(150, 150), true).getAlpha(), 2);
		assertEquals(0, pixel(500, 500));
	}

	@Test
	public void transactionsDrawAtTheOutermostEnd()
	{
		engine.render();
		engine.beginTransaction();
		engine.beginTransaction();
		low.setVisible(false);
		engine.refresh();
		engine.endTransaction();
		assertEquals(0xFF0000FF, pixel(20, 20));
		engine.endTransaction();
		assertEquals(0, pixel(20, 20));
	}
}
