package unnamed;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Classifies the underscore-separated tokens of stream names, e.g. "eng_ACOM_DIR_AC3_".
 */
public class StreamClassifier {

	private static final String STREAM_TYPES = "ADLG ACOM ATRI ADES SDLG SCOM STRI APIPCOM";
	private static final String REGIONS = "US UK BP PP LS CS CF PF SM TM CAN DM";
	private static final String COMMENTARY_TYPES = "DIR WRI";
	private static final String AUDIO_CODECS = "AC3 DTS MLP";
	private static final String SUBTITLE_SETTINGS = "NOR TXT SDH";

	private static final StreamClassifier instance = new StreamClassifier();

	private final HashSet streamTypes = tokens(STREAM_TYPES);
	private final HashSet regions = tokens(REGIONS);
	private final HashSet commentaryTypes = tokens(COMMENTARY_TYPES);
	private final HashSet audioCodecs = tokens(AUDIO_CODECS);
	private final HashSet subtitleSettings = tokens(SUBTITLE_SETTINGS);

	public static StreamClassifier getInstance() {
		return instance;
	}

	private static HashSet tokens(String list) {
		return new HashSet(Arrays.asList(list.split(" ")));
	}

	public boolean isStreamType(String token) {
		return streamTypes.contains(token);
	}

	public boolean isLanguageRegion(String token) {
		return regions.contains(token);
	}

	public boolean isRegion(String token) {
		return regions.contains(token);
	}

	public boolean isCommentaryType(String token) {
		return commentaryTypes.contains(token);
	}

	public boolean isAudioCodec(String token) {
		return audioCodecs.contains(token);
	}

	public boolean isSubtitleSetting(String token) {
		return subtitleSettings.contains(token);
	}
}
