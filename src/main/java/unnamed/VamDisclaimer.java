/*
 * Disclaimer state valid when Config requires it and, with post-feature warnings on, only for ACOM
 * audio; exit marks it shown only after a completed play.
 */
package unnamed;

public class VamDisclaimer extends BaseState {

	public VamDisclaimer(String identifier) {
		super(identifier);
		requiredTitle = RequiredTitles.TITLE_3;
	}

	protected Playlist getPlaylist() {
		String postfix = "";
		// The region C clause has no UHD test, e.g. a UHD disc in region C with C like B gets
		// "_UK" while a UHD disc in region B does not.
		if ((Config.IS_UHD_DISC == false
				&& AppSettings.getInstance().getRegion() == Region.REGION_B)
				|| (Config.REG_C_SAME_AS_REG_B && AppSettings.getInstance().getRegion() == Region.REGION_C)) {

			postfix = "_UK";
		}

        if (Config.A_OPEN_ALL_REGION){
        	postfix = "";
        }

		return (PlaylistManager.getInstance().findPlaylist(
				"VAM Disclaimer" + postfix));
	}

	protected boolean isFeatureStartingFromBeginning() {
		if (DiscSettings.getMediaTime() == 0) {
			return true;
		} else {
			return false;
		}
	}

	protected boolean playedBefore() {
		return (DiscSettings.isVamDisclaimerShown());
	}

	public boolean isValid() {

		boolean valid = Config.VAM_DISCLAIMER_REQUIRED;

		// With post-feature warnings enabled, only show for commentary audio
		if (Config.POST_FEATURE_WARNINGS_ENABLED) {
			String audioCategory = (String) StateManager.getInstance()
					.getStateValue("audioSetting");
			// audioSetting must be set in StateManager here, since equals is called on it.
			valid = valid && audioCategory.equals("ACOM");
		}

		return valid;
	}

	protected void onExit() {
		super.onExit();

		if (isCompleted) {
            DiscSettings.setVamDisclaimerShown(true);
		}
	}

}
