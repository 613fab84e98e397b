/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.media;

import javax.media.Control;

/** Marks of the playing playlist; the player implements it. */
public interface PlaybackControl extends Control {
	int ENTRYMARK = 1;

	void addPlaybackControlListener(PlaybackListener listener);

	void removePlaybackControlListener(PlaybackListener listener);

	void skipToMark(int mark);

	boolean skipToNextMark(int type);

	boolean skipToPreviousMark(int type);
}
