/*
 * Title-3 bilingual Interpol state, valid only when Config.E1_MOVIE is set; under that flag
 * getPlaylist looks up E1_Bi_Interpol instead of ALLIANCE_Bi_Interpol.
 */
package unnamed;

public class AllianceInterpolState extends BaseState {

	public AllianceInterpolState(String stateName) {
		super(stateName);
		requiredTitle = RequiredTitles.TITLE_3;
	}

	protected Playlist getPlaylist() {
		String playListName = "ALLIANCE_Bi_Interpol";
		if(Config.E1_MOVIE){
			playListName = "E1_Bi_Interpol";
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
