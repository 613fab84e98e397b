/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package javax.tv.xlet;

public class XletStateChangeException extends Exception {
}
