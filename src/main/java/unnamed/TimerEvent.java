package unnamed;

/** Restarts the pop-up timer with a new timeout in milliseconds. */
public class TimerEvent
{
	private long timeout;

	public TimerEvent(long timeout)
	{
		this.timeout = timeout;
	}

	public long getTimeout()
	{
		return timeout;
	}
}
