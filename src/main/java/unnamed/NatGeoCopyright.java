package unnamed;

public class NatGeoCopyright extends BaseState {

    /**
     * Constructor, uses superclass
     */
    public NatGeoCopyright(String identifier) {
        super(identifier);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    /**
     * This state is only acceptable when the main feature has completed or is starting from the
     * beginning, and the NatGeoCopyright movie has not yet been played.
     */
    public boolean isValid() {
        if ((!StateManager.getInstance().getState("MAIN_FEATURE").isCompleted() && !isFeatureStartingFromBeginning()) || playedBefore()) {
            return(false);
        } else {
            return(true);
        }
    }

    protected boolean isFeatureStartingFromBeginning()
    {
        if (DiscSettings.getMediaTime() == 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    protected boolean playedBefore()
    {
        return(DiscSettings.isNatGeoCopyrightShown());
    }

    protected Playlist getPlaylist()
    {
        return(PlaylistManager.getInstance().findPlaylist("NatGeo Copyright"));
    }

    protected void onExit() {
        super.onExit();
        DiscSettings.setNatGeoCopyrightShown(true);
        // Media time is cleared to 0, but the shown flag keeps isValid false for later checks.
        DiscSettings.setMediaTime(0);
    }

}
