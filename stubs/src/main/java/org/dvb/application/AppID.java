/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.dvb.application;

public class AppID {
	private final int oid;
	private final int aid;

	public AppID(int oid, int aid) {
		this.oid = oid;
		this.aid = aid;
	}

	public boolean equals(Object o) {
		return o instanceof AppID && ((AppID) o).oid == oid && ((AppID) o).aid == aid;
	}

	public int hashCode() {
		return oid * 31 + aid;
	}
}
