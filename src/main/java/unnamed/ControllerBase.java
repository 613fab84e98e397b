package unnamed;

import java.awt.event.KeyEvent;

/**
 * A menu handler. Its public methods named "<id>_<event>" receive the page's events through
 * EventSender; EventManager sets the page at registration.
 */
public abstract class ControllerBase implements Binarizable
{
	protected BaseMenuPage presentation;

	protected MediaPlayer playbackController = MediaPlayer.getInstance();

	protected void onInit(Object source, Object event)
	{
	}

	/**
	 * Moves the selection of the container holding button one step for an arrow key and returns
	 * the control selected afterwards. A list ignores the keys across its direction.
	 */
	public MenuButton navigateToControl(MenuButton button, int keyCode)
	{
		if (!(button.getParent() instanceof ButtonPanel))
			return button;
		ButtonPanel panel = (ButtonPanel) button.getParent();
		boolean forward = keyCode == KeyEvent.VK_DOWN || keyCode == KeyEvent.VK_RIGHT;
		if (panel instanceof MenuContainer)
		{
			if (forward)
				((MenuContainer) panel).moveForward(keyCode);
			else
				((MenuContainer) panel).moveBack(keyCode);
		}
		else if (keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_RIGHT)
		{
			// A plain panel (the yes/no buttons) is a row that does not wrap.
			int index = panel.getSelectedIndex() + (forward ? 1 : -1);
			if (index >= 0 && index < panel.getControls().size())
			{
				panel.selectButton(panel.getControlAt(index));
				GameEngine.getInstance().refresh();
			}
		}
		return panel.getControlAt(panel.getSelectedIndex());
	}
}
