/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.dvb.test;

import java.io.IOException;

public class DVBTest {
	/** Prints the message; the player's test log is its console. */
	public static void log(String id, int no) throws IOException {
		System.out.println("log: " + id + ": " + no);
	}
}
