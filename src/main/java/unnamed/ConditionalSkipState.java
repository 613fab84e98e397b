/*
 * Always valid state with no playlist whose entry loads the resume store's saved state and returns
 * false without calling the superclass.
 */
package unnamed;

public class ConditionalSkipState extends BaseState {

    public ConditionalSkipState(String identifier) {
        super(identifier);
        this.requiredTitle = RequiredTitles.TITLE_3;
    }

    protected boolean onEntry() {
        ResumeStore.loadState();
        return false;
    }

    protected Playlist getPlaylist() {
        return null;
    }

    public boolean isValid(){
        return true;
    }

}
