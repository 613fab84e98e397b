package unnamed;

/** Tells the open pages that a stream changed ("audio" or "subtitle"). */
public class MessageEvent
{
	public final String message;

	public MessageEvent(String message)
	{
		this.message = message;
	}
}
