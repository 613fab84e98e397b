package unnamed;

/** Scheduled work cancelled when the screen is torn down; nothing in this program schedules any. */
class pt
{
	static void cancelAll()
	{
	}
}
