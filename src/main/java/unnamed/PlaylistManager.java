package unnamed;

/**
 * Finds the playlists of the loaded project (DiscIndex.objFromBin) by name. The callers use
 * several names for the same look-up; each returns null when the name is absent.
 */
public class PlaylistManager {

	private static final PlaylistManager instance = new PlaylistManager();

	public static PlaylistManager getInstance() {
		return instance;
	}

	public Playlist findPlaylist(String name) {
		DiscIndex index = DiscIndex.objFromBin;
		if (index == null || index.plMap == null) {
			return null;
		}
		Object pl = index.plMap.get(name);
		return pl instanceof Playlist ? (Playlist) pl : null;
	}

	public Playlist getPlaylist(String name) {
		return findPlaylist(name);
	}

	public Playlist getPlaylistByName(String name) {
		return findPlaylist(name);
	}

	public Playlist getPlaylistItem(String name) {
		return findPlaylist(name);
	}

	public Playlist findTemplate(String name) {
		return findPlaylist(name);
	}
}
