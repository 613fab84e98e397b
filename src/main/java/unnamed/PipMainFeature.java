/*
 * Picture-in-picture variant of the main feature, valid only when the player supports PiP profile
 * 1.1 and Config enables PiP; it always leads to MAIN_MENU next.
 */
package unnamed;

public class PipMainFeature extends MainFeature {

	/**
	 * Static, so shared by every instance and resettable through setPlayedOnce.
	 */
	protected static boolean playedOnce = false;

	public PipMainFeature(String identifier) {
		super(identifier);
	}

	public boolean isValid() {
		return projectSupportsPIP();
	}

	public static boolean projectSupportsPIP()
	{
        if (AppSettings.getInstance().isPip11Supported() && Config.HAS_PIP)
        {
        	return true;
        }
        else
        {
        	return false;
        }
	}

	protected Playlist getPlaylist()
	{
        return PlaylistManager.getInstance().findPlaylist("FPL_MainFeature_PIP");
	}

    /**
     * Replaces MainFeature's entry entirely, so no chapter start mark is read here.
     */
    protected boolean onEntry()
    {
        switchPiP(true);

        // The first entry starts from the beginning and only sets the flag; later entries resume
        // from the media time stored in DiscSettings.
        if ( playedOnce ){
            long mediaTimeNext = DiscSettings.getMediaTime();
            StateManager.getInstance().putValue("mediaTime",new Long(mediaTimeNext));
        }
        else
        {
            playedOnce = true;
        }

        DiscSettings.setFeatureStartFlag(true);
        return(true);
    }

    /**
     * Empty override, so presenting this feature neither marks the main feature played nor records
     * its playlist id.
     */
    protected void onPresented() {
        //do nothing
    }


    private void switchPiP (boolean showPiP){
        if (showPiP) {
            MediaPlayer.getInstance().playPiPStream(1);
        } else {
            MediaPlayer.getInstance().hidePiP();
        }
    }

    public String getPreferredNextState()
    {
        return "MAIN_MENU";
    }

    public static boolean isPlayedOnce() {
        return playedOnce;
    }

    public static void setPlayedOnce(boolean played)
    {
        playedOnce = played;
    }
}
