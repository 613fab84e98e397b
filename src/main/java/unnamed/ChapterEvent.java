package unnamed;

/** A jump to a chapter mark; -1 when the jump was to a time rather than a mark. */
public class ChapterEvent
{
	private int markNumber;

	public ChapterEvent(int markNumber)
	{
		this.markNumber = markNumber;
	}

	public int getMarkNumber()
	{
		return markNumber;
	}
}
