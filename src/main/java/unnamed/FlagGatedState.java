/*
 * State with no playlist that is valid only once the resume store reports it is loaded.
 */
package unnamed;

public class FlagGatedState extends BaseState {

    public FlagGatedState(String identifier) {
        super(identifier);
        this.requiredTitle = RequiredTitles.TITLE_3;
    }

    protected boolean onEntry() {
        return false;
    }

    protected Playlist getPlaylist() {
        return null;
    }

    public boolean isValid(){
            // Each validity check made while loaded also raises the state-reset flag in
            // DiscSettings.
            if (ResumeStore.isLoaded()){
                DiscSettings.setStateReset(true);
            }
        return ResumeStore.isLoaded();
    }

}
