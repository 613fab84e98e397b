/*
 * Applies no changes; its applyLayout body is empty, like BlankLayout's.
 */
package unnamed;

public class EmptyLayout extends MenuLayout
{

	@Override
    public void applyLayout()
    {
		
    }
}
