package unnamed;

public class ChainedState extends BaseState {

    /**
     * Null when built with the one-argument constructor, in which case the state is always valid.
     */
    private BaseState postState;
    /**
     * Constructor used for states that have no multitrigger dependencies.
     * 
     * @param stateName
     *            The name of the state in question.
     */
    public ChainedState(String stateName) {
        // requiredTitle is not assigned in either constructor.
        super(stateName);
    }

    /**
     * Constructor used for states whose validity follows another state.
     * 
     * @param stateName
     *            The name of the state in question.
     * @param state
     *            The state whose validity decides whether this state is valid.
     */
    public ChainedState(String stateName, BaseState state) {
        super(stateName);
        this.postState = state;        
    }    

    /**
     * Chained states do nothing.
     * 
     * @return false
     */
    protected boolean onEntry() {
        return false;
    }
    
    /**
     * Checks if the following state is valid.
     * 
     * @return true, if there is no following state or it is valid
     */
    public boolean isValid() {
        // Validity is borrowed entirely from the linked state. Its isValid side effects, such as
        // playlist lookups, run here too.
        if (postState != null) {
            return postState.isValid();
        }
        return true;
    }

    /**
     * Chained states do nothing.
     * 
     * @return null
     */
    protected Playlist getPlaylist() {
        // No playlist, matching the false onEntry.
        return null;
    }
}
