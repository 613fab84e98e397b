/*
 * Reads a video stream record from a binary stream, keeping the aspect ratio as raw text.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class VideoStreamInfo implements Binarizable {

	public String name;
	public String tag;
	public short number;
	public short videowidth;
	public short videoheight;
	public String aspectratio;

	public void unBinarizeThis(DataInputStream input) throws IOException,
			ClassNotFoundException {
		name = input.readUTF();
		tag = input.readUTF();
		// The number, width and height are each stored as four-byte ints and narrowed to short.
		number = (short) input.readInt();
		videowidth = (short) input.readInt();
		videoheight = (short) input.readInt();
		aspectratio = input.readUTF();
	}

}
