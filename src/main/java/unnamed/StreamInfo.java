package unnamed;

import java.util.StringTokenizer;

/**
 * StreamInfo is the base class for audio and subtitle streams
 * 
 */
public class StreamInfo implements Binarizable {

	
	public String name;
	public String tag;
	public short number;
	public String language;
	public String sublanguage;

	/*** 
	 * Classification
	 */

	public String streamType;
	public String streamLanguageRegion;

	/**
	 * Left null when no commentary token is found. The subclasses give it no default.
	 */
	public String commentaryType;
	
	/**
	 * To be overridden in child classes
	 */
	protected void setStreamProperties(String name) {
		// setting stream properties if they are found in the name
		
		StringTokenizer tokenizer = new StringTokenizer(name, "_", false);
		String subToken;
		// Tokens are split on underscores. Each token sets at most one field, checked as type,
		// then region, then commentary, and a later match overwrites an earlier one.
		while(tokenizer.hasMoreTokens()) {
			subToken = tokenizer.nextToken();
			if(StreamClassifier.getInstance().isStreamType(subToken)) {
				streamType=subToken;
			} else if(StreamClassifier.getInstance().isLanguageRegion(subToken)) {
				streamLanguageRegion=subToken;
			} else if(StreamClassifier.getInstance().isCommentaryType(subToken)) {
				commentaryType=subToken;
			}
		}
	}
	
}
