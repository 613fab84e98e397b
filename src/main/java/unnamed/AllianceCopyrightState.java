package unnamed;

public class AllianceCopyrightState extends BaseState {

	public AllianceCopyrightState(String stateName) {
		super(stateName);
		requiredTitle = RequiredTitles.TITLE_3;
	}

	protected Playlist getPlaylist() {
		return PlaylistManager.getInstance().findPlaylist("ALLIANCE_Copyright");
	}

	/**
	 * Skipped only when resuming mid-feature: the feature is not completed and the start time is
	 * nonzero.
	 */
	public boolean isValid() {		
	    
	    // Skip when the feature is not completed and does not start from the beginning.
	    if(!StateManager.getInstance().getState(StateNames.MAIN_FEATURE).isCompleted() && 
	       DiscSettings.getFeatureStartTime() != 0) {
	        return false;
	    }      	
		
		return true;
	}
	
	/*
	 * Marks the warning as played and clears the feature start time.
	 */ 
	protected void onExit() {
		// Sets the interpol-played flag, which InterpolWarningState reads, and zeroes the start
		// time that later checks test.
		super.onExit();	
		DiscSettings.setInterpolPlayed(true);
		DiscSettings.setFeatureStartTime(0);		
	}
}
