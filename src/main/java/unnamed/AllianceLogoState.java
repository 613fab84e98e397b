/*
 * Title-3 logo state valid only under Config.E1_MOVIE, which selects the E1_Logo playlist;
 * otherwise getPlaylist would look up ALLIANCE_Logo.
 */
package unnamed;

public class AllianceLogoState extends BaseState {

	public AllianceLogoState(String stateName) {
		super(stateName);
		requiredTitle = RequiredTitles.TITLE_3;
	}

	protected Playlist getPlaylist() {
		String playListName = "ALLIANCE_Logo";
		if(Config.E1_MOVIE){
			playListName = "E1_Logo";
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
