/*
 * State that plays the VAM disclaimer playlist, picking a "_UK" variant by region, and records in
 * DiscSettings whether it has played. When post-feature warnings are enabled, isValid reads and
 * then clears that played flag. When they are disabled, onExit sets the flag after a completed
 * playback.
 */
package unnamed;

/**
 * This state specifies the VAM Disclaimer
 * 
 *  
 */
public class VamDisclaimerBase extends BaseState {

    public VamDisclaimerBase(String name) {
        super(name);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    protected Playlist getPlaylist() {
        String suffix = "";

        // Region B on a non-UHD disc, or region C when it is configured to match B, selects "VAM
        // Disclaimer_UK". For example, region B on a UHD disc keeps "VAM Disclaimer".
        if ((!Config.IS_UHD_DISC && (AppSettings.getInstance().getRegion() == Region.REGION_B)) || (Config.REG_C_SAME_AS_REG_B && (AppSettings.getInstance().getRegion() == Region.REGION_C))) { // REGION_B, only on non UHDs
            suffix = "_UK";
        }

        // Checked after the region test, so an all-region disc always uses the plain name.
        if (Config.A_OPEN_ALL_REGION) {
            suffix = "";
        }
        return PlaylistManager.getInstance().getPlaylistByName("VAM Disclaimer" + suffix);
    }
    
    protected boolean isFeatureStartingFromBeginning() {
        // check the restart point
        if (DiscSettings.getFeatureResumeTime() == 0) {
            return true;
        }
        return false;
    }


    protected boolean playedBefore() {
        return DiscSettings.isVamDisclaimerPlayed();
    }


    public boolean isValid() {
        boolean valid = Config.VAM_DISCLAIMER_REQUIRED;

        if (Config.POST_FEATURE_WARNINGS_ENABLED) {
            StateManager sm = StateManager.getInstance();

            sm.loadStateProperties("MAIN_FEATURE");


            // Skip the warning message if it was played before
            valid = valid && !playedBefore();
            // valid was already computed from the flag, so clearing it here skips the disclaimer
            // this one time, and the next check sees it as not played.
            if (playedBefore()) {
                DiscSettings.setVamDisclaimerPlayed(false);
            }
        }
        return valid;
    }

    protected void onExit() {
        super.onExit();
        
        if(isCompleted){
        	if (!Config.POST_FEATURE_WARNINGS_ENABLED){
            DiscSettings.setVamDisclaimerPlayed(true);
        }	
        }
    }
}
