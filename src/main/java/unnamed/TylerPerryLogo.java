/*
 * Logo state that plays the playlist found under a fixed name, and is valid only when
 * Config.TYLER_PERRY_MOVIE is set.
 */
package unnamed;

/**
 * This class specifies the Tyler Perry Logo playlist.
 * 
 */
public class TylerPerryLogo extends HeroLogo
{
   protected static final String PLAYLIST_NAME = "Tyler Perry Logo";
   
   public TylerPerryLogo(String name)
   {
      super(name);
   }
   
   protected Playlist getPlaylist()
   {
      return PlaylistManager.getInstance().getPlaylistByName(PLAYLIST_NAME);
   }
   
   public boolean isValid()
   {
      return Config.TYLER_PERRY_MOVIE;
   }
}
