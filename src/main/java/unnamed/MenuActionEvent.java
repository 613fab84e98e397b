package unnamed;

/** Sent when the resume prompt is answered; mediaPresented is true when playback resumes. */
public class MenuActionEvent
{
	public boolean mediaPresented;

	public MenuActionEvent(boolean mediaPresented)
	{
		this.mediaPresented = mediaPresented;
	}
}
