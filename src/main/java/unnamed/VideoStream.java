/*
 * Reads a video stream record from a binary stream and turns its aspect ratio and dynamic range
 * strings into the is43 and isHDR flags.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

public class VideoStream implements Binarizable {

	public String name;
	public String tag;
	public short number;
	public byte application_type;
	public short videowidth;
	public short videoheight;
	
	// video props
	
	public boolean is43=false;
	public boolean isHDR=false; 
	
 
	public void unBinarizeThis(DataInputStream input) throws IOException, ClassNotFoundException {
		name = input.readUTF();
		tag = input.readUTF();
		number = (short)input.readInt();
		application_type = (byte)input.readInt();
		videowidth = (short)input.readInt();
		videoheight = (short)input.readInt();
		
		String aspectRatio=input.readUTF();
		String dynamicRange=input.readUTF();
		
		// Setting video props
		if("AR_43".equals(aspectRatio)) {
			// Only the exact string "AR_43" sets is43; every other value leaves it false.
			is43=true;
		}

		// Setting video props
		if("SDR".equals(dynamicRange)) {
			// SDR gives false, while HDR and SDR_2020 both give true. Any other string leaves
			// isHDR at its current value, which starts as false.
			isHDR=false;
		}else if("HDR".equals(dynamicRange)) {
			isHDR=true;
		}else if("SDR_2020".equals(dynamicRange)) {
			Log.log("dynamic_range property is set to SDR_2020. Treating as HDR.", 50);
			isHDR=true;
		}
 	}
}
