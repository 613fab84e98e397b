/*
 * Reads an audio stream record from a binary stream and classifies it from its
 * underscore-separated name. The base class fills stream type, language region and commentary type
 * from the name. This class then adds the audio codec and puts in defaults wherever no token in
 * the name matched.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Audio stream extends StreamInfo adding the audio codec setting
 * 
 *
 */
public class AudioStream extends StreamInfo {

	public String audioCodecType;

	/**
	 * Fields must be read in exactly this order to stay aligned with the stream. The number is
	 * stored as a four-byte int and narrowed to short. Classification runs last, because it
	 * depends on the name just read.
	 */
	public void unBinarizeThis(DataInputStream input) throws IOException,
			ClassNotFoundException {
		name = input.readUTF();
		tag = input.readUTF();
		number = (short) input.readInt();
		language = input.readUTF();
		sublanguage = input.readUTF();
		setStreamProperties(name);
	}

	public AudioStream() {

	}
	public AudioStream(String name, String language) {
		this.name=name;
		this.language=language;
		setStreamProperties(name);
	}		
	
	/**
	 * Setting AudioStream specific properties
	 * @param streamName
	 */
	protected void setStreamProperties(String streamName) {
		// The base scan runs first, so the null checks below only see what it failed to set. In
		// the codec scan, if two tokens both count as codecs, the later one wins.
		super.setStreamProperties(streamName);
		StringTokenizer tokenizer = new StringTokenizer(streamName, "_", false);
		String subToken;
		while(tokenizer.hasMoreTokens()) {
			subToken = tokenizer.nextToken();
			if(StreamClassifier.getInstance().isAudioCodec(subToken)) {
				audioCodecType = subToken;
			}
		}
		
		// Each default applies only when nothing in the name matched. So a name with no recognised
		// tokens ends up with ADLG, DM and AC3.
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
