/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package javax.tv.service.selection;

import javax.tv.locator.Locator;

/** Where a service (on a Blu-ray player, a title) is presented; select switches to another. */
public interface ServiceContext {
	void select(Locator[] components);
}
