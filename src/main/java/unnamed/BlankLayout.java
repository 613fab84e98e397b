/*
 * Leaves every control of its presentation as it is; applyLayout does nothing.
 */
package unnamed;

public class BlankLayout extends MenuLayout
{

    @Override
    public void applyLayout()
    {
    }

}
