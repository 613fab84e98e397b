/*
 * Mutable bean for one media entry: size, type, progress, rate, text fields, source URL, local
 * path and display flags, each with a plain getter and setter and no checks.
 */
package unnamed;

/**
 * Class holding media item
 */
public class MediaItem
{
	/**
	 * Size of the media
	 */
	private long size;
	/**
	 * Type of the media
	 */
	private int type;
	/**
	 * Progress
	 */
	private float progress;
	/**
	 * Rate
	 */
	private float rate = -1;
	/**
	 * Title
	 */
	private String title;
	/**
	 * Username
	 */
	private String username;
	/**
	 * Description
	 */
	private String description;
	/**
	 * Source URL 
	 */
	private String url;
	/**
	 * Local path
	 */
	private String path;
	/**
	 * enabled/disabled
	 */
	private boolean enabled = true;

	
	/**
	 * Set only through setCount; it stays 0 after either constructor.
	 */
	private int count;
	
	/**
	 * Like count, only setIndex changes it, and it starts at 0.
	 */
	private int index;
	/**
	 * Visibility flag
	 */
	private boolean visible = true;
	
	
	/**
	 * Leaves rate at -1, enabled and visible true, numbers at 0 and strings null.
	 */
	public MediaItem() {
	}
	
	/**
	 * Sets ten fields; count and index stay 0 and visible stays true, since no parameter covers
	 * them.
	 */
	public MediaItem(long size, int type, float progress, float rate, String title, String username, String description,
			String url, String path,boolean enabled) {
		super();
		this.size = size;
		this.type = type;
		this.progress = progress;
		this.rate = rate;
		this.title = title;
		this.username = username;
		this.description = description;
		this.url = url;
		this.path = path;
		this.enabled = enabled;
	}

	/**
	 * Media states
	 */
	public static final int STATE_IDLE = 0;
	/**
	 * No setter here checks a value against these constants.
	 */
	public static final int STATE_ACTIVE = 1;
	public static final int STATE_PAUSED = 2;
	
	public long getSize() {
		return size;
	}

	/**
	 * Any long is kept, negative included.
	 */
	public void setSize(long size) {
		this.size = size;
	}



	public int getType() {
		return type;
	}



	public void setType(int type) {
		this.type = type;
	}



	public float getProgress() {
		return progress;
	}



	/**
	 * Stored as given; no range is enforced.
	 */
	public void setProgress(float progress) {
		this.progress = progress;
	}



	public float getRate() {
		return rate;
	}



	/**
	 * Passing -1 restores the no-argument default.
	 */
	public void setRate(float rate) {
		this.rate = rate;
	}



	public String getTitle() {
		return title;
	}



	public void setTitle(String title) {
		this.title = title;
	}



	public String getUsername() {
		return username;
	}



	public void setUsername(String username) {
		this.username = username;
	}


	public String getDescription() {
		return description;
	}



	public void setDescription(String description) {
		this.description = description;
	}



	public String getUrl() {
		return url;
	}



	public void setUrl(String url) {
		this.url = url;
	}



	public String getPath() {
		return path;
	}



	public void setPath(String path) {
		this.path = path;
	}



	public boolean isEnabled() {
		return enabled;
	}



	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Accepts any int, negative included.
	 */
	public void setIndex(int index){
		
		
		this.index = index;
	}
	
	public int getIndex(){
	
		return index;
	}
	
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
}
