package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MenuContainerTest
{
	private MenuContainer list;

	@Before
	public void setUp()
	{
		GameEngineTest.initScreen();
		AudioSettingsPage page = new AudioSettingsPage();
		page.init();
		list = (MenuContainer) page.findControl("audioContainer");
		list.setPosition(100, 100);
		list.attach(GameEngine.getInstance());
	}

	@After
	public void tearDown()
	{
		list.detach(GameEngine.getInstance());
	}

	private static void waitForY(MenuButton item, int y) throws InterruptedException
	{
		for (long end = System.currentTimeMillis() + 3000; item.getY() != y && System.currentTimeMillis() < end;)
			Thread.sleep(10);
	}

	@Test
	public void movingForwardFocusesNextButtonAndScrollsToLayout() throws Exception
	{
		MenuButton first = list.getChildAt(0), second = list.getChildAt(1);
		list.moveForward(KeyEvent.VK_DOWN);
		assertEquals(1, list.getSelectedIndex());

		// once the flip has run, the layout around the new item must leave everything in place
		int centred = (list.getHeight() - second.getHeight()) / 2;
		waitForY(second, centred);
		int firstY = first.getY();
		list.getLayout().layoutItems(new Rectangle(0, 0, list.getWidth(), list.getHeight()), second);
		assertEquals(centred, second.getY());
		assertEquals(firstY, first.getY());
		assertEquals(1f, first.getOpacity(), 0f);

		// the focused variant of the second button has the selector frame at its top, the first shows none;
		// read once the flip's animation has ended, so no tick redraws the frame while it is read
		java.lang.reflect.Field running = GameEngine.class.getDeclaredField("timelines");
		running.setAccessible(true);
		for (long end = System.currentTimeMillis() + 3000; !((java.util.List) running.get(GameEngine.getInstance())).isEmpty()
				&& System.currentTimeMillis() < end;)
			Thread.sleep(10);
		Thread.sleep(2 * 30);
		GameEngine.getInstance().render();
		BufferedImage frame = ImageIO.read(new File(Region.RESOURCES_PATH + "option_select_top.png"));
		BufferedImage screen = (BufferedImage) Screen.backBuffer;
		assertEquals(frame.getRGB(0, 0), screen.getRGB(100 + second.getX() + 5, 100 + second.getY() + 1));
		assertEquals(0, screen.getRGB(100 + first.getX() + 5, 100 + first.getY() + 1) >>> 24);
	}

	/** A button that a move scrolls out of the list fades out with it (slowed here to 2 s) instead of vanishing at once. */
	@Test
	public void aButtonScrolledOutOfTheListFadesOut() throws Exception
	{
		SpecialFeaturesScreen page = new SpecialFeaturesScreen();
		page.init();
		MenuContainer features = (MenuContainer) page.findControl("specialFeaturesList");
		MenuButton first = features.getChildAt(0);
		assertEquals(1f, first.getOpacity(), 0f);
		features.getTransition().setTransitionSpeed(2f);
		features.moveForward(KeyEvent.VK_DOWN);
		assertTrue(first.getOpacity() > 0f);
		for (long end = System.currentTimeMillis() + 5000; first.getOpacity() > 0f && System.currentTimeMillis() < end;)
			Thread.sleep(10);
		assertEquals(0f, first.getOpacity(), 0f);
	}

	@Test
	public void movesStopAtEndsUnlessWrappingAndIgnoreKeysAcross() throws Exception
	{
		list.moveForward(KeyEvent.VK_RIGHT);
		assertEquals(0, list.getSelectedIndex());
		list.moveBack(KeyEvent.VK_UP);
		assertEquals(0, list.getSelectedIndex());
		list.setWrapAround(true);
		list.moveBack(KeyEvent.VK_UP);
		assertEquals(1, list.getSelectedIndex());
		waitForY(list.getChildAt(1), (list.getHeight() - 140) / 2);
		list.moveForward(KeyEvent.VK_DOWN);
		assertEquals(0, list.getSelectedIndex());
		assertTrue(list.getChildAt(0).isFocused() && !list.getChildAt(1).isFocused());
	}
}
