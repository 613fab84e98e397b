package unnamed;

/**
 * What the menu remembers about the disc while it runs: which intro states have played, the
 * feature's position, the streams chosen, the resume choices and the registers saved when the
 * disc was inserted. Several names reach one value; each group says which.
 */
public class DiscSettings {

	// Intro and menu flags.
	private static boolean fbiPlayed;
	private static boolean interpolPlayed;
	private static boolean dtsLogoPlayed;
	private static boolean atmosLogoShown;
	private static boolean splashPlayed;
	private static boolean vamDisclaimerPlayed;
	private static boolean vamDisclaimerShown;
	private static boolean natGeoCopyrightShown;
	private static boolean mainFeaturePlayed;
	private static boolean mainFeatureActive;
	private static boolean topMenuPresented;
	private static boolean stateReset;
	private static boolean featureStartFlag;

	/** The feature's position in ns; 0 = start from the beginning. */
	private static long featureTime;

	// Streams and pieces last chosen.
	private static int audioSet;
	private static int subtitleSet;
	private static boolean subtitleFlag;
	private static int acomAudio;
	private static int acomSubtitle;
	private static boolean acomSubtitleFlag;
	private static int vamAudio;
	private static int vamSubtitle;
	private static boolean vamSubtitleFlag;
	private static long vamTime;
	private static boolean vamCompleted;
	private static int vamPlaylistId;
	private static short featurePlaylistId;

	// Disc identity, resume and saved registers.
	private static String discIdHash;
	private static int savedAudioRegister;
	private static int savedSubtitleRegister;
	private static int savedAngleRegister;
	private static int savedTitleRegister;
	private static int savedChapterRegister;
	private static boolean restoreMode;
	private static int forcedTrailerNumber;
	private static boolean resumeLoaded;
	private static boolean resumeChosen;
	private static boolean resumeConfirmed;
	private static boolean resumePending;
	private static boolean resumeActive;
	private static boolean resumePointSaved;
	private static boolean resumeRequested;
	private static int version;
	private static boolean icsEnabled;
	private static boolean scfEnabled;

	public static boolean isFbiPlayed() {
		return fbiPlayed;
	}

	public static void setFbiPlayed(boolean played) {
		fbiPlayed = played;
	}

	public static boolean isInterpolPlayed() {
		return interpolPlayed;
	}

	public static void setInterpolPlayed(boolean played) {
		interpolPlayed = played;
	}

	public static boolean isDtsPlayed() {
		return dtsLogoPlayed;
	}

	public static void setDtsLogoPlayed(boolean played) {
		dtsLogoPlayed = played;
	}

	public static boolean isAtmosLogoShown() {
		return atmosLogoShown;
	}

	public static void setAtmosLogoShown(boolean shown) {
		atmosLogoShown = shown;
	}

	public static boolean isSplashShown() {
		return splashPlayed;
	}

	public static void setSplashPlayed(boolean played) {
		splashPlayed = played;
	}

	public static boolean isVamDisclaimerPlayed() {
		return vamDisclaimerPlayed;
	}

	public static void setVamDisclaimerPlayed(boolean played) {
		vamDisclaimerPlayed = played;
	}

	public static boolean isVamDisclaimerShown() {
		return vamDisclaimerShown;
	}

	public static void setVamDisclaimerShown(boolean shown) {
		vamDisclaimerShown = shown;
	}

	public static boolean isNatGeoCopyrightShown() {
		return natGeoCopyrightShown;
	}

	public static void setNatGeoCopyrightShown(boolean shown) {
		natGeoCopyrightShown = shown;
	}

	public static boolean isMainFeaturePlayed() {
		return mainFeaturePlayed;
	}

	public static void setMainFeaturePlayed(boolean played) {
		mainFeaturePlayed = played;
	}

	public static void setMainFeatureActive(boolean active) {
		mainFeatureActive = active;
	}

	public static void setTopMenuPresented(boolean presented) {
		topMenuPresented = presented;
	}

