/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.storage;

/** A data area; nothing here asks it for its free or total space. */
public interface DataAreaInfo {
}
