/*
 * Title-3 logo state valid only under Config.E1_MOVIE, which then plays E1_Logo_240; without the
 * flag the name falls back to ALLIANCE_Logo.
 */
package unnamed;

public class AllianceLogo240State extends BaseState {

	public AllianceLogo240State(String stateName) {
		super(stateName);
		requiredTitle = RequiredTitles.TITLE_3;
	}

	protected Playlist getPlaylist() {
		String playListName = "ALLIANCE_Logo";
		if(Config.E1_MOVIE){
			playListName = "E1_Logo_240";
		}
		return PlaylistManager.getInstance().findPlaylist(playListName);
	}

	public boolean isValid() {
		if(Config.E1_MOVIE){
			return true;
		}
		return false;
	}
}
