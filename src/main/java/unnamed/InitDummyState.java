package unnamed;

import java.util.HashMap;

/**
 * The first state of the graph. It plays nothing: on entry it seeds the default languages, then
 * the graph moves on at once.
 */
public class InitDummyState extends BaseState {

	public InitDummyState(String stateName) {
		super(stateName);
	}

	protected boolean onEntry() {
		updateState(StateManager.getInstance().values);
		return false;
	}

	protected void updateState(HashMap values) {
		PresentationNavigator.initDefaultLanguages();
	}

	protected Playlist getPlaylist() {
		return null;
	}

	public boolean isValid() {
		return true;
	}
}
