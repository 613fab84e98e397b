package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.io.ixc.IxcRegistry;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.lge.radius.IXletMessenger;
import com.lge.radius.MessengerClient;
import com.lge.radius.TitleBoundXlet;

import host.Registers;
import host.Titles;
import host.XletApp;
import host.XletContextImpl;

/** Title selection through the player stand-in, with a menu xlet that records its messages. */
public class PlayerHostTest
{
	static final BlockingQueue messages = new LinkedBlockingQueue();
	static XletContext menuContext;

	/** Stands in for the menu xlet: binds a messenger that records what it is told. */
	public static class Menu implements Xlet, IXletMessenger
	{
		public void initXlet(XletContext context)
		{
			menuContext = context;
		}

		public void startXlet() throws XletStateChangeException
		{
			try
			{
				IxcRegistry.bind(menuContext, "Messenger", this);
			}
			catch (Exception e)
			{
				throw new XletStateChangeException(e.toString());
			}
		}

		public void pauseXlet()
		{
		}

		public void destroyXlet(boolean unconditional)
		{
		}

		public void deliverMessage(int type, int value) throws RemoteException
		{
			messages.add(new int[] { type, value });
		}
	}

	private XletApp titleApp;

	@Before
	public void startMenu() throws Exception
	{
		forgetMessenger();
		messages.clear();
		XletApp.register(Menu.class, new XletContextImpl(0x7fff3630, 0x4003)).start();
		titleApp = XletApp.register(TitleBoundXlet.class, new XletContextImpl(0x7fff3630, 0x4001));
		Titles.setTitleApp(titleApp);
	}

	@After
	public void stopAll() throws Exception
	{
		titleApp.destroy(true);
		Titles.setTitleApp(null);
		IxcRegistry.unbind(menuContext, "Messenger");
		forgetMessenger();
		Registers.reset();
	}

	/** MessengerClient keeps the first messenger it finds for the life of the VM. */
	private static void forgetMessenger() throws Exception
	{
		Field cached = MessengerClient.class.getDeclaredField("messenger");
		cached.setAccessible(true);
		cached.set(null, null);
	}

	@Test
	public void openTitleMakesTheTitleXletReportItsStartAndTheEndOfThePreviousTitle()
			throws Exception
	{
		PlayerHost.getInstance().openTitle(3);
		assertArrayEquals(new int[] { 0, 3 }, (int[]) messages.poll(10, TimeUnit.SECONDS));
		assertEquals(3, PlayerHost.getInstance().getTitleId());

		PlayerHost.getInstance().openTitle(1);
		assertArrayEquals(new int[] { 1, 3 }, (int[]) messages.poll(10, TimeUnit.SECONDS));
		assertArrayEquals(new int[] { 0, 1 }, (int[]) messages.poll(10, TimeUnit.SECONDS));
	}
}
