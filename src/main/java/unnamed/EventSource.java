package unnamed;

/**
 * Anything that events can come from: its id is the prefix of the handler method that receives
 * them ("<id>_<eventName>").
 */
public interface EventSource
{
	public String getId();
}
