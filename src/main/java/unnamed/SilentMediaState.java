/*
 * Audio-setting state that reports its media as always started, returns false on entry, and on
 * exit only removes "previousState" without calling the superclass.
 */
package unnamed;

public class SilentMediaState extends AudioSettingState {

    public SilentMediaState(String identifier) {
        super(identifier);
    }

    protected boolean onEntry(){
        return(false);
    }

    public boolean isStateMediaStarted() {
        return(true);
    }

    protected void onExit(){
        StateManager.getInstance().removeValue("previousState");
    }

}
