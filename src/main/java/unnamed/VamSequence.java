/*
 * Plays a VAM piece named by the "vamPieceName" state property, or walks a numbered chain of
 * "SF_also_from_lge_N" playlists. currIndex and plCount track the position in that chain. onEntry
 * sets them from the playlist name, onExit advances or resets them, and getPreferredNextState
 * returns "VAM" to enter this state again until the chain ends. Audio changes on "SF_DS_" and
 * "SF_ES_" pieces store a YES/NO commentary choice, which checkVAMCommentary turns into stream
 * overrides on the next entry.
 */
package unnamed;

/**
 * This class represents the state for VAM playback.
 */
public class VamSequence extends BaseState {
	/**
	 * -1 when no chain is active; otherwise the numeric suffix of the current chain playlist.
	 */
	int currIndex = -1;
	/**
	 * Highest chain index found by getPlaylistsCount, or -1.
	 */
	int plCount = -1;

	public VamSequence(String name) {
		super(name);
		persistPlayerChanges = false;
		requiredTitle = RequiredTitles.TITLE_2;
	}

	protected boolean onEntry() {
		BlurayController.hookControlOn = false;
		PlaybackMenuBase.lastStateIsVAM = true;
		StateManager sm = StateManager.getInstance();
		String vamName = (String) sm.getProperty("vamPieceName");

		checkVAMCommentary(vamName);
	
		// Type 2 states may carry a start mark to seek to
		if(getType() == 2)
		{
			// A stored mark string is parsed and then removed, so it applies to one entry only.
			// Values above 255 leave startMark unchanged.
			Object o = sm.getProperty("_VAM_START_MARK_");
			if (o instanceof String) {
				int markNumber;
				String mark = (String) o;
				markNumber = Integer.parseInt(mark);
				
				sm.removeProperty("_VAM_START_MARK_");//clear it
				
				if (markNumber <= 255) {
					startMark = markNumber;
				}
			} else {
				// With no stored mark string, playback starts from mark 0.
				this.startMark = 0;
			}
		}
		else if (vamName != null && vamName.startsWith("SF_also_from_lge")) {
			startMark = 0;
			// Only the last character of the name is read as the index, so "SF_also_from_lge_2"
			// gives 2.
			String playlistName = getPlaylist().getName();
			char idxChar = playlistName.charAt(playlistName.length() - 1);
			// Index 0 starts a chain. The count is fetched whenever the previous index was 0 or
			// -1.
			if(Character.getNumericValue(idxChar) == 0) {
				currIndex = 0;
			}
			int previousIndex = currIndex;
			currIndex = Character.getNumericValue(idxChar);
			//grab the count of playlists, if not set
			if(previousIndex <= 0)
				plCount = getPlaylistsCount();
		}
		else
		{			
			// Any other piece is outside a chain.
			currIndex = -1;
			plCount = -1;
		}

		// Each entry clears the stored resume time and completed flag; onExit sets them again.
		DiscSettings.setVamResumeTime(0L);
		DiscSettings.setVamCompleted(false);

		return super.onEntry();
	}

	private void checkVAMCommentary(String vamName) {
		StateManager sm = StateManager.getInstance();

		Object dsCommentarySetting = sm.getProperty("DS_COMM_STATE_SETTING");
		Object esCommentarySetting = sm.getProperty("ES_COMM_STATE_SETTING");

		// For these pieces a stored YES selects "ACOM" audio, "SCOM" subtitles and the "NOR"
		// setting. NO or an unset value selects dialogue streams and drops the subtitle setting
		// override. Any other value adds nothing but still allows state overrides.
		if (vamName != null && vamName.startsWith("SF_DS_")) {
			if ("YES".equals(dsCommentarySetting)) {
				addStateSpecificStreamOverride("audioSetting",
						"ACOM");
				addStateSpecificStreamOverride("subType",
						"SCOM");
				addStateSpecificStreamOverride("subSetting",
						"NOR");
				isAllowingStateOverride = true;
			} else if ("NO".equals(dsCommentarySetting)
					|| dsCommentarySetting == null) {
				addStateSpecificStreamOverride("audioSetting",
						"ADLG");
				addStateSpecificStreamOverride("subType",
						"SDLG");
				removeStateSpecificStreamOverride("subSetting");
			}

			isAllowingStateOverride = true;
			return;

		} else if (vamName != null && vamName.startsWith("SF_ES_")) {
			if ("YES".equals(esCommentarySetting)) {
				addStateSpecificStreamOverride("audioSetting",
						"ACOM");
				addStateSpecificStreamOverride("subType",
						"SCOM");
				addStateSpecificStreamOverride("subSetting",
						"NOR");
				isAllowingStateOverride = true;
			} else if ("NO".equals(esCommentarySetting)
					|| esCommentarySetting == null) {
				addStateSpecificStreamOverride("audioSetting",
						"ADLG");
				addStateSpecificStreamOverride("subType",
						"SDLG");
				removeStateSpecificStreamOverride("subSetting");
			}
			isAllowingStateOverride = true;
			return;

		} else {
			// Pieces that are neither DS nor ES turn state overrides off.
			isAllowingStateOverride = false;
			return;
		}

	}

