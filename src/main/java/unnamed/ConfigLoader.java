package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Fills an object's public fields (static ones included) from a configuration file. Each child
 * element of the root sets the field of its name; attributes set the field named by the prefix
 * plus the attribute name. Text converts to the field's type (String, boolean, int); an
 * element for a field of another type fills that field's object the same way. Names without a
 * field are ignored.
 */
public class ConfigLoader {

	public static void load(ConfigStream stream, Object target, String attributePrefix)
			throws ConfigException, IOException {
		fill(stream.readRoot(), target, attributePrefix);
	}

	private static void fill(Element element, Object target, String attributePrefix)
			throws ConfigException {
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			set(target, attributePrefix + attribute.getNodeName(), attribute.getNodeValue(), null,
					attributePrefix);
		}
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				set(target, child.getNodeName(), child.getTextContent().trim(), (Element) child,
						attributePrefix);
			}
		}
	}

	private static void set(Object target, String name, String text, Element element,
			String attributePrefix) throws ConfigException {
		Field field;
		try {
			field = target.getClass().getField(name);
		} catch (NoSuchFieldException e) {
			return;
		}
		Class type = field.getType();
		try {
			if (type == String.class) {
				field.set(target, text);
			} else if (type == boolean.class) {
				if (!"true".equals(text) && !"false".equals(text)) {
					throw new ConfigException(name + ": not a boolean: " + text);
				}
				field.setBoolean(target, "true".equals(text));
			} else if (type == int.class) {
				field.setInt(target, Integer.decode(text).intValue());
			} else if (element != null) {
				Object value = field.get(target);
				if (value == null) {
					value = type.newInstance();
					field.set(target, value);
				}
				fill(element, value, attributePrefix);
			}
		} catch (NumberFormatException e) {
			throw new ConfigException(name + ": not a number: " + text);
		} catch (IllegalAccessException e) {
			throw new ConfigException(name + ": " + e.getMessage());
		} catch (InstantiationException e) {
			throw new ConfigException(name + ": " + e.getMessage());
		}
	}
}
