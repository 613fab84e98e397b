/*
 * Always-valid title-3 state that plays the Hero_Logo_US playlist, looked up anew on each
 * getPlaylist call.
 */
package unnamed;

public class HeroLogoState extends BaseState {

	public HeroLogoState(String stateName) {
		super(stateName);
		requiredTitle = RequiredTitles.TITLE_3;
	}

	protected Playlist getPlaylist() {
		return PlaylistManager.getInstance().findPlaylist("Hero_Logo_US");
	}
	
	public boolean isValid() {
		return true;
	}
}
