package com.lge.radius;

import static org.junit.Assert.assertEquals;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.dvb.application.AppProxy;
import org.dvb.io.ixc.IxcRegistry;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import host.Registers;
import host.XletApp;
import host.XletContextImpl;

/**
 * The title xlet and a menu app that is not started yet; its start and end messages to the started
 * menu xlet: TitleHandOverTest.
 */
public class TitleBoundXletTest {
	private static final int ORG = 0x7fff3630;

	/** What the menu app's messenger was sent, as {type, value} pairs. */
	static final List<int[]> messages = new ArrayList<int[]>();

	/** One messenger for the whole run: MessengerClient keeps the first one it looks up. */
	static final IXletMessenger messenger = new IXletMessenger() {
		public void deliverMessage(int type, int value) throws RemoteException {
			messages.add(new int[] { type, value });
		}
	};

	/** Stands for the menu app: binds the messenger when it starts. */
	public static class MenuApp implements Xlet {
		private XletContext context;

		public void initXlet(XletContext ctx) {
			context = ctx;
		}

		public void startXlet() {
			try {
				IxcRegistry.bind(context, "Messenger", messenger);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}

		public void pauseXlet() {
		}

		public void destroyXlet(boolean unconditional) {
			try {
				IxcRegistry.unbind(context, "Messenger");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private XletApp menu;
	private XletApp title;

	@Before
	public void setUp() {
		Registers.reset();
		messages.clear();
		menu = XletApp.register(MenuApp.class, new XletContextImpl(ORG, 0x4003));
		title = XletApp.register(TitleBoundXlet.class, new XletContextImpl(ORG, 0x4001));
	}

	@After
	public void tearDown() {
		title.destroy(true);
		menu.destroy(true);
	}

	@Test
	public void startsTheMenuAppAndSendsNothingWhenItIsNotStarted() {
		Registers.setPSR(4, 2);

		title.start();
		assertEquals(AppProxy.STARTED, menu.getState());
		assertEquals(0, messages.size());
	}
}