	/**
	 * Counts consecutive chain playlists starting from _0 and returns the highest index that
	 * exists. For example, with _0 to _3 present, the count reaches 4 when _4 is missing and 3 is
	 * returned. If the first lookup, made with currIndex, finds nothing, -1 is returned.
	 */
	protected int getPlaylistsCount() {
		int currCount = 0;
		Playlist pl = PlaylistManager.getInstance().getPlaylistByName("SF_also_from_lge_" + currIndex);
		while(pl != null) 
		{
			currCount++;
			pl = PlaylistManager.getInstance().getPlaylistByName("SF_also_from_lge_" + currCount);
		}
		currCount--;
		return currCount;
	}

	public boolean isValid() {
		return true;
	}

	protected Playlist getPlaylist() {
		// Inside a chain, vamPieceName is rewritten to the current chain playlist, so later
		// readers of the property see that playlist.
		if (currIndex > -1) {
			StateManager.getInstance().setProperty("vamPieceName",
					"SF_also_from_lge_" + currIndex);
			return PlaylistManager.getInstance().getPlaylistByName("SF_also_from_lge_" + currIndex);
		} else {
			return PlaylistManager.getInstance().getPlaylistByName(
					(String) StateManager.getInstance().getProperty("vamPieceName"));
		}
	}

	protected void onPresented() {
		// Saves the playing playlist's id, narrowed to a short.
		DiscSettings.setVamPlaylistId((short) getPlaylist().getId());
	}

	protected void onExit() {
		// Reset video plane coordinates if necessary
	    if(  getPlaylist() != null &&
		     getPlaylist().getTrackIndex() == 0 && 				// Track index must be 0
		     VideoPlaneManager.getInstance().getPending() 	// Check if we have a pending reset
		  )
	    {
		   // A pending video plane reset is applied only on track index 0, then cleared so it runs
		   // once.
		   VideoPlaneManager.getInstance().applyPendingReset();
		   VideoPlaneManager.getInstance().setPending(false);
		}
		
		// A completed piece clears the resume time. An interrupted one saves the current media
		// time and leaves the chain by resetting both counters.
		if (isCompleted) {
			DiscSettings.setVamResumeTime(0L);
			DiscSettings.setVamCompleted(true);
		} else {
			DiscSettings.setVamResumeTime(StateManager.getInstance().getCurrentState().getPlaylistMediaTime());
			
			currIndex = -1;
			plCount = -1;
		}
		if(getType() == 2) {
			StateManager.getInstance().setProperty("_VAM_START_MARK_", null);
			startMark = 0;
		}
		// Reaching the last index ends the chain; otherwise the index moves on for the next entry.
		// For example, with plCount 3, exiting index 1 gives 2, and exiting index 3 resets both to
		// -1.
		if(currIndex == plCount) {//its over, cleanup and go home
			currIndex = -1;
			plCount = -1;
		}
		else if(currIndex != -1)
		{
			currIndex++;
		}
	}

	protected void onSubtitleChanged(int subtitle) {
		// Saves the state's subtitleSet field rather than the argument.
		DiscSettings.setVamSubtitle(subtitleSet);
	}

	protected void onSubtitleFlagChanged(boolean flag) {
		// The argument is replaced by the StateManager's current subtitle flag before it is saved.
		flag = StateManager.getInstance().getSubtitleFlag();
		DiscSettings.setVamSubtitleFlag(flag);
	}

	protected void onPrimaryAudioChanged(int audio) {
		DiscSettings.setVamAudio((byte) this.audioSet);

		StateManager sm = StateManager.getInstance();
		String vamName = (String) sm.getProperty("vamPieceName");

		// "ACOM" stores YES and any other stream type stores NO, after this state's overrides are
		// removed. checkVAMCommentary reads the value on the next entry.
		if (vamName != null && vamName.startsWith("SF_DS_")) {
			// save the commentary state as YES or NO;
			if (getCurrentAudioStreamObject() != null) {
				String streamType = getCurrentAudioStreamObject().streamType;
				removeStateOverrides();

				if (streamType.equals("ACOM")) {
					StateManager.getInstance().setProperty("DS_COMM_STATE_SETTING", "YES");
				} else {
					StateManager.getInstance().setProperty("DS_COMM_STATE_SETTING", "NO");
				}
			}
		} else if (vamName != null && vamName.startsWith("SF_ES_")) {
			if (getCurrentAudioStreamObject() != null) {
				String streamType = getCurrentAudioStreamObject().streamType;
				removeStateOverrides();

				if (streamType.equals("ACOM")) {
					StateManager.getInstance().setProperty("ES_COMM_STATE_SETTING", "YES");
				} else {
					StateManager.getInstance().setProperty("ES_COMM_STATE_SETTING", "NO");
				}
			}
		}
	}

	public String getPreferredNextState() {
		// Return custom next state in case there are jumps of VAM elements
		if ((currIndex>-1) && (currIndex < plCount)) {
			// Stays in VAM while the chain index is below the count; otherwise returns to the
			// state stored under "previousState".
			return "VAM";// in case there is still a sequence of playlists to go
			// through
		} else {
			return (String) StateManager.getInstance().getProperty("previousState");
		}
	}
}
