package unnamed;

import java.util.HashMap;
import java.util.List;

public class MainFeature extends BaseState {
	/**
	 * True when the current entry supplied a "startMark". It is recomputed on every entry.
	 */
	private boolean chapterJump = false;
    protected String plName;
    /**
     * Loaded lazily from the first play item and first angle of the playlist. It stays null when
     * none are found.
     */
    private AudioStream[] audioStreams; 

    public MainFeature(String identifier) {
        super(identifier);
        requiredTitle = RequiredTitles.TITLE_1;
    }

    /**
     * The name is built in order: the default name, then "_B" only on region B when that playlist
     * exists, then a PiP profile suffix. For example, "X" on region B with PiP 1.1 gives
     * "X_B_Profile1.1".
     */
    protected void initPLName()
   	{
        plName = Config.FEATURE_NAME_DEFAULT;
        
       	if (Region.REGION_B == AppSettings.getInstance().getRegion())
       	{
       		if( PlaylistManager.getInstance().findPlaylist(plName + "_B") != null )
       			plName = plName + "_B";
       	}
       	
       	// The PiP suffix is appended without checking that the resulting playlist exists.
       	if (Config.HAS_PIP)
           	{
       		if (AppSettings.getInstance().isPip11Supported()) 
       		{
       			plName = plName + "_Profile1.1";
       		} 
       		else 
       		{
       			plName = plName + "_Profile1";
       		}
       	}
   	}
    
     /**
      * Rewrites the subtitle fields in values from the audio language and subFlag, then applies
      * them. MediaPlayer is touched only when MAIN_FEATURE is the current state.
      */
     public void setSubtitle(HashMap values){

         boolean stateActive = false;
         if(StateManager.getInstance().getCurrentState().getStateName().equals("MAIN_FEATURE")){
             stateActive = true;
         }

             String subtitleLanguage = StateManager.getInstance().getSubtitleLanguage();
             // English audio with subtitles off switches the setting to TXT before the subtitle
             // stream is chosen.
             if (StateManager.getInstance().getAudioLanguage().equals("eng") && "false".equals(values.get("subFlag"))) {
                 values.put("subSetting","TXT");
             }
             setSubtitleOnly(values,subtitleLanguage, stateActive);
             // The foreign-movie rules run after selection. With English audio, TXT becomes NOR
             // and subtitles go off. With non-English audio and subtitles off, TXT is forced and
             // subtitles go on.
             if ( Config.FOREIGN_MOVIE && "TXT".equals(values.get("subSetting")) ) {
                 if ( StateManager.getInstance().getAudioLanguage().equals("eng")) {
                     values.put("subSetting","NOR");
                     values.put("subFlag","false");
                 }
             } else {
                 if ( Config.FOREIGN_MOVIE && !"TXT".equals(values.get("subSetting")) && (("false".equals(values.get("subFlag")))) ) {
                     if (!StateManager.getInstance().getAudioLanguage().equals("eng")) {
                         values.put("subSetting","TXT");
                         values.put("subFlag","true");
                     }
                 }

             }

             if (Config.HAS_FOREIGN_COMM_SUBS) {
                 // The stream is looked up before the condition, and its language is read only by
                 // the final hasSubType test.
                 StreamInfo streamInfo = getSubtitleStreamObject(values, (String)values.get("SCOM"));

                 /* Foreign commentary subtitle logic. If commentary audio stream set to
                  * English AND disc language set to something other than English AND
                  * foreign subtitles are set on AND the commentary subtitles
                  * are set to match the disc language AND the disc has commentary
                  * of the disc language, then use the commentary subtitles.
                  * Otherwise use dialogue subtitles.
                  */
                 if ("ACOM".equals(values.get("audioSetting")) &&
                         "eng".equals(values.get("ACOM")) &&
                         !subtitleLanguage.equals("eng") &&
                         "true".equals(values.get("subFlag")) &&
                         subtitleLanguage.equals(values.get("SCOM")) &&
                         hasSubType("SCOM", streamInfo.language)) {
                         values.put("subType","SCOM");
                 } else {
                     values.put("subType","SDLG");
                 }
             }
             if(stateActive) {
                 boolean subFlag = StateManager.getInstance().getSubtitleFlag();
                 MediaPlayer.getInstance().setSubtitleFlag(subFlag);
             }
    }

    /**
     * Runs the same selection as setSubtitle without rewriting the language or flag. It always
     * returns true.
     */
    public boolean updateSubtitlesSelection(HashMap values)
    {
        boolean stateActive = false;
        if(StateManager.getInstance().getCurrentState().getStateName().equals("MAIN_FEATURE")){
            stateActive = true;
        }
        String subtitleLanguage = StateManager.getInstance().getSubtitleLanguage();
        setSubtitleOnly(values, subtitleLanguage, stateActive);
        if (stateActive) {
            boolean subFlag = StateManager.getInstance().getSubtitleFlag();
            MediaPlayer.getInstance().setSubtitleFlag(subFlag);
        }
        return true;
    }

