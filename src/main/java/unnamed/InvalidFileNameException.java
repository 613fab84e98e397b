/*
 * Unchecked exception thrown when a storage file name breaks the base-name or extension length
 * limits.
 */
package unnamed;

public class InvalidFileNameException extends IllegalArgumentException
{

	private static final long serialVersionUID = -5253073361243482680L;

	public InvalidFileNameException(String message)
	{
		super(message);
	}
}
