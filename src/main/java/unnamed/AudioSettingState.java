/*
 * Fills the four audio category keys of values with the current audio stream's name, records one
 * region for all four categories, enables this state, then syncs the audio codec.
 */
package unnamed;

import java.util.HashMap;

public class AudioSettingState extends InitDummyState {

    /**
     * Constructor, uses superclass
     */
    public AudioSettingState(String identifier) {
        super(identifier);
    }

	protected void updateState(HashMap values){
        super.updateState(values);

        StreamInfo audio = getCurrentAudioStream(this);

        if (audio != null) {
           	values.put("ADLG",audio.name);
            values.put("ACOM",audio.name);
            values.put("ATRI",audio.name);
            values.put("ADES",audio.name);

            // Starts from the StateManager default region for this name; only a "zho" stream
            // overrides it below, e.g. a region C player on a disc with no SM stream gets TM, and
            // any other region with no TM but a CAN stream gets CAN.
            String defaultRegion = StateManager.getInstance().getDefaultRegion(audio.name);

            if ("zho".equalsIgnoreCase(audio.name)) {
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

            // Enabling happens only when a current audio stream was found.
            StateManager.getInstance().setStateEnabled(stateName, true);
        }

        // Runs even when no audio stream was found; any exception is swallowed so the log line
        // below is still reached.
        try {
            PresentationNavigator.syncAudioCodec();
        }
        catch (Exception e) {
        	
        }
        Log.log("end of init 2",50);

    }

}
