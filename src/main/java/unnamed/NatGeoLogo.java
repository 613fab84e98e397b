/*
 * Always valid logo state that plays a fixed named playlist, looked up through PlaylistManager
 * each time the playlist is requested.
 */
package unnamed;

public class NatGeoLogo extends BaseState {

    /**
     * Constructor, uses superclass
     */
    public NatGeoLogo(String identifier) {
        super(identifier);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    protected Playlist getPlaylist()
    {
        return(PlaylistManager.getInstance().findPlaylist("NatGeo Logo"));
    }

    public boolean isValid()
    {
    	return true;
    }

}
