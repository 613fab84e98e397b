package unnamed;

/**
 * <p>
 * Presents the HDR disclaimer on UHD discs when HDR is not enabled.
 * </p>
 *  
 */
public class HdrDisclaimerState extends BaseState {

	/**
	 * Constructor.
	 * 
	 * @param stateName
	 *            The name of this state
	 */
	public HdrDisclaimerState(String stateName) {
		super(stateName);
		requiredTitle = RequiredTitles.TITLE_3;
	}

	/**
	 * Returns the Playlist to play.
	 * 
	 * @return The playlist containing the Disclaimer warning.
	 */
	protected Playlist getPlaylist() {
	    return PlaylistManager.getInstance().findPlaylist("HDR Disclaimer");
	}

	/**
	 * Valid only on UHD discs where the player reports HDR as disabled. Non-UHD discs never show
	 * it.
	 */
	public boolean isValid() {
		if(!Config.IS_UHD_DISC) return false;
		PlayerFeatures.getInstance();
		return !PlayerFeatures.isHdrEnabled();
	}
}
