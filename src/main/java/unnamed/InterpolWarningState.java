package unnamed;

/**
 * <p>
 * The InterpolWarning state does the following:</p>
 * <ul>
 * <li>Pause or skip the Interpol Warning based on passed conditions.</li>
 * </ul>
 * 
 * 
 */
public class InterpolWarningState extends BaseState {

    /**
     * Constructor.
     * 
     * @param stateName
     */
    public InterpolWarningState(String stateName) {
        super(stateName);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    /**
     * Determines whether the interpol warning should be run if played before but at the correct
     * region.
     * 
     * @return true if the interpol warning should play.
     */
    public boolean isValid() {    
        BaseState mainFeature = StateManager.getInstance().getState(StateNames.MAIN_FEATURE);
        boolean regionB = false;
	    // Only non-UHD discs in region B count as region B. The open-all flag below clears it.
	    if (!Config.IS_UHD_DISC && AppSettings.getInstance().getRegion() == Region.REGION_B) {
    		regionB = true;
    	}
	    
	    if(Config.A_OPEN_ALL_REGION){
			regionB = false;
		}
	    
	    // The feature must be completed or starting at 0. Region B then plays the warning every
	    // time; other regions only when not yet played.
	    if ((mainFeature.isCompleted() || isFeatureStartingFromBeginning()) && (!playedBefore() || regionB)) {
            return true;
        }
        
	    return false;               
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
    	return DiscSettings.isInterpolPlayed();
    }

    /**
     * Gets the current playlist.
     * 
     * @return the current playlist.
     */
    protected Playlist getPlaylist() {
    	String suffix = "";
    	// Region C with REG_C_SAME_AS_REG_B gets the _UK playlist, but isValid does not give
    	// region C the repeat-every-time treatment.
    	if((!Config.IS_UHD_DISC && AppSettings.getInstance().getRegion() == Region.REGION_B) 
    	|| (Config.REG_C_SAME_AS_REG_B && AppSettings.getInstance().getRegion() == Region.REGION_C)){
    		suffix = "_UK";
    	}
    	// Open-all-region always uses the unsuffixed playlist.
    	if(Config.A_OPEN_ALL_REGION){
    		suffix = "";
    	}
    	return PlaylistManager.getInstance().findPlaylist("Interpol Warning" + suffix);
    }
    
    /**
     * Marks the Interpol Warning as played on this disc and clears the feature start time.
     */
    protected void onExit() {
        super.onExit();
	    // The played flag is recorded only when post-feature warnings are off.
	    if(!Config.POST_FEATURE_WARNINGS_ENABLED) {
	    	DiscSettings.setInterpolPlayed(true);
        }
	    
        // The start time is always cleared, so later states see the feature starting at 0.
        DiscSettings.setFeatureStartTime(0);
    }
}
