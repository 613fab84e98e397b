package unnamed;

/** A player stopped when the screen is torn down; nothing in this program starts one. */
class qz
{
	private static final qz instance = new qz();

	static qz getInstance()
	{
		return instance;
	}

	void stop()
	{
	}
}
