/*
 * Messenger bound in IXC by StandardMenuXlet, which also listens for notifications. Both
 * deliverMessage type zero and notification 4556 go to onTitleStart, which chooses the next menu
 * state. Type one sends a user event, stops the engine, resets the states, and closes the player
 * unless auto-resume is on. Notification 4557 only resets the states.
 */
package com.lge.radius.xlet;

import com.lge.radius.IXletMessenger;

import java.rmi.RemoteException;

import unnamed.UserEvent;
import unnamed.Region;
import unnamed.Log;
import unnamed.NotificationListener;
import unnamed.MediaPlayer;
import unnamed.PlayerHost;
import unnamed.BaseState;
import unnamed.StateManager;
import unnamed.Screen;
import unnamed.EventManager;
import unnamed.GameEngine;

public class StandardMenuXletRemote implements IXletMessenger,
		NotificationListener {
	/**
	 * These are the addresses returned by listeningOn, and the ones receive handles.
	 */
	private int[] notificiation = new int[] { 4557, 4556 };


	@Override
	public void deliverMessage(int type, int value) throws RemoteException {

		switch (type) {

		case 0:
			onTitleStart(value);
			break;

		case 1:

			EventManager.getInstance().sendEvent(null, new UserEvent());
			GameEngine.getInstance().stop();
			StateManager.getInstance().reset();
			if (!Screen.autoResume)
				MediaPlayer.getInstance().close();
			break;
		}

	}

	@Override
	public boolean receive(int addr, Object data) {

		switch (addr) {
		case 4557:
			StateManager.getInstance().reset();
			return false;
		case 4556:
			// The data for this address must be an Integer, because unboxing null throws
			// NullPointerException.
			onTitleStart((Integer) data);
			return false;
		}
		// Returns false for the two handled addresses and true for any other.
		return true;
	}

	@Override
	public int[] listeningOn() {

		return notificiation;
	}

	private void onTitleStart(int title) {
		Screen.focusScene();
		Log.log("TITLE: " + title);

		// On a PC, title 88 opens title 3 and skips any state change.
		if (Region.isOnPC && title == 88) {
			PlayerHost.getInstance().openTitle(3);
			return;
		}

		// For title zero, a forced-trailer state first pushes a checkpoint and then enters the
		// default state. Another state that requires a nonzero title goes to the main menu
		// instead.
		if (title == 0) {
			BaseState current = StateManager.getInstance().getCurrentState();
			if (current != null) {
				if ("FORCED_TRAILER".equals(current.getStateName())
						|| "INTL_FORCED_TRAILER".equals(current.getStateName())) {
					StateManager.getInstance().pushState("TOP_MENU_CHECKPOINT");
				} else if (current.getRequiredTitle() != 0) {
					StateManager.getInstance().gotoState("MAIN_MENU");
					return;
				}
			}
		}
		StateManager.getInstance().enterDefaultState();

	}

}
