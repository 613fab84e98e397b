/*
 * Logo state that is always valid, requires TITLE_3, and plays the playlist named "Vivendi Logo".
 */
package unnamed;

/**
 * This class specifies the Vivendi Logo playlist.
 * 
 *  
 */
public class VivendiLogo extends BaseState {

    public VivendiLogo(String name) {
        super(name);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    protected Playlist getPlaylist() {
        return PlaylistManager.getInstance().getPlaylistByName("Vivendi Logo");
    }

    public boolean isValid() {
        return true;
    }
}
