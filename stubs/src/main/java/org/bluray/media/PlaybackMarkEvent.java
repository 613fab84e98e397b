/* Stands in for the Blu-ray player's platform (BD-J API); the player is a device and is not rebuilt. */
package org.bluray.media;

import java.util.EventObject;

/** Sent by playback when the presentation time crosses a playlist mark. */
public class PlaybackMarkEvent extends EventObject {
	private final int mark;

	public PlaybackMarkEvent(Object source, int mark) {
		super(source);
		this.mark = mark;
	}

	public int getMark() {
		return mark;
	}
}
