/*
 * Always valid state with no playlist whose entry returns true without calling the superclass.
 */
package unnamed;

public class PassThroughState extends BaseState{


    public PassThroughState(String identifier) {
        super(identifier);
    }

    protected boolean onEntry() {
        return true;
    }

    public boolean isValid() {
        return(true);
    }

    protected Playlist getPlaylist() {
        return(null);
    }

}
