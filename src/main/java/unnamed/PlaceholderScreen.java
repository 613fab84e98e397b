package unnamed;

public class PlaceholderScreen extends Screen2
{

    /**
     * No control is looked up, so everything keeps the position it was created with.
     */
    @Override
    public void applyLayout()
    {
    }

}