	/** The default languages are applied until the top menu has been presented once. */
	public static boolean isInitDone() {
		return topMenuPresented;
	}

	public static void setStateReset(boolean reset) {
		stateReset = reset;
	}

	public static void setFeatureStartFlag(boolean flag) {
		featureStartFlag = flag;
	}

	// The feature position, under every name its callers use.

	public static long getMediaTime() {
		return featureTime;
	}

	public static void setMediaTime(long time) {
		featureTime = time;
	}

	public static long getFeatureStartTime() {
		return featureTime;
	}

	public static void setFeatureStartTime(long time) {
		featureTime = time;
	}

	public static long getFeatureResumeTime() {
		return featureTime;
	}

	public static void setFeatureMediaTime(long time) {
		featureTime = time;
	}

	public static long getElapsedTime() {
		return featureTime;
	}

	public static void setTime(long time) {
		featureTime = time;
	}

	/** The feature starts at this time when it is entered next. */
	public static void seekTo(long time) {
		featureTime = time;
	}

	public static void setSavedMediaTime(long time) {
		featureTime = time;
	}

	public static void setSavedPlayTime(long time) {
		featureTime = time;
	}

	// Streams and pieces.

	public static void setAudioSet(int set) {
		audioSet = set;
	}

	public static void setSubtitleSet(int set) {
		subtitleSet = set;
	}

	public static void setSubtitleFlag(boolean flag) {
		subtitleFlag = flag;
	}

	public static void setAcomAudio(int audio) {
		acomAudio = audio;
	}

	public static void setAcomSubtitle(int subtitle) {
		acomSubtitle = subtitle;
	}

	public static void setAcomSubtitleFlag(boolean flag) {
		acomSubtitleFlag = flag;
	}

	public static void setVamAudio(int audio) {
		vamAudio = audio;
	}

	public static void setVamSubtitle(int subtitle) {
		vamSubtitle = subtitle;
	}

	public static void setVamSubtitleFlag(boolean flag) {
		vamSubtitleFlag = flag;
	}

	/** The extra's position; both names reach it. */
	public static void setVamResumeTime(long time) {
		vamTime = time;
	}

	public static void setVamMediaTime(long time) {
		vamTime = time;
	}

	public static void setVamCompleted(boolean completed) {
		vamCompleted = completed;
	}

	public static void setVamPlaylistId(int id) {
		vamPlaylistId = id;
	}

	/** The feature's playlist id; setDiscId(short) is the same. */
	public static void setPlaylistId(short id) {
		featurePlaylistId = id;
	}

	public static void setDiscId(short featurePlaylist) {
		setPlaylistId(featurePlaylist);
	}

	// Disc identity and resume.

	/** Keeps the hash of the disc's id, to tell a new disc from the one last seen. */
	public static void setDiscId(String discId) {
		discIdHash = KeyUtils.hashDiscId(discId);
	}

	public static String getDiscIdHash() {
		return discIdHash;
	}

	public static void setSavedAudioRegister(int value) {
		savedAudioRegister = value;
	}

	public static void setSavedSubtitleRegister(int value) {
		savedSubtitleRegister = value;
	}

	public static void setSavedAngleRegister(int value) {
		savedAngleRegister = value;
	}

	public static void setSavedTitleRegister(int value) {
		savedTitleRegister = value;
	}

	public static void setSavedChapterRegister(int value) {
		savedChapterRegister = value;
	}

	/** The title saved when the disc was inserted. */
	public static short getTitleNumber() {
		return (short) savedTitleRegister;
	}

	public static void setRestoreMode(boolean mode) {
		restoreMode = mode;
	}

	public static int getForcedTrailerNumber() {
		return forcedTrailerNumber;
	}

	public static void setForcedTrailerNumber(int number) {
		forcedTrailerNumber = number;
	}

	public static void setResumeLoaded(boolean loaded) {
		resumeLoaded = loaded;
	}

	public static void setResumeChosen(boolean chosen) {
		resumeChosen = chosen;
	}

