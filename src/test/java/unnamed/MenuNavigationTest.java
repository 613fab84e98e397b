package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuNavigationTest
{
	private static EventManager em = EventManager.getInstance();

	@BeforeClass
	public static void closeOpenPages()
	{
		List open = em.getPresentations();
		for (int i = open.size() - 1; i >= 0; i--)
			em.switchPresentation((BaseMenuPage) open.get(i), null, "no", false);
	}

	/** An event posted while a handler runs arrives after it returns; a closed parent is no parent. */
	@Test
	public void postedEventsWaitForTheHandlerAndParentsCountOnlyWhileOpen()
	{
		final BaseMenuPage parent = page("testParent");
		final BaseMenuPage child = page("testChild");
		child.setParent(parent);
		Recorder recorder = new Recorder();
		em.register(parent, new EmptyLayout(), recorder);
		em.register(child, new EmptyLayout(), new Recorder());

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
