package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * One disc of the project: its id (32 hex characters, or "-1" for the common disc), its name, its
 * playlists and its sounds.
 */
public class Disc implements Binarizable {

	public String id;
	public String name;
	public PlayList[] PlayList;
	public NumberedName[] Sound;

	/**
	 * Reads id, name, a counted list of playlists and a counted list of sounds. Every playlist is
	 * also put into plMap under its name.
	 */
	public void unBinarizeThis(DataInputStream input, HashMap plMap) throws IOException,
			ClassNotFoundException {
		id = input.readUTF();
		name = input.readUTF();
		PlayList = new PlayList[input.readInt()];
		for (int i = 0; i < PlayList.length; i++) {
			Playlist pl = new Playlist();
			pl.unBinarizeThis(input);
			pl.trackIndex = i;
			PlayList[i] = pl;
			plMap.put(pl.name, pl);
		}
		Sound = new NumberedName[input.readInt()];
		for (int i = 0; i < Sound.length; i++) {
			Sound[i] = new NumberedName();
			Sound[i].unBinarizeThis(input);
		}
	}
}