	public static void setResumeConfirmed(boolean confirmed) {
		resumeConfirmed = confirmed;
	}

	public static void setResumePending(boolean pending) {
		resumePending = pending;
	}

	public static void setResumeActive(boolean active) {
		resumeActive = active;
	}

	public static void setResumePointSaved(boolean saved) {
		resumePointSaved = saved;
	}

	public static void setResumeRequested(boolean requested) {
		resumeRequested = requested;
	}

	public static void setVersion(int value) {
		version = value;
	}

	public static boolean isIcsEnabled() {
		return icsEnabled;
	}

	public static void setIcsEnabled(boolean enabled) {
		icsEnabled = enabled;
	}

	public static boolean isScfEnabled() {
		return scfEnabled;
	}

	public static void setScfEnabled(boolean enabled) {
		scfEnabled = enabled;
	}

	/** Resume is saved for every disc. */
	public static boolean isResumeEnabled() {
		return true;
	}

	/** Bookmarks are kept in the player's persistent storage, which is always there. */
	public static boolean isStorageAvailable() {
		return true;
	}

	// The disc's version header in the resume file: this disc has no BDID, CPS units or stream
	// count of its own, so all read 0 and round-trip through the file.

	public static int getBdId() {
		return 0;
	}

	public static int getCpsUnitCount() {
		return 0;
	}

	public static int getStreamCount() {
		return 0;
	}

	// Nothing rents the disc, protects it with DRM or keeps a dbox or PiP record: these read empty.

	public static boolean isRentalDisc() {
		return false;
	}

	public static boolean isSingleUse() {
		return false;
	}

	public static boolean isDrmActive() {
		return false;
	}

	public static boolean isDrmVerified() {
		return false;
	}

	public static boolean isDrmLocked() {
		return false;
	}

	public static int getDrmStatus() {
		return 0;
	}

	public static boolean isDboxActive() {
		return false;
	}

	public static int getDboxPlaylistId() {
		return 0;
	}

	public static int getDboxPlayItemId() {
		return 0;
	}

	public static long getDboxMediaTime() {
		return 0;
	}

	public static int getDboxAngleCode() {
		return 0;
	}

	public static int getDboxAudioSet() {
		return 0;
	}

	public static boolean isDboxAudioFlag() {
		return false;
	}

	public static int getDboxAudioEncoding() {
		return 0;
	}

	public static int getDboxSubtitleSet() {
		return 0;
	}

	public static int getDboxAudioStream() {
		return 0;
	}

	public static boolean isDboxSubtitleFlag() {
		return false;
	}

	public static boolean isDboxForcedSubtitles() {
		return false;
	}

	public static boolean isDboxSubtitleAvailable() {
		return false;
	}

	public static int getDboxSubtitleCode() {
		return 0;
	}

	public static boolean isPipActive() {
		return false;
	}

	public static int getPipPlaylistId() {
		return 0;
	}

	public static int getPipWindowId() {
		return 0;
	}

	public static int getPipPalette() {
		return 0;
	}

	public static boolean isPipScaled() {
		return false;
	}

	public static boolean isPipFullScreen() {
		return false;
	}

	public static int getPipPlayItemId() {
		return 0;
	}

	public static long getPipMediaTime() {
		return 0;
	}

	public static int getPipAngleCode() {
		return 0;
	}

	public static int getPipAudioSet() {
		return 0;
	}

	public static boolean isPipAudioFlag() {
		return false;
	}

	public static int getPipAudioEncoding() {
		return 0;
	}

	public static int getPipSubtitleSet() {
		return 0;
	}

	public static int getPipAudioStream() {
		return 0;
	}

	public static boolean isPipSubtitleFlag() {
		return false;
	}

	public static boolean isPipForcedSubtitles() {
		return false;
	}

	public static boolean isPipSubtitleAvailable() {
		return false;
	}

	public static int getPipSubtitleCode() {
		return 0;
	}

	public static boolean isPipVisible() {
		return false;
	}

	public static int getPipScaleInfo() {
		return 0;
	}
}
