/*
 * Puts "drawablecontrol_6" and the progress bar at the same point, (735, 440), skipping either if
 * its lookup returns null.
 */
package unnamed;

public class ProgressOverlay extends MenuLayout
{
	@Override
	public void applyLayout()
	{
		BarBackground drawableControl6 = (BarBackground) presentation.findControl("drawablecontrol_6");

		if (drawableControl6 != null)
		{
			drawableControl6.setPosition(735, 440);
		}
		
		ProgressBar progress = (ProgressBar) presentation.findControl("progress");
		if (progress != null)
		{
			progress.setPosition(735, 440);
		}
		
	}
}
