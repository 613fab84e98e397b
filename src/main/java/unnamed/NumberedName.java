/*
 * Holds a number and a name read from a binary stream: a four-byte int narrowed to short, then a
 * UTF string.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class NumberedName implements Binarizable {

	public short number;
	public String name;
	
	public void unBinarizeThis(DataInputStream input) throws IOException, ClassNotFoundException {
		number = (short)input.readInt();
		name = input.readUTF();
	}
	
}
