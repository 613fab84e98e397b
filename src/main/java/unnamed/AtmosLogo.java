package unnamed;

/**
 * Check if Atmos Logo needs be displayed
 * 
 * Conditions :
 *    1) media time 0
 *    2) audio category is ADLG and audio codec is MLP
 *    3) logo did not play before
 */
public class AtmosLogo extends BaseState
{
    public AtmosLogo(String identifier) {
        super(identifier);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    public boolean isValid() {
    	StateManager stateManager = StateManager.getInstance();
        
        if(DiscSettings.getMediaTime() == 0 && 
           "ADLG".equals(stateManager.getAudioCategory()) &&
           "MLP".equals(stateManager.getAudioCodec()) && 
           !playedBefore())
        	return true;
        else
        	return false;
    }

    /**
     * Has Atmos Logo been played before
     * @return atmos logo already played before
     */
    protected boolean playedBefore() {
    	// The shown flag lives in DiscSettings rather than in this instance.
    	return DiscSettings.isAtmosLogoShown();
    }

    protected Playlist getPlaylist() {
        return PlaylistManager.getInstance().findPlaylist("Atmos Logo");
    }

    /**
     * Flag as played
     */
    protected void onExit() {
        // After the logo is marked shown, isValid stays false. The media time is then set to 0, so
        // a MainFeature entry that resumes reads 0.
        super.onExit();
        DiscSettings.setAtmosLogoShown(true);
        
        // Clear the media time
        DiscSettings.setMediaTime(0);
    }
}
