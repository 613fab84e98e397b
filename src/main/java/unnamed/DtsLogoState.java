package unnamed;

/**
 * This class represents the DTS logo state in the logical presentation layer.
 */
public class DtsLogoState extends BaseState {

    /**
     * Constructor.
     * 
     * @param stateName
     *          Name of this state.
     */
    public DtsLogoState(String stateName) {
        super(stateName);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    /**
     * Checks if this state is valid for play start.
     * 
     * @return true, if the feature starts from the beginning with DTS audio and the logo has not played before
     */
    public boolean isValid() {
        final StateManager stateManager = StateManager.getInstance();
                
        // The audio category must be ADLG and the codec DTS, with the feature starting at 0.
        if (DiscSettings.getFeatureStartTime() == 0 && "ADLG".equals(stateManager.getAudioCategory())
                && "DTS".equals(stateManager.getAudioCodec()) && !playedBefore()) {
            return true;
        }
        
        return false;        
    }
    
    /**
     * Checks if this state has played before.
     * 
     * @return true, if this state has played before
     */
    protected boolean playedBefore() {
    	// Reads isDtsPlayed, while onExit writes setDtsLogoPlayed.
    	return DiscSettings.isDtsPlayed(); 
    }
    
    /**
     * Returns the current playlist.
     * 
     * @return the current playlist.
     */
    protected Playlist getPlaylist() {
        return PlaylistManager.getInstance().findPlaylist("DTS logo");
    }

	protected void onExit() {
        super.onExit();
        // The flag is set on every exit, whether or not the logo completed. The start time is also
        // reset to 0.
        DiscSettings.setDtsLogoPlayed(true);
        DiscSettings.setFeatureStartTime(0);
    }
}
