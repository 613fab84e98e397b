package unnamed;

import javax.tv.locator.Locator;
import javax.tv.service.selection.ServiceContextFactory;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;

/** The player's titles: the title playing (PSR 4) and the switch to another. */
public class PlayerHost
{
	private static PlayerHost instance;

	public static synchronized PlayerHost getInstance()
	{
		if (instance == null)
			instance = new PlayerHost();
		return instance;
	}

	/** Asks the player for the title; its title xlet reports the start to the menu. */
	public void openTitle(int title)
	{
		try
		{
			ServiceContextFactory.getInstance().getServiceContext(Screen.xletContext)
					.select(new Locator[] { new BDLocator("bd://" + title) });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public int getTitleId()
	{
		return RegisterAccess.getInstance().getPSR(4);
	}
}
