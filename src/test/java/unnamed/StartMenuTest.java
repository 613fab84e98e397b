package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

import host.Display;

/**
 * The start a user sees: the launcher plays the sample disc up to the main menu, whose first-tier
 * row is open with Play focused and drawn on the player's graphics plane.
 */
public class StartMenuTest {

	@Test(timeout = 60000)
	public void startOpensTheFirstTierMenuWithPlayFocusedAndDrawn() throws Throwable {
		FreshPlayer.run(getClass(), "watchTheMainMenu", "");
	}

	/** Runs on the fresh player. */
	public void watchTheMainMenu() throws Exception {
		EventManager events = EventManager.getInstance();
		BaseState state = null;
		while (state == null || !"MAIN_MENU".equals(state.getStateName())
				|| events.getCurrentPresentation() == null
				|| !"firstTierMenu".equals(events.getCurrentPresentation().getId())) {
			Thread.sleep(10);
			state = StateManager.getInstance().getCurrentState();
		}
		MenuContainer row = (MenuContainer) events.getCurrentPresentation().findControl("MainMenuContainer");
		MenuButton focused = row.getControlAt(row.getSelectedIndex());
		assertEquals("play", focused.getId());
		assertTrue(focused.isFocused());

		// the button's place on screen shows the menu once its opening animation has drawn it
		Rectangle play = new Rectangle(row.getX() + focused.getX(), row.getY() + focused.getY(),
				focused.getWidth(), focused.getHeight());
		long end = System.currentTimeMillis() + 5000;
		while (!drawn(Display.getGraphicsPlane(), play) && System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertTrue("Play is drawn", drawn(Display.getGraphicsPlane(), play));
	}

	private static boolean drawn(BufferedImage plane, Rectangle r) {
		for (int y = r.y; y < r.y + r.height; y++)
			for (int x = r.x; x < r.x + r.width; x++)
				if ((plane.getRGB(x, y) >>> 24) != 0)
					return true;
		return false;
	}
}
