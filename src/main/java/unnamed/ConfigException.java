package unnamed;

/**
 * A configuration file that cannot be read as one: not well-formed XML, or a value that does not
 * convert to its field's type.
 */
public class ConfigException extends Exception {

	public ConfigException(String message) {
		super(message);
	}
}
