/*
 * Holds an audio stream record read from a binary stream, along with a name-based classification
 * override that adds a codec and default values to the base class scan.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.StringTokenizer;

public class AudioStreamInfo extends StreamInfo {

	public String audioCodecType;

	/**
	 * Reads the same five fields in the same order as AudioStream. It does not call
	 * setStreamProperties, so the classification fields stay null after this read.
	 */
	public void unBinarizeThis(DataInputStream input) throws IOException,
			ClassNotFoundException {
		name = input.readUTF();
		tag = input.readUTF();
		number = (short) input.readInt();
		language = input.readUTF();
		sublanguage = input.readUTF();
	}
	
	
	/**
	 * The defaults are the same as AudioStream's: ADLG, DM and AC3, each used only when no token
	 * in the name matched.
	 */
	protected void setStreamProperties(String streamName) {
		super.setStreamProperties(streamName);
		StringTokenizer tokenizer = new StringTokenizer(streamName, "_", false);
		String subToken;
		while(tokenizer.hasMoreTokens()) {
			subToken = tokenizer.nextToken();
			if(StreamClassifier.getInstance().isAudioCodec(subToken)) {
				audioCodecType = subToken;
			}
		}
		
		if(streamType==null) {
			streamType="ADLG";
		}
		if(streamLanguageRegion==null) {
			streamLanguageRegion="DM";
		}
		if(audioCodecType==null) {
			audioCodecType="AC3";
		}
	}

}
