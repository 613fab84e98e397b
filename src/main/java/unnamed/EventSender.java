package unnamed;

import java.lang.reflect.Method;

public class EventSender
{
	protected Binarizable controller;

	public EventSender()
	{
		super();
	}

	// The element is also the sender.
	public void sendEvent(EventSource elem, Object messageData, String eventName)
	{
		sendEvent(elem, elem, messageData, eventName);
	}

	// elem names the handler (its id is the prefix); sender is the element the event comes from.
	public void sendEvent(EventSource elem, Object sender, Object messageData, String eventName)
	{
		if (controller != null)
		{
			try
			{
				// Handler name is getId() + "_" + eventName with two Object parameters. For
				// example, id "app" with "onAudioFinished" calls app_onAudioFinished(sender,
				// data). getMethod finds only public methods; elem must be non-null.
				Method method = controller.getClass().getMethod(elem.getId() + "_" + eventName, new Class[] {Object.class, Object.class});

				Object[] params = { sender, messageData };
				method.invoke(controller, params);
			}
			catch (NoSuchMethodException e)
			{
			}
			catch (Exception e)
			{
				// A missing handler is ignored silently; any other failure, including one thrown
				// inside the handler, is only printed.
				e.printStackTrace();
			}
		}
	}

	public void setController(Binarizable controller)
	{
		this.controller = controller;
	}

	public Binarizable getController()
	{
		return controller;
	}
}
