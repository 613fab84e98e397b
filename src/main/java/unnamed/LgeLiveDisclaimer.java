/*
 * Disclaimer state valid only when the player's country code is "UK"; comparing from the literal
 * makes a null code simply invalid.
 */
package unnamed;

public class LgeLiveDisclaimer extends BaseState {

    public LgeLiveDisclaimer(String identifier) {
        super(identifier);
    }

    protected Playlist getPlaylist() {
        return PlaylistManager.getInstance().findPlaylist("LGELive Disclaimer");
    }

    public boolean isValid() {
        if ("UK".equals(AppSettings.getInstance().getCountryCode())){
            return true;
        }
        return false;
    }
}
