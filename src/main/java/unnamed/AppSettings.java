package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * The player's registers: PSRs (player status) read, GPRs (general purpose) read and written.
 * Several callers name the same register differently; each name below says which it reads.
 */
public class AppSettings {

	private static final AppSettings instance = new AppSettings();

	/** PSR 16-18 hold this when no language is set. */
	private static final int NO_LANGUAGE = 0xFFFFFF;

	public static AppSettings getInstance() {
		return instance;
	}

	/** The same registers, for callers that read raw values. */
	public static AppSettings getRegisterSet() {
		return instance;
	}

	public long readRegister(int psr) {
		return psr(psr) & 0xFFFFFFFFL;
	}

	private static int psr(int num) {
		return RegisterAccess.getInstance().getPSR(num);
	}

	// PSR 4: title (0 = top menu, 0xFFFF = first play).

	public int getCurrentTitle() {
		return psr(4);
	}

	public int getTitleNumber() {
		return psr(4);
	}

	public int getTitleRegister() {
		return psr(4);
	}

	/** True while the disc runs its First Play title. */
	public boolean isFirstBoot() {
		return psr(4) == 0xFFFF;
	}

	/** The menu may be called once a disc title (not First Play) runs. */
	public boolean isMenuAllowed() {
		int title = psr(4);
		return title >= 0 && title <= 999;
	}

	// PSR 5: chapter, counted from 1 (0xFFFF = none).

	public int getChapterRegister() {
		return psr(5);
	}

	/** The chapter; counted from 0 when zeroBased (the index of its entry mark pair). */
	public int getChapterNumber(boolean zeroBased) {
		int chapter = psr(5);
		return zeroBased && chapter != 0xFFFF ? chapter - 1 : chapter;
	}

	public int getCurrentChapter(boolean zeroBased) {
		return getChapterNumber(zeroBased);
	}

	public int getCurrentMark(boolean zeroBased) {
		return getChapterNumber(zeroBased);
	}

	/** What a slideshow saves to resume at: its current page. */
	public int getGraphicsState(boolean zeroBased) {
		return getCurrentMark(zeroBased);
	}

	// PSR 3: angle.

	public int getAngleRegister() {
		return psr(3);
	}

	// PSR 1: primary audio stream number.

	public int getAudioRegister() {
		return psr(1) & 0xFF;
	}

	public int getAudioStreamId() {
		return getAudioRegister();
	}

	public int getAudioTrack() {
		return getAudioRegister();
	}

	// PSR 2: subtitle stream number (bits 0-11) and display flag (bit 31).

	public int getSubtitleRegister(boolean withDisplayFlag) {
		return withDisplayFlag ? psr(2) & 0x80000FFF : psr(2) & 0xFFF;
	}

	public int getSubtitleStreamId() {
		return getSubtitleRegister(false);
	}

	public int getSubtitleStreamNumber() {
		return getSubtitleRegister(false);
	}

	public int getSubtitleTrack() {
		return getSubtitleRegister(false);
	}

	public boolean isSubtitleVisible() {
		return (psr(2) & 0x80000000) != 0;
	}

	public boolean isSubtitleOn() {
		return isSubtitleVisible();
	}

	public boolean isSubtitleFlagEnabled() {
		return isSubtitleVisible();
	}

	// PSR 14 bit 31: secondary video (PiP) displayed; PSR 31 bits 16-19: player profile.

	public boolean isPipEnabled() {
		return (psr(14) & 0x80000000) != 0;
	}

	/** Profile 1.1 and later players play secondary video. */
	public boolean isPip11Supported() {
		return ((psr(31) >> 16) & 0xF) != 0;
	}

	/** The parental level in the given PSR (13). */
	public int getParentalLevel(int register) {
		return psr(register);
	}

	// PSR 16-18: languages, ISO 639-2 packed one letter a byte.

	/** The audio language; when unset, its undecodable value only if asked for, else null. */
	public String getAudioLanguage(boolean evenIfUnset) {
		return language(16, evenIfUnset);
	}

	public String getSubtitleLanguage(boolean evenIfUnset) {
		return language(17, evenIfUnset);
	}

	public String getMenuLanguage(boolean evenIfUnset) {
		return language(18, evenIfUnset);
	}

	/** Decodes a packed language code; the unset code gives what an unset PSR reads as. */
	public String getDefaultLanguage(int code) {
		return decode(code, 3);
	}

	private String language(int register, boolean evenIfUnset) {
		int code = psr(register) & 0xFFFFFF;
		if (code == NO_LANGUAGE && !evenIfUnset) {
			return null;
		}
		return decode(code, 3);
	}

	private static String decode(int code, int letters) {
		StringBuffer text = new StringBuffer();
		for (int i = letters - 1; i >= 0; i--) {
			text.append((char) ((code >> (8 * i)) & 0xFF));
		}
		return text.toString();
	}

	// PSR 19: country, ISO 3166 alpha-2 packed one letter a byte (0xFFFF = unset).

	public String getCountryCode() {
		return decode(psr(19), 2).toUpperCase();
	}

	public int getCountryId() {
		return psr(19);
	}

	// PSR 20: region (Region.REGION_A/B/C).

	public int getRegion() {
		return psr(20);
	}

	// GPRs.

	public int getGPR(int register) {
		return RegisterAccess.getInstance().getGPR(register);
	}

	public void setGPR(int register, long value) {
		RegisterAccess.getInstance().setGPR(register, (int) value);
	}

	public void setValue(int register, long value) {
		setGPR(register, value);
	}
}