    public String getMainFeaturePLName() 
    {
    	// The name is built on first call and then cached. Region or PiP changes are ignored while
    	// plName stays set.
    	if (plName == null)
    	{
            initPLName();
    	}
        return plName;
    }

    protected Playlist getPlaylist() {
        // Looks up the name held by PresentationNavigator, not plName.
        return PlaylistManager.getInstance().findPlaylist(PresentationNavigator.getMainFeatureName());
    }

    public boolean isValid() {
        return true;
    }

    /**
     * Static, so another state can switch the check off for one entry. onEntry sets it back to
     * true.
     */
    protected static boolean mainFeaturePlayedCheckRequired = true;

    public static void setMainFeaturePlayedCheckRequired(boolean on)
    {
    	mainFeaturePlayedCheckRequired = on;
    }
    /**
     * Overrides superclass
     * Resumes from the stored media time where applicable
     */
    protected boolean onEntry() {

        // Must run first, because it consumes "startMark" and sets chapterJump, which decides
        // whether to resume.
        setChapterPoint();

        boolean resumeMedia = !chapterJump; // A chapter jump never resumes

        if (mainFeaturePlayedCheckRequired)
        {
	        // Resuming also needs a previous play, unless the check was switched off for this
	        // entry.
	        resumeMedia = resumeMedia && isFeaturePlayed();
        }

        if (resumeMedia) {
            long mediaTimeNext = getMainFeatureMediaTime();
            // For example, a stored media time of 90000 is put under "mediaTime" as a Long before
            // super.onEntry runs.
            StateManager.getInstance().putValue("mediaTime",new Long(mediaTimeNext));

        }

        DiscSettings.setFeatureStartFlag(false);

        /** always reset this flag so the played check applies again on the next entry
         */
        setMainFeaturePlayedCheckRequired(true);
        return(super.onEntry());
    }

    protected boolean isFeaturePlayed()
    {
        return(DiscSettings.isMainFeaturePlayed());
    }

    protected long getMainFeatureMediaTime()
    {
        return(DiscSettings.getMediaTime());
    }

    /**
     * Check whether the entry to the main feature is requesting a particular chapter point
     */
    private void setChapterPoint() {

        // removeValue consumes the mark, so it applies to this entry only. A value that is not an
        // Integer throws ClassCastException.
        Object startMarkObj = StateManager.getInstance().removeValue("startMark");
        if (startMarkObj != null) {
            Integer mark = (Integer)startMarkObj;
            startMark = mark.intValue();
            chapterJump = true;
        } else {
            startMark = 0;
            chapterJump = false;
        }
    }


    /**
     * Overrides superclass - does nothing
     */
    protected void onMarkReached(int mark) {

    }


    /**
     * Override onPresented to set flag indicating that feature has been presented in the DiscSettings object
     */
    protected void onPresented() {
        // Marking the feature played allows later entries to resume. getPlaylist must return
        // non-null here.
        setFeaturePlayed();
        // The playlist id is narrowed to a short before it is stored.
        DiscSettings.setPlaylistId((short)getPlaylist().getId());

    }

    protected void setFeaturePlayed() {
        DiscSettings.setMainFeaturePlayed(true);
    }

    protected void onExit() {
        // If the movie completed we don't want to store how far it got, just set it to the beginning
        if (isCompleted) {
            DiscSettings.setMediaTime(0);
        } else {
            DiscSettings.setMediaTime(mediaTime);
        }
    }

    protected void onSubtitleChanged(int subtitle) {
        // Saves the subtitle set. The ACOM copy is kept only while subType is "ACOM".
        DiscSettings.setSubtitleSet(subtitleSet);
        if("ACOM".equals(StateManager.getInstance().getStateValue("subType"))) {
            DiscSettings.setAcomSubtitle(subtitle);
        }
    }

    protected void onSubtitleFlagChanged(boolean flag){
        DiscSettings.setSubtitleFlag(StateManager.getInstance().getSubtitleFlag());
        if("ACOM".equals(StateManager.getInstance().getStateValue("subType"))) {
            DiscSettings.setAcomSubtitleFlag(flag);
        }
    }

    protected void onPrimaryAudioChanged(int audio) {
        DiscSettings.setAudioSet((byte)audioSet);
        if("ACOM".equals(StateManager.getInstance().getStateValue("subType"))) {
            DiscSettings.setAcomAudio((byte)audio);
        }

        // Both lookups match by stream number. Leaving a commentary (ACOM) stream saves the new
        // stream's name as the state key.
        StreamInfo newAudioInfo = getAudioStreamFromNumber(audio);
        StreamInfo oldAudioInfo = getAudioStreamFromNumber(audioSet);
        if ((newAudioInfo != null) && (oldAudioInfo != null)) {
            if ("ACOM".equals(oldAudioInfo.streamType)) {
                PresentationNavigator.setSavedStateKey(newAudioInfo.name);
            }
        }
    }

