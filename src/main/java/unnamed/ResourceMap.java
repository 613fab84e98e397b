package unnamed;

import java.util.HashMap;

/**
 * Resource name to file name (relative to Region.RESOURCES_PATH), as listed in resources.xml.
 */
public class ResourceMap extends HashMap
{
	private static final long serialVersionUID = 1L;
}
