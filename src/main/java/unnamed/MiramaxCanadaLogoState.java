package unnamed;

/**
 * this logo is only for Canada.
 */
public class MiramaxCanadaLogoState extends BaseState {

    /**
     * @param stateName  the name of this state
     */
    public MiramaxCanadaLogoState(String stateName) {
        super(stateName);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    /**
     * Gets the current playlist.
     * 
     * @return the current playlist.
     */
    protected Playlist getPlaylist() {
    	return PlaylistManager.getInstance().findPlaylist("MIRAMAX_Logo_Canada");
    }

	 /**
	  * Valid on the MIRAMAX_MOVIE flag alone, without checking that the Canada playlist exists.
	  * getPlaylist may still return null.
	  */
	 public boolean isValid() {	           
         if(Config.MIRAMAX_MOVIE){
        	 return true;
          } 
	 return false;
    }
}
