package unnamed;

import java.awt.Rectangle;
import java.io.IOException;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;
import org.havi.ui.HBackgroundDevice;
import org.havi.ui.HBackgroundImage;
import org.havi.ui.HConfigurationException;
import org.havi.ui.HPermissionDeniedException;
import org.havi.ui.HScreen;
import org.havi.ui.HStillImageBackgroundConfiguration;

/**
 * The planes behind the graphics: a still image on the background plane, and the video plane,
 * which plays, stops and returns to full screen with the playback.
 */
public class VideoPlaneController implements ResourceClient
{
	private static VideoPlaneController instance;

	private final HBackgroundDevice background = HScreen.getDefaultHScreen().getDefaultHBackgroundDevice();
	private HBackgroundImage image;

	public static synchronized VideoPlaneController getInstance()
	{
		if (instance == null)
			instance = new VideoPlaneController();
		return instance;
	}

	/** Reserves the background plane for the image file at path. */
	public void setBackgroundImage(String path)
	{
		background.reserveDevice(this);
		image = new HBackgroundImage(path);
	}

	public void applyBackground() throws IOException, HPermissionDeniedException,
			HConfigurationException
	{
		((HStillImageBackgroundConfiguration) background.getCurrentConfiguration()).displayImage(image);
	}

	/** The image stays on the plane; the plane is released. */
	public void commit()
	{
		background.releaseDevice();
		image = null;
	}

	public void stop()
	{
		MediaPlayer.getInstance().stop();
	}

	public void start()
	{
		MediaPlayer.getInstance().start();
	}

	/** The whole video on the whole screen. */
	public void reset()
	{
		Rectangle full = new Rectangle(0, 0, 1920, 1080);
		MediaPlayer.getInstance().resizeVideo(full, full);
	}

	public boolean requestRelease(ResourceProxy proxy, Object data)
	{
		return true;
	}

	public void release(ResourceProxy proxy)
	{
	}

	public void notifyRelease(ResourceProxy proxy)
	{
	}
}
