package unnamed;

/**
 * <p>
 * Presents the 2004 disclaimer for titles released before 2004.
 * </p>
 * 
 * 
 */
public class Alliance2004DisclaimerState extends BaseState {

    /**
     * Constructor.
     * 
     * @param stateName
     *            The name of this state
     */
    public Alliance2004DisclaimerState(String stateName) {
        super(stateName);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    /**
     * Returns the Playlist to play.
     * 
     * @return The playlist containing the 2004 disclaimer.
     */
    protected Playlist getPlaylist() {
    	// Same playlist name as in isValid. Keep the two in sync.
    	return PlaylistManager.getInstance().findPlaylist("ALLIANCE_2004_Disclaimer");
    }

    /**
     * Determines whether the 2004 disclaimer should play.
     * 
     * @return true if the title is from before 2004 and the playlist exists.
     */
    public boolean isValid() {
        // Requires both the BEFORE_2004 flag and the playlist to exist, so getPlaylist is non-null
        // whenever this returns true.
        if(Config.BEFORE_2004 && PlaylistManager.getInstance().findPlaylist("ALLIANCE_2004_Disclaimer") != null){
        	return true;
        }
    	return false;
    }
}
