/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

import host.Titles;

public class ServiceContextFactory {
	private static final ServiceContextFactory instance = new ServiceContextFactory();

	public static ServiceContextFactory getInstance() {
		return instance;
	}

	/** The player has one: its title selection. */
	public ServiceContext getServiceContext(XletContext context) {
		return Titles.getInstance();
	}
}
