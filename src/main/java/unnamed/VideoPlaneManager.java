package unnamed;

import java.awt.Rectangle;

public class VideoPlaneManager {

	/**
	 * <p>
	 * This scale is applied to the boundsWidth and boundsHeight of the video
	 * plane
	 * </p>
	 */
	public static float scale = 1.0f / 2.0f;

	/** posX is the x coordinate of the top left corner of the video plane bounds */
	protected static int posX = 0;

	/** posY is the y coordinate of the top left corner of the video plane bounds */
	protected static int posY = 0;

	/** height is the height of the video plane bounds */
	protected static int height;

	/** width is the width of the video plane bounds */
	protected static int width;

	/**
	 * Shared by every caller and mutated in place by setBounds, setZoom* and alignVideo.
	 * getVideoRect returns this live object, but reset replaces it, so a reference held from
	 * before a reset stops tracking.
	 */
	protected static Rectangle videoRect;

	/** zoomLevel represents the current level of zoom applied to the video. */
	private static int zoomLevel = 1;

	/** boundsWidth is the width of the video plane after applying the scale. */
	public static final int boundsWidth = ((int) (1920.0f * scale)) - Config.PU_OFFSET_W;

	/** boundsHeight is the height of the video plane after applying the scale. */
	public static final int boundsHeight = ((int) (1080.0f * scale)) - Config.PU_OFFSET_H;

	/** pipX is the x position of the top left corner of the pip region. */
	private static int pipX = 749 + Config.PU_OFFSET_X;

	/** pipY is the y position of the top left corner of the pip region. */
	private static int pipY = 162 + Config.PU_OFFSET_Y;

	/** ALIGN_ORIGIN is the constant for aligning the video to the top left. */
	private static final int ALIGN_ORIGIN = 0;

	/** ALIGN_CENTER is the constant for aligning the video to the center. */
	private static final int ALIGN_CENTER = 1;

	/** ALIGN_END is the constant for aligning the video to the bottom right. */
	private static final int ALIGN_END = 2;

	/**
	 * When false, animateZoomIn and animateZoomOut run all their steps with no delay between them.
	 */
	protected static boolean sleepEnabled = true;

	/** The instance. */
	private static VideoPlaneManager instance = null;

	/**
	 * Only applyPendingReset reads this flag, and it clears it after restoring the full plane.
	 */
	private boolean pending;

	public static byte[] buffer = null;

	/**
	 * Retrieves the singleton instance of the VPM.
	 * 
	 * @return the instance
	 */
	public static VideoPlaneManager getInstance() {
		// Created lazily on first call. The constructor runs reset, so videoRect is non-null once
		// an instance exists.
		if (instance == null) {
			instance = new VideoPlaneManager();
		}
		return instance;
	}

	private VideoPlaneManager() {
		reset();
	}

	/**
	 * Resets the bounds to 1920 by 1080 and the position to 0, 0.
	 */
	public void reset() {
		posX = 0;
		posY = 0;
		width = 1920;
		height = 1080;
		zoomLevel = 1;
		// A new Rectangle is built here rather than updating the old one.
		videoRect = new Rectangle(posX, posY, width, height);
	}

	/**
	 * zooms out by one step by decreasing resolution by 50% or by enlarging
	 * picture by 200% until 100%
	 * 
	 * @return true if zoom level changed
	 */
	public boolean decreaseZoom() {
		boolean ret = true;
		// Stops only on an exact match with boundsWidth/boundsHeight. Those are fixed at class
		// load from scale, e.g. 0.5 gives 960 - PU_OFFSET_W, so a later setScale does not change
		// this limit.
		if (videoRect.width == boundsWidth && videoRect.height == boundsHeight) {
			ret = false;
		} else if (zoomLevel > 1) {
			// zoomLevel is positive for a multiply factor and negative for a divisor. Here, from a
			// factor level above 1, the factor zoomLevel-1 is applied.
			applyZoom(zoomLevel - 1, false);
		} else {
			// From a divisor level, the divisor grows by one: zoomLevel -2 gives divisor 3, so
			// width is 640 on a 1920-wide container. From level 1 it gives divisor 2.
			applyZoom((Math.abs(zoomLevel) + 1), true);
		}
		return ret;
	}

	/**
	 * zooms in by one step by decreasing resolution by 50% or by enlarging
	 * picture by 200%
	 * 
	 * @return true, this should always return true unless we turn on zoom level
	 *         locking
	 */
	public boolean increaseZoom() {
		if (zoomLevel >= 1 || zoomLevel == -1) {
			// At factor 1 (or divisor 1, the same full size) the next factor is 2, making the video
			// 3840x2160 on a 1920x1080 container.
			applyZoom(Math.abs(zoomLevel) + 1, false);
		} else {
			// From a divisor level, the divisor shrinks by one: zoomLevel -3 gives divisor 2.
			applyZoom((Math.abs(zoomLevel) - 1), true);
		}
		return true;
	}

	/**
	 * applyPipBounds sets the current video position to the position needed for
	 * the PiP. It is important to note that this should only be done after the
	 * video plane has been <strong>stopped</strong>
	 */
	public void applyPipBounds() {
		// pipX/pipY may have been changed by setPipX/setPipY. The size, however, is the bounds
		// computed once at class load.
		setBounds(pipX, pipY, boundsWidth, boundsHeight);
	}

	/**
	 * hideVideo shrinks the video size to 0 and stops the playback.
	 */
	public void hideVideo() {
	    // The plane is stopped before its bounds are collapsed to 0x0.
	    stopVideoPlane();
		setBounds(0, 0, 0, 0);
	}

