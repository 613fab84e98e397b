package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuNavigationTest
{
	private static EventManager em = EventManager.getInstance();

	@BeforeClass
	public static void registerMenus()
	{
		// as the program starts: the disc's stream selection, then the menus, no page open
		StateManager.getInstance().addSelector(new AudioSubtitleSelector());
		MenuRegistry.registerMenuControllers(em);
		List open = em.getPresentations();
		for (int i = open.size() - 1; i >= 0; i--)
			em.switchPresentation((BaseMenuPage) open.get(i), null, "no", false);
	}

	private static void press(int keyCode)
	{
		em.keyPressed(new KeyEvent(new Container(), KeyEvent.KEY_PRESSED, 0L, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
		em.keyReleased(new KeyEvent(new Container(), KeyEvent.KEY_RELEASED, 0L, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	/** First tier -> ENTER on Setup -> DOWN -> ENTER on Audio -> LEFT back to setup. */
	@Test
	public void setupAndAudioMenusOpenFromTheFirstTierAndLeftGoesBack()
	{
		em.openPresentation(MenuNames.firstTierMenuName, null, new MenuItem("MENU_OPEN_FROM_PARENT"));
		BaseMenuPage firstTier = em.getCurrentPresentation();
		assertTrue(firstTier instanceof MainMenuScreen2);

		press(KeyEvent.VK_RIGHT);
		assertEquals("setup", ((ButtonPanel) firstTier.getControl()).getControlAt(((ButtonPanel) firstTier.getControl()).getSelectedIndex()).getId());
		press(KeyEvent.VK_ENTER);
		BaseMenuPage setup = em.getCurrentPresentation();
		assertTrue(setup instanceof SetupScreen);
		assertSame(firstTier, setup.getParentPage());
		ButtonPanel list = (ButtonPanel) setup.findControl("setupContainer");
		assertEquals(169, list.getX());
		assertEquals(229, list.getY());

		assertEquals(0, list.getSelectedIndex());
		press(KeyEvent.VK_DOWN);
		assertEquals("subtitleButton", list.getControlAt(list.getSelectedIndex()).getId());
		press(KeyEvent.VK_UP);
		press(KeyEvent.VK_ENTER);
		BaseMenuPage audio = em.getCurrentPresentation();
		assertEquals(MenuNames.audioMenuName, audio.getId());
		assertTrue(audio instanceof AudioSettingsPage);
		assertTrue(!setup.isActive());

		press(KeyEvent.VK_LEFT);
		assertSame(setup, em.getCurrentPresentation());
		assertTrue(setup.isActive());
		assertTrue(!em.getPresentations().contains(audio));

		// A chained close takes the open ancestors with it.
		em.switchPresentation(setup, setup, "no", true);
		assertTrue(!em.getPresentations().contains(firstTier));
	}

	/** An event posted while a handler runs arrives after it returns; a closed parent is no parent. */
	@Test
	public void postedEventsWaitForTheHandlerAndParentsCountOnlyWhileOpen()
	{
		final BaseMenuPage parent = page("testParent");
		final BaseMenuPage child = page("testChild");
		child.setParent(parent);
		Recorder recorder = new Recorder();
		em.register(parent, new EmptyScreen(), recorder);
		em.register(child, new EmptyScreen(), new Recorder());

		em.openPresentation("testChild", null, null);
		assertNull(child.getParentPage());
		em.switchPresentation(child, child, null, false);

		em.openPresentation("testParent", null, null);
		em.dispatchEvent("x", "onPing");
		assertEquals("ping,posted", recorder.log.toString());
		em.openPresentation("testChild", parent, null);
		assertSame(parent, child.getParentPage());
		em.switchPresentation(child, null, null, false);
		assertSame(parent, em.getCurrentPresentation());
		assertEquals("ping,posted,closed,focus", recorder.log.toString());
		em.switchPresentation(parent, null, null, false);
		List open = em.getPresentations();
		assertTrue(!open.contains(parent));
	}

	/** The special features buttons and the handler's methods use the same ids. */
	@Test
	public void everySpecialFeatureButtonHasItsHandler() throws Exception
	{
		BaseMenuPage page = em.getPresentation(MenuNames.specialFeaturesMenuName);
		page.init();
		List items = ((ButtonPanel) page.findControl("specialFeaturesList")).getControls();
		for (int i = 0; i < items.size(); i++)
		{
			String id = ((MenuButton) items.get(i)).getId();
			assertNotNull(page.getController().getClass().getMethod(id + "_onOK", new Class[] { Object.class, Object.class }));
		}
	}

	private static BaseMenuPage page(final String id)
	{
		return new BaseMenuPage()
		{
			public void init()
			{
			}

			public String getId()
			{
				return id;
			}
		};
	}

	public static class Recorder extends ControllerBase
	{
		StringBuffer log = new StringBuffer();

		public void testParent_onPing(Object sender, Object data)
		{
			EventManager.getInstance().post(presentation, "posted");
			log.append("ping");
		}

		public void testParent_onUserEvent(Object sender, Object data)
		{
			log.append(",").append(data);
		}

		public void testParent_onFocus(Object sender, Object data)
		{
			log.append(",focus");
		}

		public void testChild_onClosed(Object sender, Object data)
		{
			log.append(",closed");
		}
	}
}
