package unnamed;

/**
 * Names of the disc files read from Region.RESOURCES_PATH.
 */
public class FileNames {

	/** Read into RentalInfo by StandardMenuXlet.startXlet. */
	public static String TITLE_CONFIGURATION_FILENAME = "title_configuration.xml";
}
