/* Stands in for the BD-Touch SDK (companion-device control): in memory, no network. */
package com.netblender.bdtouch;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The service with no network: it records start and end, and lets a caller sign a companion in
 * (signIn), which then sends commands to the application and keeps what the application sends it.
 */
public class LocalBDTouchService implements IBDTouchService {
	private static LocalBDTouchService latest;

	private final IBDTouchApplication app;
	private boolean started;
	private boolean ended;

	LocalBDTouchService(IBDTouchApplication app) {
		this.app = app;
		latest = this;
	}

	/** The service the factory made last. */
	public static LocalBDTouchService getLatest() {
		return latest;
	}

	public synchronized void startBDTouch() {
		started = true;
		ended = false;
	}

	public synchronized void endBDTouch() {
		ended = true;
	}

	/** No companion here asks which commands the application takes over. */
	public void addOverrideCommand(String commandName) {
	}

	public synchronized boolean isRunning() {
		return started && !ended;
	}

	public synchronized boolean isEnded() {
		return ended;
	}

	/** A companion asking to sign in: null when the service is not running or the application refuses. */
	public Companion signIn(String sessionKey) {
		if (!isRunning())
			return null;
		Companion companion = new Companion(sessionKey);
		return app.allowLogin(companion) ? companion : null;
	}

	/** A signed-in companion application: sends commands and keeps every message it receives. */
	public class Companion implements IBDTouchRemoteApplication {
		private final String sessionKey;
		private final List<Properties> received = new ArrayList<Properties>();

		Companion(String sessionKey) {
			this.sessionKey = sessionKey;
		}

		public String getSessionKey() {
			return sessionKey;
		}

		public synchronized void Send(Properties message) {
			received.add((Properties) message.clone());
		}

		public synchronized List<Properties> getReceived() {
			return new ArrayList<Properties>(received);
		}

		/** Sends a command to the application; null when the service is not running. */
		public BDTouchCustomResponse command(String name, Properties arguments) {
			if (!isRunning())
				return null;
			return app.handleCustomResponse(name, arguments);
		}
	}
}
