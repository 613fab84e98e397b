package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Represents the content of the disc index file.
 * 
 */

public class DiscIndex implements Binarizable {

	public String name;

	public int bluprintVersionMajor = 0;
	public int bluprintVersionMinor = 0;
	public int bluprintVersionPatch = 0;

	public Disc[] Disc;

	/**
	 * There is one playlist map per disc. plMap holds the merge of all of them.
	 */
	public java.util.HashMap[] DiscPls;
	public java.util.HashMap plMap = new HashMap();
	/**
	 * Shared instance. loadProject and clearOldInfo replace it with a new object rather than
	 * changing it.
	 */
	public static DiscIndex objFromBin = new DiscIndex();
	// Maps disk id to disc index
	public java.util.HashMap discIDsIndex = new HashMap();



	/**
	 * Unbinarizes a disc index object from a DataInputStream
	 */
	public void unBinarizeThis(DataInputStream input)
			throws IOException, ClassNotFoundException {
		name = input.readUTF();
		// The count is read as an int and narrowed to a byte, so only values up to 127 keep their
		// value. For example, 200 becomes -56.
		byte discCount = (byte) input.readInt();

		/**
		 * Start unbinarizing involving Disc processing.
		 */
		if (discCount > 1) {
			// More than one disc takes the episode path, which may set aside a trailing common
			// disc. Zero or one disc takes the feature path.
			loadEpisodeDisc(input, discCount);
		} else {
		loadFeatureDisc(input, discCount);
		}
		
		// the version numbers are only present if enough data remains
		if (input.available() >= 12) {
			// Three ints need 12 bytes. With fewer bytes left, all versions stay 0.
			bluprintVersionMajor = input.readInt();
			bluprintVersionMinor = input.readInt();
			bluprintVersionPatch = input.readInt();
		}
	}

	/**
	 * Reads the discs of a feature index. 
	 */
	private void loadFeatureDisc(DataInputStream input, byte discCount) throws IOException,
			ClassNotFoundException {
		Disc = new Disc[discCount];
		DiscPls = new java.util.HashMap[discCount];
		for (int i = 0; i < discCount; i++) {
			java.util.HashMap playlists = new java.util.HashMap();
			Disc disc = new Disc();
			// Each disc fills its own map, which is also merged into plMap. A key present on
			// several discs keeps the last disc's value in plMap.
			disc.unBinarizeThis(input,playlists);
			plMap.putAll(playlists);
			Disc[i] = disc;
			DiscPls[i] = playlists;
		}
	}

	/**
	 * Reads every disc. If the last one has id -1 and the name DISC Common, it is left out of Disc
	 * and its playlist map is merged into every other disc's map. plMap still holds the common
	 * disc's entries.
	 */
	private void loadEpisodeDisc(DataInputStream input, byte discCount) throws IOException,
			ClassNotFoundException {
		java.util.ArrayList discs = new java.util.ArrayList();
		java.util.ArrayList discPls = new java.util.ArrayList();
		for (byte i = 0; i < discCount; i++) {
			java.util.HashMap playlists = new java.util.HashMap();
			Disc disc = new Disc();
			disc.unBinarizeThis(input,playlists);
			plMap.putAll(playlists);
			discs.add(disc);
			discPls.add(playlists);
		}
		int keptDiscCount = discCount;
		java.util.HashMap commonPlaylists = new java.util.HashMap();
		if (discCount > 1) {
			// common
			Disc lastDisc = (Disc) discs.get(discs.size() - 1);
			if (lastDisc.id.equals("-1") && lastDisc.name.equals("DISC Common")) {
				keptDiscCount--;
				commonPlaylists = (java.util.HashMap) discPls
						.remove(discCount - 1);
			}
		}
		Disc = new Disc[keptDiscCount];
		DiscPls = new java.util.HashMap[keptDiscCount];
		for (int i = 0; i < keptDiscCount; i++) {
			Disc[i] = (Disc) discs.get(i);
			DiscPls[i] = (java.util.HashMap) discPls.get(i);
			// Common entries are added after the disc's own entries, so they replace any entry
			// with the same key.
			DiscPls[i].putAll(commonPlaylists);
		}
		
		discs.clear();
		discs = null;
		discPls.clear();
		discPls = null;
		commonPlaylists.clear();
		commonPlaylists = null;
	}

	/**
	 * Populates the shared DiscIndex object from the given file
	 */
	public static void loadProject(String projectPath) {
		byte[] binaryFile = null;
		try {
			Log.log("trying to load the project", 50);
			binaryFile = getBytesFromFile(new File(projectPath));
		} catch (IOException e) {
			Log.log("IO Exception " + e, 50);
			// handle exception
			e.printStackTrace();
			return;
		}
		try {
			// The shared instance is replaced before parsing. A failed read leaves it as it was, and
			// a failed parse leaves it partly filled.
			objFromBin = new DiscIndex();
			DataInputStream in = new DataInputStream(
					new ByteArrayInputStream(binaryFile));
			objFromBin.unBinarizeThis(in);
			in.close();
		} catch (Exception e) {
			Log.log("ERR: read file byte[]: " + e, 50);
			Log.log("ERR: read file byte[]: " + e);
		}

		Log.log("Unbinarized everything", 50);
		Log.log("Unbinarized everything");
	}

