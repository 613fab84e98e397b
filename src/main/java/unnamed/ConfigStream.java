package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * A configuration file being read: an XML document whose root element holds the settings.
 */
public class ConfigStream {

	private final InputStream in;

	public ConfigStream(InputStream in) {
		this.in = in;
	}

	/** Parses the whole document and closes the stream. */
	Element readRoot() throws ConfigException, IOException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement();
		} catch (SAXException e) {
			throw new ConfigException(e.getMessage());
		} catch (ParserConfigurationException e) {
			throw new ConfigException(e.getMessage());
		} finally {
			in.close();
		}
	}
}
