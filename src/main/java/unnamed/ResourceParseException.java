package unnamed;

/**
 * Thrown when the disc's resource list is not well-formed or an entry lacks its name or file.
 */
public class ResourceParseException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ResourceParseException(String message)
	{
		super(message);
	}
}
