/*
 * Reads a playlist record from a binary stream: header fields, then a count-prefixed list of play
 * items, then a count-prefixed list of marks. Each nested record consumes its own bytes from the
 * same stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayList implements Binarizable {

	public String name;
	public String tag;
	public short id;
	public String presentation;
	public float framerate;
	public float duration;
	
	public PlayItem[] PlayItem;
	public PlayMark[] Mark;
	
	public PlayList() {
		
	}


	/**
	 * Returns this, so a caller can create, read and use the playlist in one expression.
	 */
	public PlayList unBinarizeThis(DataInputStream input) throws IOException, ClassNotFoundException {
		name = input.readUTF();
		tag = input.readUTF();
		id = (short)input.readInt();
		presentation = input.readUTF();
		framerate = input.readFloat();
		duration = input.readFloat();
		int count = input.readInt();
		PlayItem = new PlayItem[count]; 
		for(int i=0;i<count;i++) {
			PlayItem item = new PlayItem();
			item.unBinarizeThis(input);
			PlayItem[i] = item;
		}
		// The mark count is read only after every play item's bytes have been consumed, because
		// the two lists sit back to back in the stream.
		count = input.readInt();
		Mark = new PlayMark[count];
		for(int i=0;i<count;i++) {
			PlayMark mark = new PlayMark();
			mark.unBinarizeThis(input);
			Mark[i] = mark;
		}
		
		return this;
	}
	
	
	
	
}
