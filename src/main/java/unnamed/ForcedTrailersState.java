package unnamed;

import java.util.HashMap;

/**
 * This class represents a group of forced trailers.
 */
public class ForcedTrailersState extends BaseState {

    /** Set once the first trailer has been presented. */
    boolean presented = false;

    /** The index of the current trailer. */
    int currTrailerIndex = 0;

    /** The Map of forced trailer playlists */
    HashMap forcedTrailersMap = new HashMap();

    /**
     * Instantiates a new forced trailers state.
     * 
     * @param stateName
     *            the state name
     */
    public ForcedTrailersState(String stateName) {
        super(stateName);

        // Must run before any isValid or getPlaylist call, since it fills the map and then resets
        // the index.
        getAllPlaylists();

        if (Config.NAT_GEO_MOVIE) {
            // Both branches assign TITLE_3.
            requiredTitle = RequiredTitles.TITLE_3;
        } else {
            requiredTitle = RequiredTitles.TITLE_3;
        }

    }

    /**
     * Is the state able to be played.
     * 
     * @return true if the state can be presented
     */
    public boolean isValid() {
        // Valid while unplayed trailers remain. It becomes false once onExit has advanced past the
        // last one.
        if (forcedTrailersMap.size() > 0 && currTrailerIndex < forcedTrailersMap.size()) {
            return true;
        }
        return false;
    }

    /**
     * Get the playlist for this state.
     * 
     * @return the playlist to play
     */
    protected Playlist getPlaylist() {
        // Integer keys from 0. An index past the end looks up the string "null".
        return PlaylistManager.getInstance().findPlaylist(forcedTrailersMap.get(new Integer(currTrailerIndex))
                + "");
    }

    /**
     * Collects the names of all forced trailer playlists into the map.
     */
    protected void getAllPlaylists() {
        // Probes consecutive names from 0 and stops at the first missing one. If _0, _1 and _3
        // exist, only two trailers are found.
        Playlist playlist = PlaylistManager.getInstance().findPlaylist("SF_ForcedTrailers_"+ currTrailerIndex);

        while (playlist != null) {

            forcedTrailersMap.put(new Integer(currTrailerIndex),
                    "SF_ForcedTrailers_" + currTrailerIndex);
            Log.log("playlist---------" + forcedTrailersMap.get(new Integer(currTrailerIndex)),
                    50);

            playlist = PlaylistManager.getInstance().findPlaylist(
                    "SF_ForcedTrailers_" + (++currTrailerIndex));
        }

        // The counter was used for probing, so it is reset before playback starts at the first
        // trailer.
        currTrailerIndex = 0;

    }

    /**
     * Advances to the next trailer.
     */
    protected void onExit() {
        // Every exit advances to the next trailer. Only getAllPlaylists resets the index, so
        // played trailers are not repeated.
        currTrailerIndex++;
    }

    /**
     * On entry.
     * 
     * @return false when all trailers have been presented
     */
    protected boolean onEntry() {
        // Returns false once every trailer has been passed.
        if (currTrailerIndex == forcedTrailersMap.size()) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Sets the audio after initializing the default languages.
     * 
     * @param values
     *            the stored stream choices
     */
    public void setAudio(HashMap values) {
        // Default languages are set up before the base class applies the stream.
        PresentationNavigator.initDefaultLanguages();
        super.setAudio(values);
    }

    /**
     * Sets the subtitle.
     * 
     * @param values
     *            the stored stream choices
     */
    public void setSubtitle(HashMap values) {
        // Does not call super.setSubtitle. The default logic replaces it completely.
        PresentationNavigator.applySubtitleLanguageDefault(values, this);
    }

    /**
     * Legacy audio setup that copies the current audio language to the audio settings.
     * 
     * @param values
     *            the stored stream choices
     */
    public void setAudio_old(HashMap values) {

        // Only run on the first iteration of the forced trailers playlist
        if (!presented) {

            // Runs only before the first onPresented, so later trailers keep the language chosen
            // here.
            StreamInfo audioStream = getCurrentAudioStream(this);
            StateManager stateManager = StateManager.getInstance();

            if (audioStream != null) {
                // set languages to same as movie
                stateManager.set("ADLG", audioStream.language);
                stateManager.set("ACOM", audioStream.language);
                stateManager.set("ATRI", audioStream.language);
                stateManager.set("ADES", audioStream.language);

                // get region for language
                String region = StateManager.getInstance().getDefaultRegion(audioStream.language);

                // take care of regions for chinese
                if ("zho".equalsIgnoreCase(audioStream.language)) {
                    if (AppSettings.getInstance().getRegion() == Region.REGION_C) {
                        // prefer SM, otherwise TM
                        if (hasAudioStreamWithRegion("zho", "SM")) {
                            region = "SM";
                        } else {
                            region = "TM";
                        }
                    } else {
                        // prefer TM, then CAN, otherwise SM
                        if (hasAudioStreamWithRegion("zho", "TM")) {
                            region = "TM";
                        } else if (hasAudioStreamWithRegion("zho", "CAN")) {
                            region = "CAN";
                        } else {
                            region = "SM";
                        }
                    }
                }

                // copy the region appropriate audio to the audio settings which
                // will
                // be used during playback
                StateManager.getInstance().putAudioRegion("ADLG", region);
                StateManager.getInstance().putAudioRegion("ACOM", region);
                StateManager.getInstance().putAudioRegion("ATRI", region);
                StateManager.getInstance().putAudioRegion("ADES", region);

                stateManager.setStateEnabled(stateName, true);
            }

            try {
                // Codec sync failures are swallowed, so super.setAudio still runs.
                PresentationNavigator.syncAudioCodec();
            } catch (Exception e) {

            }
            Log.log("end of init 2", 50);
        }
        super.setAudio(values);
    }

    /**
     * On presented.
     */
    protected void onPresented() {
        // Set before the base handler, so the flag is already true during super.onPresented.
        presented = true;
        super.onPresented();
    }
}
