package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A playlist mark. type is "entry-mark" or "link-mark"; time_seconds is on the play item IN/OUT
 * time base.
 */
public class PlayMark implements Binarizable {

	public int number;
	public String type;
	public float time_seconds;

	/**
	 * Reads the number as an int, the type, then the time as a float.
	 */
	public void unBinarizeThis(DataInputStream input) throws IOException {
		number = input.readInt();
		type = input.readUTF();
		time_seconds = input.readFloat();
	}
}
