/*
 * Logo state that is valid unless logos are disabled in Config, and picks a US or UK logo playlist
 * by disc type and player region.
 */
package unnamed;

// HeroLogo State Class
public class HeroLogo extends BaseState {

    public HeroLogo(String identifier) {
        super(identifier);
        requiredTitle = RequiredTitles.TITLE_3;
    }

     protected Playlist getPlaylist() {
        String playlistName = "Hero_Logo_";

        // On non-UHD discs the player region decides: region B, or region C when configured like
        // B, gives UK unless all regions are opened, which keeps US.
        if (!Config.IS_UHD_DISC) {

            int region = AppSettings.getInstance().getRegion();
            String countryCode = "US";

            //force multi-region progs to run regionA
            if (!Config.A_OPEN_ALL_REGION){
            if(region == Region.REGION_B || ((region == Region.REGION_C) && Config.REG_C_SAME_AS_REG_B))
	        	countryCode = "UK";
            }

            playlistName += countryCode;
        } else {
        	playlistName += Config.IS_UK_DISC ? "UK" : "US";
        }

        return(PlaylistManager.getInstance().findPlaylist(playlistName));
    }

    public boolean isValid() {
    	if(Config.DISABLE_LOGO)
    		return false;
    	else
    		return true;
    }

}
