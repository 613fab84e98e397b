/*
 * Mutable record of one media source: URL, MIME type, status code, cached flag and size, with
 * plain accessors and no validation.
 */
package unnamed;

/**
 * Class holding the Media Sources
 */
public class MediaResource {

	/**
	 * Type of the media
	 */
	public final static int TYPE_LOCAL = 0;
	/**
	 * TYPE_ constants are plain ints, and no field here is compared with them.
	 */
	public final static int TYPE_REMOTE = 1;
	
	/**
	 * Source URL 
	 */
	private String url;
	/**
	 * Media Size
	 */
	private long size;
	/**
	 * Media Type
	 */
	private String mimeType;
	/**
	 * Status
	 */
	private int status;
	/**
	 * Cached flag
	 */
	private boolean cached;
	
	
			
	
	
	/**
	 * Size is not a parameter, so it stays 0 until setSize is called.
	 */
	public MediaResource(String url, String mimeType, int status, boolean cached) {
		super();
		this.url = url;
		this.mimeType = mimeType;
		this.status = status;
		this.cached = cached;
	}

	
	public boolean isCached() {
		return cached;
	}

	public void setCached(boolean cached) {
		this.cached = cached;
	}


	public int getStatus() {
		return status;
	}


	/**
	 * Any int is stored; nothing checks it.
	 */
	public void setStatus(int status) {
		this.status = status;
	}


	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}


	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}
}
