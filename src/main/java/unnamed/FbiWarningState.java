package unnamed;

/**
 * <p>
 * The FBI warning state presents the FBI warning.
 * </p>
 * 
 * 
 */
public class FbiWarningState extends BaseState {

    /**
     * Constructor.
     * 
     * @param stateName
     */
    public FbiWarningState(String stateName) {
        super(stateName);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    /**
     * Returns the playlist to play.
     * 
     * @return The playlist containing the FBI warning.
     */
    protected Playlist getPlaylist() {
        return PlaylistManager.getInstance().findPlaylist("FBI_Warning");
    }
    
    /**
     * Checks if a fresh start for the main feature TC has been requested by a jumping operation.
     * 
     * @return True if and only if a fresh start has been requested.
     */
    protected boolean isFeatureStartingFromBeginning() {             
        if(DiscSettings.getFeatureStartTime() == 0) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Checks if this state is played before
     * 
     * @return if this state is played before
     */
    protected boolean playedBefore() {
    	return DiscSettings.isFbiPlayed();
    }

    /**
     * Determines whether the fbi warning should be played if region is A, 
     * or a checkpoint is hit.
     * 
     * @return true if the fbi warning should play.
     */
    public boolean isValid() {
        // Never shown for E1 titles, whatever the region or disc type.
        if(Config.E1_MOVIE)
        {
        	return false;
        }
    	if(Config.IS_UHD_DISC) {
    	    // On UHD discs the result depends only on the UK flag. Region and start time are not
    	    // checked.
    	    return !Config.IS_UK_DISC;
    	}
    	// For open all region feature: ignore region setting 
    	boolean regionA = false; 
		if (AppSettings.getInstance().getRegion() == Region.REGION_A) {
			regionA = true;
		}
		if(Config.A_OPEN_ALL_REGION){
			// The open-all-region flag treats every player as region A.
			regionA = true;
		}
		
		if(Config.POST_FEATURE_WARNINGS_ENABLED) {
			// With post-feature warnings enabled, the feature must also be completed or starting
			// at 0. isValid itself never consults playedBefore.
			return ((StateManager.getInstance().getState(StateNames.MAIN_FEATURE).isCompleted() ||  isFeatureStartingFromBeginning()) && regionA);
		} else {
			return regionA;
		}
    }
    
    /**
     * Marks the FBI warning as played on this disc.
     */
    protected void onExit() {
        super.onExit();

        // Played is recorded only when the warning completed and post-feature warnings are off.
        if(isCompleted && !Config.POST_FEATURE_WARNINGS_ENABLED) {
        	DiscSettings.setFbiPlayed(true);
        }        
    }
}
