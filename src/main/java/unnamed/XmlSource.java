package unnamed;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An XML document read from a character stream.
 */
public class XmlSource
{
	private final Reader reader;

	public XmlSource(Reader reader)
	{
		this.reader = reader;
	}

	/**
	 * Parses the whole document and closes the stream.
	 */
	public Element getRoot() throws IOException, ResourceParseException
	{
		try
		{
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(reader)).getDocumentElement();
		}
		catch (SAXException e)
		{
			throw new ResourceParseException(e.getMessage());
		}
		catch (ParserConfigurationException e)
		{
			throw new ResourceParseException(e.getMessage());
		}
		finally
		{
			reader.close();
		}
	}
}
