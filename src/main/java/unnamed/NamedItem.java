/*
 * Binarizable holder of a single public mutable name, null by default.
 */
package unnamed;

public class NamedItem implements Binarizable
{
	public String name;
}
