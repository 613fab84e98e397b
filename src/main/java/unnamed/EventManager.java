package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the registered menu pages and the pages open now (bottom to top), opens and closes them,
 * delivers events to their handlers and routes the keys of the scene.
 * Handlers call back into the manager, so every entry point holds its (reentrant) monitor, and
 * events posted meanwhile are delivered when the outermost entry point returns.
 */
public class EventManager implements KeyListener
{
	private static EventManager instance;

	private Hashtable pages = new Hashtable();
	private LinkedList open = new LinkedList();
	private LinkedList queue = new LinkedList();
	private LinkedList keyTargets = new LinkedList();
	private int depth;

	public static synchronized EventManager getInstance()
	{
		if (instance == null)
			instance = new EventManager();
		return instance;
	}

	/** Registers the application and sends it its start event ("app_start"). */
	public void register(BaseApplication application)
	{
		application.sendEvent(application, null, "start");
	}

	/** Registers a page with the layout that places its controls and the handler of its events. */
	public synchronized void register(MenuPresentation presentation, MenuLayout layout, ControllerBase handler)
	{
		BaseMenuPage page = (BaseMenuPage) presentation;
		page.setController(handler);
		page.layout = layout;
		layout.presentation = page;
		handler.presentation = page;
		pages.put(page.getId(), page);
	}

	// ----------------------------------------------------------------- look-ups

	/** The registered page with this id, open or not; null if unknown. */
	public synchronized BaseMenuPage getPresentation(String id)
	{
		return id == null ? null : (BaseMenuPage) pages.get(id);
	}

	/** The open pages, bottom to top (a copy). */
	public synchronized List getPresentations()
	{
		return new LinkedList(open);
	}

	/** The page opened last that is still open, or null. */
	public synchronized BaseMenuPage getCurrentPresentation()
	{
		return open.isEmpty() ? null : (BaseMenuPage) open.getLast();
	}

	// ----------------------------------------------------------------- open

	/**
	 * Opens the page with this id over from (or over its open parent), which loses the focus. A
	 * page that is already open becomes the top page again, shown, and gets onActivate.
	 */
	public synchronized void openPresentation(String id, BaseMenuPage from, Object data)
	{
		BaseMenuPage page = getPresentation(id);
		if (page == null)
			return;
		begin();
		try
		{
			if (page.open)
			{
				transitionTo(page, null, false);
				page.setVisible(true);
				page.setActive(true);
				page.sendEvent(page, page, data, "onActivate");
				return;
			}
			if (from == null || !from.open)
				from = page.getParentPage();
			if (from != null)
			{
				from.setActive(false);
				from.sendEvent(from, from, data, "onUnfocus");
			}
			page.build();
			open.add(page);
			page.sendEvent(page, page, data, "onInit");
			page.sendEvent(page, page, data, "onLoad");
			if (from != null)
				from.sendEvent(page, page, data, "onOpened");
			GameEngine.getInstance().refresh();
		}
		finally
		{
			end();
		}
	}

	public void pushMenu(String id, BaseMenuPage from, MenuItem item) { openPresentation(id, from, item); }
	public void pushMenu(String id, MenuItem item) { openPresentation(id, null, item); }

	/** Closes every open page above page. */
	public synchronized void transitionTo(BaseMenuPage page, Object event, boolean chain)
	{
		if (page == null || !page.open)
			return;
		begin();
		try
		{
			while (getCurrentPresentation() != page)
				closeOne(getCurrentPresentation(), event, "onUnload");
		}
		finally
		{
			end();
		}
	}

	// ----------------------------------------------------------------- close

	/**
	 * Closes from (onUnload with event; "no" means without animation) and, with chain, its open
	 * ancestors. The open parent left behind gets the focus back and "<closedId>_onClosed".
	 */
	public void switchPresentation(BaseMenuPage from, BaseMenuPage to, Object event, boolean chain)
	{
		close(from, event, chain, "onUnload");
	}

	/** As switchPresentation; a page that deactivatePresentation took down gets its onUnload now. */
	public synchronized void closePage(BaseMenuPage from, Object to, Object event, boolean chain)
	{
		if (from != null && !from.open)
			from.sendEvent(from, from, event, "onUnload");
		close(from, event, chain, "onUnload");
	}

	/** As switchPresentation, but the pages get onDeactivate. */
	public void deactivatePresentation(BaseMenuPage page, Object event, boolean chain)
	{
		close(page, event, chain, "onDeactivate");
	}

	private synchronized void close(BaseMenuPage page, Object event, boolean chain, String eventName)
	{
		if (page == null || !page.open)
			return;
		begin();
		try
		{
			BaseMenuPage parent = page.getParentPage();
			closeOne(page, event, eventName);
			while (chain && parent != null)
			{
				page = parent;
				parent = page.getParentPage();
				closeOne(page, event, eventName);
			}
			if (parent != null)
			{
				parent.setActive(true);
				parent.sendEvent(page, page, event, "onClosed");
				parent.sendEvent(parent, parent, null, "onFocus");
			}
			GameEngine.getInstance().refresh();
		}
		finally
		{
			end();
		}
	}

