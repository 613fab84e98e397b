/*
 * Valid only while the resume store reports loaded; it has no playlist, changes no settings, and
 * its entry returns false.
 */
package unnamed;

public class GatedState extends BaseState{


	public GatedState(String identifier) {
        super(identifier);
        requiredTitle = RequiredTitles.TITLE_3;
    }

    protected boolean onEntry() {
        return false;
    }

    protected Playlist getPlaylist() {
        return null;
    }

    public boolean isValid() {
       return ResumeStore.isLoaded();
    }

}