    /**
     * Linear search by stream number. Returns null when no stream matches.
     */
    private AudioStream getAudioStreamFromNumber(int number) {

        // Find the audio stream streamInfo structure with the given stream number
        if (audioStreams == null) {
            // We lazy load the audio streams so that we avoid hitting the playlist
            // unless we need to.
            audioStreams = getAudioStreamsOnDisc();
        }
        for (int i = 0; audioStreams != null && i < audioStreams.length; i++) {
            if (audioStreams[i].number == number) {
                return audioStreams[i];
            }
        }

        return null;

    }

    /**
     * Reads only the first play item and its first angle. Returns null rather than an empty array
     * when nothing is found.
     */
    private AudioStream[] getAudioStreamsOnDisc(){

        Playlist playlist = getPlaylist();
        if (playlist != null ) {

            PlayList playlistPlayList = playlist.getPlayList();
            if (playlistPlayList != null) {
                PlayItem[] playItems = playlistPlayList.PlayItem;
                if (playItems!=null && playItems.length>0) {
                    PlayItem playItem = playItems[0];
                    if (playItem != null) {
                        AngleStreams [] angles = playItem.Angle;
                        if(angles!=null && angles.length>0) {
                            AngleStreams angle = angles[0];
                            if (angle != null) {
                                AudioStream[] audStreams = angle.PrimaryAudioStream;
                                if (audStreams != null && audStreams.length > 0) {
                                    return audStreams;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public void stop(){
        // The pending video plane reset is applied before the superclass stops.
        VideoPlaneManager.getInstance().applyPendingReset();
        super.stop();
    }

   public String getPreferredNextState(){
        // After a completed movie the next state is POST_FEATURE_DUMMY. Otherwise null, meaning no
        // preference.
        if (PresentationNavigator.isMovieCompleted()) {
            return("POST_FEATURE_DUMMY");
        } else {
            return null;
        }
    }
    
    public boolean hasSubType(String subType, String language){
    	// True when at least one subtitle stream has both the given type and the given language.
    	List streams = checkSubsLanguage(language, checkSubsType(subType));
        if (streams.size() > 0) {
            return true;
        }
        return(false);
    }

    /**
     * Narrows the subtitle streams by type, then language, then the SREG region, then subSetting.
     * Returns null when the playlist is missing or has no subtitle streams.
     */
    public SubtitleStream getSubtitleStreamObject(HashMap values, String language) {
        String subType = (String)values.get("subType");
        Playlist pl = getPlaylist();
        if ( pl != null && pl.getSubtitleStreams().length > 0){
        List streamsMatchType = checkSubsType(subType);
        // When no SCOM streams exist, the search falls back to SDLG.
        if (streamsMatchType.size() == 0 && "SCOM".equals(subType)) {
            // We are searching for commentary subs but have not found any so fall back to standard subs
            subType = "SDLG";
            streamsMatchType = checkSubsType(subType);
        }
    
        //check the requested language
        List streamsMatchLang = checkSubsLanguage(language, streamsMatchType);
        if (streamsMatchLang.size() > 0){
        	
        	//check sub region
        	List streamsMatchRegion = null;
        	String subReg = (String)StateManager.getInstance().getStateValue("SREG");
        	streamsMatchRegion =  checkSubsRegionLanguage(subReg, streamsMatchLang);
            // With no region match, the default stream is returned. defaultSubtitles is 1-based,
            // so a value of 1 gives index 0.
            if (streamsMatchRegion.size() == 0) {
                // No match, return the default subtitle stream
                return pl.getSubtitleStreams()[defaultSubtitles - 1];
            }
        	else if (streamsMatchRegion.size() == 1) {
        		return (SubtitleStream) streamsMatchRegion.get(0);
            } else {
            	streamsMatchLang = streamsMatchRegion;
            }

            // We have a short list - check whether we need forced subtitles
            List streamsMatchSetting = checkSubsStreamSetting((String)values.get("subSetting"), streamsMatchLang);
            // A stream matching subSetting is preferred. Otherwise the first stream in the
            // shortlist is used.
            if (streamsMatchSetting.size() > 0) {
                return ((SubtitleStream)streamsMatchSetting.get(0));
            }
            
            return ((SubtitleStream)streamsMatchLang.get(0));
        } 
        else 
        {
            // No match, return the default subtitle stream
            return pl.getSubtitleStreams()[defaultSubtitles - 1];
        }
        }
        return null;
    }

    public AudioStream[] getAvailableAudioStreamInfos(){
        if (audioStreams == null) {
            // We lazy load the audio streams so that we avoid hitting the playlist
            // unless we need to.
            audioStreams = getAudioStreamsOnDisc();
        }
        return audioStreams;
    }

}
