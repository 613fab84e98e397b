package unnamed;

public class StudioCanalLogo extends BaseState {

    public StudioCanalLogo(String identifier) {
        super(identifier);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    protected Playlist getPlaylist() {
 		return(PlaylistManager.getInstance().findPlaylist("Studio_Canal_Logo_UK"));
    }

    public boolean isValid() {

    	// True if the player is region B and the disc has Studio Canal content
        if (AppSettings.getInstance().getRegion() == Region.REGION_B)
        {
        	if (Config.STUDIO_CANAL_REQUIRED && PlaylistManager.getInstance().findPlaylist("Studio_Canal_Logo_UK") != null  )
        		return true;
        	else
            	return false;
        }
        else
        	return false;
    }
}
