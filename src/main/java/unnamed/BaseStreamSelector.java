package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Chooses audio and subtitle streams from the selection keys held in the state manager's value
 * store. The state manager delegates its stream calls to the one selector the graph adds.
 */
public abstract class BaseStreamSelector {

	public abstract void applyAudioSelection(HashMap lastState, String streamName);

	public abstract void applySubtitleSelection(HashMap lastState, String streamName);

	public abstract void restoreBackupState(HashMap lastState);

	public abstract String getLanguageRegionCode(String lang);

	public abstract AudioStream findBestAudioStream(ArrayList currentStreamList, HashMap lastState);

	public abstract SubtitleStream findMatchingSubtitleStream(ArrayList currentStreamList, boolean externalSelection, HashMap lastState);
}
