/*
 * Always-valid title-2 state playing the dts_check playlist; its preferred next state is the value
 * stored under previousState in the state manager.
 */
package unnamed;

public class DtsCheckState extends BaseState {

    private Playlist playlist;
    private static final String PLAYLIST_NAME = "dts_check";

    public DtsCheckState(String stateName) {
        super(stateName);
        // Looked up once at construction, so every later getPlaylist call returns this same
        // result.
        playlist = PlaylistManager.getInstance().findPlaylist(PLAYLIST_NAME);
        requiredTitle = RequiredTitles.TITLE_2;
    }

    protected Playlist getPlaylist() {
        return playlist;
    }    
    
    public boolean isValid() {	      
        return true;
	}

    public String getPreferredNextState() {
        return (String) StateManager.getInstance().getValue("previousState");
    }
}