	/**
	 * Resets the bounds and resizes the video plane to the full 1920 by 1080
	 * screen.
	 */
	public void restoreFullPlane() {
	    reset();
		// Uses resizeVideoPlane, whereas setBounds and alignVideo use resizeVideo.
		MediaPlayer.getInstance().resizeVideoPlane(new Rectangle(0, 0, 1920, 1080), videoRect);
	}

	public void animateZoomIn() {
		// Divisors 2..5 with 500 ms per step when sleeping is on, about 2 s in total. Ends at 1/5
		// size, 384x216 on a 1920x1080 container.
		for (int zoomLevel = 2; zoomLevel <= 5; zoomLevel++) {
			applyZoom(zoomLevel, true);
			if (sleepEnabled) {
				Delay.sleep(500);
			}
		}
	}

	public void animateZoomOut() {
		// Divisors 4 down to 1, ending at full container size with zoomLevel -1.
		for (int zoomLevel = 4; zoomLevel > 0; zoomLevel--) {
			applyZoom(zoomLevel, true);
			if (sleepEnabled) {
				Delay.sleep(500);
			}
		}
	}

	/**
	 * Mutates the shared rectangle in place and then pushes it to the player at once.
	 */
	protected void setBounds(int x, int y, int width, int height) {
	    videoRect.width = width;
	    videoRect.height = height;
	    videoRect.x = x;
	    videoRect.y = y;
	    MediaPlayer.getInstance().resizeVideo(new Rectangle(0, 0, 1920, 1080), videoRect);
	}

	protected void applyZoom(int zoom, boolean isDivisor) {
		if (isDivisor) {
			setZoomDivisor(zoom);
		} else {
			setZoomFactor(zoom);
		}
		// Size must be set before aligning, because centering reads the new width and height.
		alignVideo(ALIGN_CENTER);
	}

	/**
	 * Changes the size of the video and projects that video's new center onto
	 * the screen.
	 * 
	 * @param deltaWidth
	 *            The amount to change the video's width.
	 * @param deltaHeight
	 *            The amount to change the video's height.
	 */
	protected void adjustSizeAndCenter(int deltaWidth, int deltaHeight) {
		adjustSize(deltaWidth, deltaHeight);
		alignVideo(ALIGN_CENTER);
	}

	public void setZoomDivisor(int zoom) {
		zoomLevel = 0 - zoom;
		// Container size, not the 1920x1080 constants. Integer division truncates: 1080/7 is 154.
		videoRect.width = Screen.getContainer().getWidth() / zoom;
		videoRect.height = Screen.getContainer().getHeight() / zoom;
	}

	public void setZoomFactor(int zoom) {
		zoomLevel = zoom;
		videoRect.width = Screen.getContainer().getWidth() * zoom;
		videoRect.height = Screen.getContainer().getHeight() * zoom;
	}

	/**
	 * Changes the size of the video.
	 * 
	 * @param deltaWidth
	 *            The amount to change the video's width.
	 * @param deltaHeight
	 *            The amount to change the video's height.
	 */
	public void adjustSize(int deltaWidth, int deltaHeight) {
		videoRect.width += deltaWidth;
		videoRect.height += deltaHeight;
	}

	protected void alignVideo(int alignment){
		switch (alignment) {
		case ALIGN_ORIGIN:
			posX = 0;
			posY = 0;
			break;
		case ALIGN_CENTER:
			// Example: width 960 in 1920 gives posX 480. A video wider than the screen gets a
			// negative offset, e.g. 3840 gives -960.
			posX = (Screen.getContainer().getWidth() - videoRect.width) / 2;
			posY = (Screen.getContainer().getHeight() - videoRect.height) / 2;
			break;
		case ALIGN_END:
			posX = Screen.getContainer().getWidth() - videoRect.width;
			posY = Screen.getContainer().getHeight() - videoRect.height;
			break;
		}
		
		videoRect.x = posX;
		videoRect.y = posY;
		MediaPlayer.getInstance().resizeVideo(new Rectangle(0, 0, 1920, 1080), videoRect);
	}

	public Rectangle getVideoRect() {
		return videoRect;
	}

	/**
	 * stepZoomOut zooms out the video by one step.
	 */
	public void stepZoomOut() {
		decreaseZoom();
	}

	/**
	 * stepZoomIn zooms in the video by one step.
	 */
	public void stepZoomIn() {
		increaseZoom();
	}

	public void resetPipBounds() {
		// The plane is stopped first, as applyPipBounds requires.
		stopVideoPlane();
		applyPipBounds();
	}

	public void applyPendingReset() {
		if (!getPending()) {
			return;
		}

		// The plane is started before the full-plane resize. The flag is cleared only after both
		// steps.
		startVideoPlane();
		restoreFullPlane();
		setPending(false);
	}

	public static void setScale(float scale) {
		VideoPlaneManager.scale = scale;
	}

	public static void setPipX(int x) {
		pipX = x;
	}

	public static void setPipY(int y) {
		pipY = y;
	}

	public static void stopVideoPlane() {
		VideoPlaneController.getInstance().stop();
	}

	public static void startVideoPlane() {
		try {
			// Exceptions are swallowed, so applyPendingReset goes on to resize even if the start
			// fails.
			VideoPlaneController.getInstance().start();
		} catch (Exception e) {

		}
	}

	public boolean getPending() {
		return pending;
	}

	public void setPending(boolean pending) {
		this.pending = pending;
	}
}
