package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * The DUB_CARD state presents the appropriate alternate audio cards based on audio language selection, skipping if no alternate audio is available.
 * </p>
 *  
 */
public class DubCardState extends BaseState {

	/** The playlist to present. */
	Playlist playlist;

	private ArrayList streamProperties;

	private HashMap streamPropertiesMap;

	/**
	 * Constructor.
	 * 
	 * @param stateName
	 *            The name of this state
	 */
	public DubCardState(String stateName) {
		super(stateName);
		requiredTitle = RequiredTitles.TITLE_1;
		streamProperties = new ArrayList();
		streamPropertiesMap = new HashMap();
	}

	/**
	 * Gets the dub card playlist for the current audio language. On resume or
	 * dub card the language comes from the stored audio setting, otherwise from
	 * the main feature's current audio stream. If no playlist exists for the
	 * language, the language with the state manager's suffix is tried.
	 * 
	 * @return the playlist to present.
	 */
	protected Playlist getPlaylist() {		
	    // The language source depends on which state is current, not on this state's own name.
	    String stateName = StateManager.getInstance().getCurrentState().getStateName();
	    
	    String audioSettingLang;		
	    
	    if(StateNames.RESUME.equals(stateName) || StateNames.DUB_CARD.equals(stateName)){	    
	        // Two lookups: the value of "audioSetting" is itself a key, and the language is read
	        // from that key.
	        audioSettingLang = (String) StateManager.getInstance().getValue((String) StateManager.getInstance().getValue("audioSetting"));
		} else {			
		    // Otherwise the language comes from the main feature's current audio stream.
		    audioSettingLang = StateManager.getInstance().getState(StateNames.MAIN_FEATURE).getCurrentAudioStreamObject().language;
		}		

		// Language "xx" first tries "Dub_xx", then "Dub_xx_" plus the suffix.
		playlist = PlaylistManager.getInstance().findPlaylist("Dub_" + audioSettingLang);

		if (playlist == null) {
		    String suffix = StateManager.getInstance().getAudioRegion();
			String autoDubSuffix = audioSettingLang + "_" + suffix;
			playlist = PlaylistManager.getInstance().findPlaylist("Dub_" + autoDubSuffix);
		}

		return playlist;
	}

	/**
	 * Simple check for playlist availability.
	 * 
	 * @return true if the playlist is not null
	 */
	public boolean isValid() {	           
        // Calls getPlaylist, so each validity check redoes the lookup and overwrites the playlist
        // field.
        if (getPlaylist() != null) {
	        return true;
        } 
		return false;
	}
}
