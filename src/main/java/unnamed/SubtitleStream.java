/*
 * Reads a subtitle stream record and classifies it from its underscore-separated name. It adds a
 * subtitle setting token and a forced-only flag to the base class scan, with defaults where
 * nothing matched. Both the two-argument constructor and the binary read finish by calling
 * setStreamProperties.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * SubtitleStream extends StreamInfo and adds subtitle
 * specific properties
 * 
 *
 */
public class SubtitleStream extends StreamInfo {

	public boolean has_forced_pgevent;
	public boolean all_forced_pgevent;
	public String type;

	/**
	 * Subtitle setting token found in the stream name
	 */
	public String subtitleStreamSetting;
	
	/**
	 * Is this a subtitle intended for forced subtitles only,
	 * i.e. the name contains a 'FOR' token
	 *  
	 */
	public boolean isForcedOnly;
	
	public SubtitleStream(String name, String language) {
		this.name=name;
		this.language=language;
		setStreamProperties(name);
	}
	public void unBinarizeThis(DataInputStream input) throws IOException,
			ClassNotFoundException {
		name = input.readUTF();
		tag = input.readUTF();
		number = (short) input.readInt();
		// The flags are stored as text. Only "true", in any letter case, gives true; any other
		// string gives false.
		String flag = input.readUTF();
		has_forced_pgevent = flag.equalsIgnoreCase("true");
		flag = input.readUTF();
		all_forced_pgevent = flag.equalsIgnoreCase("true");
		type = input.readUTF();
		language = input.readUTF();
		sublanguage = input.readUTF();
		setStreamProperties(name);
	}

	public SubtitleStream() {

	}
	
	/**
	 * The base scan runs first. In this second scan, a token accepted as a subtitle setting is not
	 * also checked against FOR, and with several settings the last one wins.
	 */
	protected void setStreamProperties(String streamName) {
		super.setStreamProperties(streamName);
		StringTokenizer tokenizer = new StringTokenizer(streamName, "_", false);
		String subToken;
		while(tokenizer.hasMoreTokens()) {
			subToken = tokenizer.nextToken();
			if(StreamClassifier.getInstance().isSubtitleSetting(subToken)) {
				subtitleStreamSetting=subToken;
			} else if("FOR".equals(subToken) ) {
				isForcedOnly = true;
			}
		}		
		
		// Each default applies only when nothing matched: SDLG for type, DM for region and NOR for
		// setting.
		if(streamType==null) {
			streamType="SDLG";
		}
		if(streamLanguageRegion==null) {
			streamLanguageRegion="DM";
		}
		if(subtitleStreamSetting==null) {
			subtitleStreamSetting="NOR";
		}
	}
	
}
