/*
 * Error state whose isValid returns true when the player region does not suit the disc; the
 * generic error playlist is chosen when either of two config flags is set.
 */
package unnamed;

public class RegionCheck extends BaseState {

	public RegionCheck(String identifier) {
		super(identifier);
        requiredTitle = RequiredTitles.TITLE_3;
	}

	protected Playlist getPlaylist() {
        Playlist pl = PlaylistManager.getInstance().findPlaylist("Error Region Code");
        if ( Config.E1_MOVIE || Config.ALLIANCE_MOVIE ) {
        	pl = PlaylistManager.getInstance().findPlaylist("Error Region Code Generic");
        }

        return(pl);
	}

    public boolean isValid()
    {
    	Log.log("Check Region",50);

    	boolean showError = false;
    	int currentRegion = 0;

    	if (Config.REGION_CHECK_REQUIRED && !Config.IS_UHD_DISC) {

	        currentRegion = AppSettings.getInstance().getRegion();
	        // A UK disc configured with C like B rejects only region A; otherwise it needs region
	        // B, e.g. a region C player errors there. Non-UK discs need region A.
	        if (Config.IS_UK_DISC) {
	            if (Config.REG_C_SAME_AS_REG_B) {
	                if (currentRegion == Region.REGION_A) {
	                    showError = true;
	                }
	            } else{
	            	if (currentRegion != Region.REGION_B){
	                    showError = true;
	                }
	            }
	        } else {
	            if (currentRegion != Region.REGION_A)
	                showError = true;
	        }
    	}
        // Opening all regions suppresses the error even when the check ran.
        if (Config.A_OPEN_ALL_REGION){
    		showError = false;
    	}
        return showError;
    }



}
