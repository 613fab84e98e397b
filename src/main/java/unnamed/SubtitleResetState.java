/*
 * Audio-setting state whose entry restarts the resume store, raises the state-reset flag, resets
 * the state AppContext reports as current and switches player subtitles off before the superclass
 * entry.
 */
package unnamed;

public class SubtitleResetState extends AudioSettingState {

	public SubtitleResetState(String identifier) {
        super(identifier);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    protected boolean onEntry() {
        ResumeStore.restartState();
        DiscSettings.setStateReset(true);
        BaseState currentState =  StateManager.getInstance().getState(AppContext.getCurrentState().getStateName());
        currentState.resetState();
        MediaPlayer.getInstance().setSubtitleFlag(false);
        return super.onEntry();

    }
    
    protected boolean getDefaultSubtitleFlag()
    {
    	return false;
    }

}
