/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package javax.tv.xlet;

public interface XletContext {
	Object getXletProperty(String key);
}
