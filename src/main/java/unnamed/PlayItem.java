/*
 * Reads one play item from a binary stream: its tag, id, in and out times in seconds, still mode,
 * and then its nested angle stream records.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class PlayItem implements Binarizable {

	public String tag;
	public short id;
	public float IN_time_seconds;
	public float OUT_time_seconds;
	public int still_mode;
	
	public AngleStreams[] Angle;
	
	public PlayItem() {
	}
	
	public void unBinarizeThis(DataInputStream input) throws IOException, ClassNotFoundException {
		tag = input.readUTF();
		id = (short)input.readInt();
		IN_time_seconds = input.readFloat();
		OUT_time_seconds = input.readFloat();
		still_mode = input.readInt();
		// The count prefix says how many angle records follow directly in the stream. A negative
		// count makes the array allocation throw NegativeArraySizeException.
		int count = input.readInt();
		Angle = new AngleStreams[count];
		for(int i=0; i<count;i++) {
			AngleStreams angleObj = new AngleStreams();
			angleObj.unBinarizeThis(input);
			Angle[i]=angleObj;
		}
	}
	
}