	/**
	 * Loops because read may return fewer bytes than asked for. It stops at end of stream, and a
	 * short total raises IOException.
	 */
	public static byte[] getBytesFromFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);
		// Get the size of the file
		long length = file.length();
		// Create the byte array to hold the data
		byte[] bytes = new byte[(int) length];
		// Read in the bytes
		int offset = 0;
		int numRead = 0;
		while (offset < bytes.length
				&& (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
		}
		// Ensure all the bytes have been read in
		if (offset < bytes.length) {
			Log.log("Could not completely read file", 50);
			throw new IOException("Could not completely read file "
					+ file.getName());
		}

		// Close the input stream and return bytes
		is.close();


		return bytes;
	}



	/**
	 * Discards the loaded data by installing an empty instance.
	 */
	public static void clearOldInfo() {
		objFromBin = new DiscIndex();
	}

	/**
	 * Returns the Disc index in the indices array corresponding to the
	 * given disc id.
	 * 
	 * If the given disk Id is not present in the current profile, returns -1. 
	 */
  public int getDiscIndex(String discId){
		// The cache is keyed by the id exactly as passed, before padding, so short and padded
		// forms get separate entries.
		if(Disc!=null) {
			// Look into cache
			if(discIDsIndex!=null && discIDsIndex.containsKey(discId)) {
				return ((Integer) discIDsIndex.get(discId)).intValue();
			}
		
		StringBuffer buf=new StringBuffer("");
		if(discId!=null){			
			// Left-pad the Id with zeros to 32 characters if shorter
			if(discId.length()<32){
				char [] bufToPadTo32 = new char[32-discId.length()];
				Arrays.fill(bufToPadTo32, '0');
				buf.append(bufToPadTo32);
				buf.append(discId);
			}else{
				buf.append(discId);
			}
		}
		
		
		// Scans from the last disc, so when ids repeat the highest index wins. The comparison
		// ignores case.
		for(int index=Disc.length-1;index>=0;index--) {
			if(Disc[index].id.equalsIgnoreCase(buf.toString()))	{
				// Put into cache
				discIDsIndex.put(discId,new Integer(index));
				return index;
			}
		}
		}
		
	return -1;
  }

	/**
	 * @param deId the ID for DE:TAG in playlist that we are looking up
	 * @return the index of the disc the playlist refrenced by the deId
	 * is on or -1 if not found
	 */
	public int getEpisodeDiscIndex(String deId){
		// Later discs are checked first. Because common entries were merged into every disc, a
		// common key returns the last disc.
		if(DiscPls!=null){
			for(int index=DiscPls.length-1;index>=0;index--) {
				if(DiscPls[index].containsKey(deId))	{
					return index;
				}
			}
		}
		return -1;
	}

	public static void dispose() {
		try {
			if(objFromBin!=null) {
				if(objFromBin.Disc!=null) {
					for(int discI=0,disclen=objFromBin.Disc.length;discI<disclen;discI++) {
						Disc disc = objFromBin.Disc[discI];
						if(disc.PlayList!=null) {
							for(int pli=0,pllen=disc.PlayList.length;pli<pllen;pli++) {
								PlayList pl = disc.PlayList[pli];
								if(pl.PlayItem!=null) {
									for(int pii=0,pilen=pl.PlayItem.length;pii<pilen;pii++) {
										PlayItem pi = pl.PlayItem[pii];
										if(pi.Angle!=null) {
											for(int ai=0,alen=pi.Angle.length;ai<alen;ai++) {
												AngleStreams angle = pi.Angle[ai];
												angle.PrimaryVideoStream=null;
												angle.SecondaryVideoStream=null;
												angle.PrimaryAudioStream=null;
												angle.SecondaryAudioStream=null;
												angle.PGtextSTStream = null;
												angle=null;
											}
											pi.Angle=null;
										}
										pi=null;
									}
									pl.PlayItem=null;
								}
								pl.Mark=null;
								pl=null;
							}
							disc.PlayList=null;
						}
						disc.Sound=null;
						disc=null;
					}
					
				}
				objFromBin.Disc=null;

				// Maps are cleared, not just dropped, so any other holder of the same map sees it
				// emptied.
				if(objFromBin.DiscPls!=null){
					for(int i=0;i<objFromBin.DiscPls.length;i++){
						objFromBin.DiscPls[i].clear();
						objFromBin.DiscPls[i]=null;
					} 
					objFromBin.DiscPls=null;
				}
			if (objFromBin.plMap != null) {
				objFromBin.plMap.clear();
				objFromBin.plMap = null;
			}
			if (objFromBin.discIDsIndex != null) {
				objFromBin.discIDsIndex.clear();
				objFromBin.discIDsIndex = null;
			}
				objFromBin=null;
			}
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
