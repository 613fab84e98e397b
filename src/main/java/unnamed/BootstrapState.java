package unnamed;

/**
 * <p>
 * Bootstrap state. Has no playlist; only checks whether the bootstrap applies.
 * </p>
 * 
 * 
 */
public class BootstrapState extends BaseState {

    /**
     * Constructor.
     * 
     * @param stateName  the name of this state
     */
    public BootstrapState(String stateName) {
        super(stateName);
        // MAX_TITLE (88) rather than one of the small title constants.
        requiredTitle = RequiredTitles.MAX_TITLE;
    }

    /**
     * Checks if the Bootstrap state should be played or not.
     * 
     * @return true if the state is valid.
     */
    public boolean isValid() {
        // All four conditions are required: not on PC, first boot, a title outside 0..999,
        // and the HAS_BOOTSTRAP config flag.
        if (!Region.isOnPC && AppSettings.getInstance().isFirstBoot() && isFirstPlayTitle() && Config.HAS_BOOTSTRAP) {
            return true;
        }

        return false;
    }

    /**
     * Performs initialization logic for the state.
     * 
     * @return false
     */
    protected boolean onEntry() {

        return false;
    }

    /**
     * Returns the playlist to load.
     * 
     * @return null; no playlist to return for this state.
     */
    protected Playlist getPlaylist() {
        return null;
    }

    /**
     * Determines if the Bootstrap should be presented on this title play.
     * 
     * @return True if and only if the current title is below 0 or above 999.
     */
    private boolean isFirstPlayTitle() {
        // Any title from 0 to 999 suppresses the bootstrap. Titles -1 or 1000 and above enable it.
        return AppSettings.getInstance().getCurrentTitle() < 0 || AppSettings.getInstance().getCurrentTitle() > 999;
    }
}
