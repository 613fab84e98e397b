/*
 * Top menu state, always valid, with a 3D or default menu playlist. Entry starts at mark 1 once
 * the splash has been shown, and exit records the splash as shown. Until DiscSettings reports
 * initialisation done, audio and subtitle setting first seed defaults through the main feature
 * state; afterwards they go straight to the superclass.
 */
package unnamed;

import java.util.HashMap;

public class TopMenu extends BaseState {

	public TopMenu(String identifier) {
        super(identifier);
        // Uses title 0 rather than a RequiredTitles constant.
        requiredTitle = 0;
    }

    public boolean isValid() {
        return true;
    }


    /**
     * Override superclass method to look up the TOP_MENU playlist
     */
    protected Playlist getPlaylist() {

        return(PlaylistManager.getInstance().findPlaylist(getPLName()));
    }

    protected String getPLName()
    {
        String playlistName;

        // The 3D name is used only when 3D is allowed and the disc has that playlist; otherwise
        // the default name.
        if (Config.CAN_PLAY_3D && PlaylistManager.getInstance().findPlaylist(Config.TOPMENU_NAME_3D) != null)
        {
        	playlistName = Config.TOPMENU_NAME_3D;
        }
        else
        {
        	playlistName = Config.TOPMENU_NAME_DEFAULT;
        }

        return playlistName;
    }

    public static boolean audioSilent = false;

    /**
      * Overrides method in superclass to play splash screen for first time, but skip it next time
      */
    protected boolean onEntry() {

        // Same 3D test as getPLName; any Throwable from releasing 3D support is ignored so entry
        // still sets the start mark.
        if (Config.CAN_PLAY_3D && PlaylistManager.getInstance().findPlaylist(Config.TOPMENU_NAME_3D) != null)
        {
        	try {
				ThreeDSupport.getInstance().onRelease();
			} catch (Throwable e) {
			}
        }

        if(isSplashPlayed()) {
             startMark = 1;
        } else {
            startMark = 0;
        }

        return(true);

    }

    protected boolean isSplashPlayed()
    {
        return(DiscSettings.isSplashShown());
    }

    /**
     * When the top menu exits the splash is marked as played
     */
    protected void onExit() {
        // Set the play once flag
        DiscSettings.setSplashPlayed(true);
    }

    public void setAudio(HashMap prop)
    {
		// Before initialisation, default languages are set, the main feature's audio is applied
		// with false as the second argument, and the codec is synced, ignoring exceptions.
		if (! DiscSettings.isInitDone())
        {


	        PresentationNavigator.initDefaultLanguages();


            MainFeature mainFeature = (MainFeature)StateManager.getInstance().getState("MAIN_FEATURE");
            mainFeature.setAudioOnly( prop,false);


            try {
                PresentationNavigator.syncAudioCodec();
            }
            catch (Exception e) {
            }
        }
		// Runs in both cases, so the superclass always gets the properties.
		super.setAudio(prop);
	}





    public void setSubtitle(HashMap bpis){
        // Before initialisation the language goes to the main feature and the superclass is
        // skipped entirely.
        if(! DiscSettings.isInitDone()) {
            PresentationNavigator.applySubtitleLanguage(bpis, (MainFeature)StateManager.getInstance().getState("MAIN_FEATURE"), false);

            // With subtitles off, the subtitle setting becomes TXT
            if (!StateManager.getInstance().getSubtitleFlag()){
                StateManager.getInstance().putValue("subSetting","TXT");
            }
            return;
        } else {
            super.setSubtitle(bpis);
        }
    }

     /**
      * Init-time audio setup keyed on the main feature's current stream language rather than its
      * name; skipped when MAIN_FEATURE is missing, always ending in super.setAudio.
      */
     public void setAudio_old(HashMap bpis){

         if(! DiscSettings.isInitDone()) {
            MainFeature state = (MainFeature)StateManager.getInstance().getState("MAIN_FEATURE");
             if (state != null) {
                 StreamInfo audio = getCurrentAudioStream(state);

                 bpis.put("ADLG",audio.language);
                 bpis.put("ACOM",audio.language);
                 bpis.put("ATRI",audio.language);
                 bpis.put("ADES",audio.language);

                 String defaultRegion = StateManager.getInstance().getDefaultRegion(audio.language);

                 // For "zho", a region C player prefers SM then TM; other regions prefer TM, then
                 // CAN, then SM.
                 if ("zho".equalsIgnoreCase(audio.language)) {
                     if (AppSettings.getInstance().getRegion() == Region.REGION_C) {
                         // Simplified Mandarin
                         if (hasAudioStreamWithRegion("zho", "SM")) {
                             defaultRegion = "SM";
                         } else {
                             defaultRegion = "TM";
                         }
                     } else {
                         // Traditional Mandarin
                         if (hasAudioStreamWithRegion("zho", "TM")) {
                             defaultRegion = "TM";
                         } else if (hasAudioStreamWithRegion("zho", "CAN")) {
                             defaultRegion = "CAN";
                         } else {
                             defaultRegion = "SM";
                         }
                     }
                 }

                 StateManager.getInstance().putAudioRegion("ADLG",defaultRegion);
                 StateManager.getInstance().putAudioRegion("ACOM",defaultRegion);
                 StateManager.getInstance().putAudioRegion("ATRI",defaultRegion);
                 StateManager.getInstance().putAudioRegion("ADES",defaultRegion);

                 // Enables the main feature state, not the top menu.
                 StateManager.getInstance().setStateEnabled(state.getStateName(), true);
                 try {
                     PresentationNavigator.syncAudioCodec();
                 }
                 catch (Exception e) {
                 }
                 Log.log("end of init 2",50);
             }

         }
        super.setAudio(bpis);
    }

    protected void onPresented()
    {
    	// Records in DiscSettings that the top menu has been presented.
    	DiscSettings.setTopMenuPresented(true);
    }
}
