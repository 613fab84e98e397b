package unnamed;

public class LegacyDisclaimer extends BaseState {

    /**
     * Constructor, uses superclass
     */
    public LegacyDisclaimer(String identifier) {
        super(identifier);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    /**
     * This state is acceptable when the legacy disclaimer is switched on in this disc's configuration,
     * the VAM piece name starts with "SF_Legacy_" and the disclaimer has not yet been played.
     * Once this disclaimer has been played, the PresentationNavigator will be advised.
     */
    public boolean isValid() {
    	// The piece name is read fresh from StateManager on every check. A null name makes the
    	// state invalid.
    	String vamPieceName = (String)StateManager.getInstance().getStateValue("vamPieceName");

    	if ( Config.HAS_LEGACY_DISCLAIMER && vamPieceName!=null && vamPieceName.startsWith("SF_Legacy_") && !playedBefore()){
	        return(true);
	    }
	    else {
	        return(false);
	    }
    }

    protected boolean playedBefore()
    {
        // This is a static flag, so every instance shares the played status.
        return(PresentationNavigator.legacyDisclaimerShown);
    }

    protected Playlist getPlaylist()
    {
        return(PlaylistManager.getInstance().findPlaylist("Legacy_Disclaimer"));
    }

    /**
     * Setting the flag on exit makes isValid false from then on, so the disclaimer plays at most
     * once while the flag stays set.
     */
    protected void onExit() {
        super.onExit();
        PresentationNavigator.legacyDisclaimerShown = true;
    }

}
