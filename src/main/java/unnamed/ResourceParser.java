package unnamed;

import java.io.IOException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the disc's resource list: each element under the root names a resource and its file,
 * e.g. {@code <image name="up_arrow" file="up_arrow.png"/>}.
 */
public class ResourceParser
{
	/**
	 * Puts every entry into the map under prefix + name. Entries read before an error stay in the
	 * map.
	 */
	public static void parse(XmlSource source, ResourceMap map, String prefix)
			throws IOException, ResourceParseException
	{
		NodeList entries = source.getRoot().getChildNodes();
		for (int i = 0; i < entries.getLength(); i++)
		{
			Node node = entries.item(i);
			if (node.getNodeType() != Node.ELEMENT_NODE)
				continue;
			Element entry = (Element) node;
			String name = entry.getAttribute("name");
			String file = entry.getAttribute("file");
			if (name.length() == 0 || file.length() == 0)
				throw new ResourceParseException("<" + entry.getTagName()
						+ "> needs a name and a file");
			map.put(prefix + name, file);
		}
	}
}
