/*
 * Error state whose playlist is the parental-level error; isValid returns true exactly when that
 * error applies.
 */
package unnamed;

public class ParentalCheck extends BaseState {

    /**
     * Constructor, uses superclass
     */
    public ParentalCheck(String identifier) {
        super(identifier);
    }

    /**
     * Override superclass method to look up the Parental playlist
     */
    protected Playlist getPlaylist() {
        return(PlaylistManager.getInstance().findPlaylist("Error Parental Level"));
    }

    public boolean isValid()
    {
        Log.log("Check Parental ",50);

    	boolean parental = false;

        if (!Config.IS_UHD_DISC) {
	        // All must hold: non-UHD disc, region A player, country US, CA or country id 0xFFFF,
	        // and the check enabled in Config.
	        if (AppSettings.getInstance().getRegion() == Region.REGION_A &&
	        	("US".equals(AppSettings.getInstance().getCountryCode()) ||"CA".equals(AppSettings.getInstance().getCountryCode()) || AppSettings.getInstance().getCountryId() == 0xFFFF) &&
	            Config.PARENTAL_CHECK_REQUIRED)
	        {
	             // The player's level must be below the configured threshold, e.g. a threshold of
	             // 10 with a reported level of 6 gives true.
	             if (AppSettings.getInstance().getParentalLevel(13) < Config.PARENTAL_TO_CHECK_FOR)
	             {
	                 parental = true;
	             }

	        }
        }
        return(parental);
    }
}
