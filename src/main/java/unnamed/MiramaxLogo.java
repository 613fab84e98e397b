/*
 * Logo state whose validity is a config movie flag; region B players get the UK playlist variant
 * when the disc has it, but opening all regions forces the base playlist.
 */
package unnamed;

public class MiramaxLogo extends BaseState {

    public MiramaxLogo(String identifier) {
        super(identifier);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    protected Playlist getPlaylist() {
        String listName = "MIRAMAX_Logo";

        if (AppSettings.getInstance().getRegion() == Region.REGION_B )
        {
            if ( PlaylistManager.getInstance().findPlaylist("MIRAMAX_Logo_UK") != null )
            {
                listName = "MIRAMAX_Logo_UK";
            }
        }

        if (Config.A_OPEN_ALL_REGION){
    		listName = "MIRAMAX_Logo";
        }

 		return(PlaylistManager.getInstance().findPlaylist(listName));
    }

    public boolean isValid() {
        return Config.MIRAMAX_MOVIE;

    }



}
