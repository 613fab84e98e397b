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
	 * Reads the header fields, then a counted list of play items, then a counted list of marks,
	 * always in that order. Returns this so the call can be chained.
	 */
	public PlayList unBinarizeThis(DataInputStream input) throws IOException, ClassNotFoundException {
		name = input.readUTF();
		tag = input.readUTF();
		id = (short)input.readInt();
		presentation = input.readUTF();
		framerate = input.readFloat();
		duration = input.readFloat();
		int p2_count = input.readInt();
		PlayItem = new PlayItem[p2_count]; 
		for(int i=0;i<p2_count;i++) {
			PlayItem pI = new PlayItem();
			pI.unBinarizeThis(input);
			PlayItem[i] = pI;
		}
		p2_count = input.readInt();
		Mark = new PlayMark[p2_count];
		for(int i=0;i<p2_count;i++) {
			PlayMark pM = new PlayMark();
			pM.unBinarizeThis(input);
			Mark[i] = pM;
		}
		
		return this;
	}
	
	
	
	
}
