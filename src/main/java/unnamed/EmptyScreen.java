package unnamed;

public class EmptyScreen extends Screen2
{

	/**
	 * Positions nothing, so every control keeps its creation position.
	 */
	@Override
    public void applyLayout()
    {
		
    }
}