	private void closeOne(BaseMenuPage page, Object event, String eventName)
	{
		page.sendEvent(page, page, event, eventName);
		page.release();
		open.remove(page);
	}

	// ----------------------------------------------------------------- events

	/** Sends evt to every open page now, as "<pageId>_onUserEvent(source, evt)". */
	public void sendEvent(BaseMenuPage source, Object evt)
	{
		broadcast(source, evt, "onUserEvent");
	}

	/** Queues evt for every open page; it is delivered when the event being handled returns. */
	public synchronized void post(BaseMenuPage source, Object evt)
	{
		queue.add(new PendingEvent(source, evt, "onUserEvent"));
		begin();
		end();
	}

	/** Sends the named event to every open page now, as "<pageId>_<eventName>(page, data)". */
	public void dispatchEvent(Object data, String eventName)
	{
		broadcast(null, data, eventName);
	}

	/** With a null sender each page is its own sender. */
	private synchronized void broadcast(Object sender, Object data, String eventName)
	{
		begin();
		try
		{
			Object[] snapshot = open.toArray();
			for (int i = 0; i < snapshot.length; i++)
			{
				BaseMenuPage page = (BaseMenuPage) snapshot[i];
				if (page.open)
					page.sendEvent(page, sender == null ? page : sender, data, eventName);
			}
		}
		finally
		{
			end();
		}
	}

	private void begin()
	{
		depth++;
	}

	/** Leaving the outermost entry point delivers the queued events. */
	private void end()
	{
		if (depth == 1)
		{
			while (!queue.isEmpty())
			{
				PendingEvent pending = (PendingEvent) queue.removeFirst();
				broadcast(pending.source, pending.data, pending.eventName);
			}
		}
		depth--;
	}

	// ----------------------------------------------------------------- keys

	/**
	 * POPUP_MENU becomes the onPopUpPressed event. Other keys go first to the focused page (the top
	 * open page that takes input and has a container): to "<containerId>_onKeyPressed" and
	 * "<buttonId>_onKeyPressed" for its selected button, then arrows move the selection through the
	 * handler's navigateToControl and ENTER on an enabled button sends "<buttonId>_onOK" and
	 * "<containerId>_onOK".
	 * Then every open page that has no child open over it gets "<pageId>_onKeyPressed".
	 */
	public synchronized void keyPressed(KeyEvent e)
	{
		int code = e.getKeyCode();
		if (code == KeyCodes.POPUP_MENU)
		{
			dispatchEvent(null, "onPopUpPressed");
			return;
		}
		begin();
		try
		{
			Object[] snapshot = open.toArray();
			keyTargets = new LinkedList(open);
			for (int i = snapshot.length - 1; i >= 0; i--)
			{
				BaseMenuPage page = (BaseMenuPage) snapshot[i];
				MenuButton control = page.getControl();
				if (!page.isInputEnabled() || !(control instanceof ButtonPanel))
					continue;
				ButtonPanel panel = (ButtonPanel) control;
				page.sendEvent(panel, panel, e, "onKeyPressed");
				int index = panel.getSelectedIndex();
				if (page.open && index >= 0 && index < panel.getControls().size())
				{
					MenuButton button = panel.getControlAt(index);
					page.sendEvent(button, button, e, "onKeyPressed");
					if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN || code == KeyEvent.VK_LEFT || code == KeyEvent.VK_RIGHT)
						((ControllerBase) page.getController()).navigateToControl(button, code);
					else if (code == KeyEvent.VK_ENTER && button.isEnabled())
					{
						page.sendEvent(button, button, e, "onOK");
						page.sendEvent(panel, panel, e, "onOK");
					}
				}
				break;
			}
			for (int i = 0; i < snapshot.length; i++)
			{
				BaseMenuPage page = (BaseMenuPage) snapshot[i];
				if (page.open && page.isActive())
					page.sendEvent(page, page, e, "onKeyPressed");
			}
		}
		finally
		{
			end();
		}
	}

	/**
	 * Every open page gets "<pageId>_onKeyReleased", and so does a page the key press closed: its
	 * handler may have started the hold timer after asking to close.
	 */
	public synchronized void keyReleased(KeyEvent e)
	{
		begin();
		try
		{
			for (int i = 0; i < open.size(); i++)
				if (!keyTargets.contains(open.get(i)))
					keyTargets.add(open.get(i));
			Object[] targets = keyTargets.toArray();
			keyTargets.clear();
			for (int i = 0; i < targets.length; i++)
				((BaseMenuPage) targets[i]).sendEvent((BaseMenuPage) targets[i], targets[i], e, "onKeyReleased");
		}
		finally
		{
			end();
		}
	}

	public void keyTyped(KeyEvent e)
	{
	}

}
