/*
 * Routes events to its own methods, named with the prefix "app_".
 */
package unnamed;

public abstract class BaseApplication extends EventSender implements Binarizable, EventSource
{
	public BaseApplication()
	{
		super();

		this.controller = this;
	}

	public String getId()
	{
		return "app";
	}
}
