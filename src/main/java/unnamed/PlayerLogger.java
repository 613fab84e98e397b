package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Shape;
import java.awt.Toolkit;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.bluray.media.PlaybackMarkEvent;

/**
 * A class which displays various information about the player, like timecode, playlist, audio & video pids, on-screen textually.
 */

public class PlayerLogger implements Runnable, PlayerEventListener {
	
   public static Graphics graphics;
   
   int lineHeight = 16;
   int lineCount  = 8;
   int linePadding = 10;
   
   public static int originX = 1400;
   public static int originY = 0;
   public static int panelWidth = 632;
   
   /**
    * With the defaults, lineStep is 26, clipWidth is 2032 and clipHeight is 8*26+50 = 258. These
    * use originX and originY as they stand when the instance is built.
    */
   int lineStep = lineHeight + linePadding;
   
   int clipWidth = originX + panelWidth;
   int clipHeight = originY + (lineCount * lineStep) + 50;
      
   Thread thread;
   
   ArrayList lines = new ArrayList();
   
   private int currentMark = 0;
   private Color textColor = Color.white;
   private int currentPlaylistID = -1;
   private String currentPlaylistName;
   private HashMap plMap;
   private static PlayerLogger instance;
   
   
   static final int LINE_PLAYLIST = 0;
   static final int LINE_TIMECODE = 1;
   static final int LINE_AUDIO_NAME = 2;
   static final int LINE_AUDIO_ID = 3;
   static final int LINE_SUBTITLE_NAME = 4;
   static final int LINE_SUBTITLE_ID = 5;
   static final int LINE_FIRMWARE = 6;
   static final int LINE_RATE = 7;
   
  /**
    * Events that we are interested in
    * 
    */
   private int[] listenedEventIds = { 2000, 2001, 2007, 2008, 2009, 2015, 2016, 2017, 2019, 2018, 9989, 9988 };

   
   /**
    * CONSTRUCTOR
    * 
    */
   private PlayerLogger()
   {
      if (graphics == null) {
    	  // graphics is static, so a value set before the first instance is kept.
    	  graphics = Screen.screenGraphics;
      }
      
      thread = new Thread(this);
      thread.setName("PlayerLogger");
      thread.setPriority(Thread.MIN_PRIORITY);
   }
   
   /**
    * SINGLETON
    * 
    */
   public static PlayerLogger getInstance()
   {
      if ( instance == null ) {
         instance = new PlayerLogger();
      }
      
      return instance;
   }
   
   
   
   public void start()
   {
      // A Thread can be started only once; a second call throws IllegalThreadStateException.
      thread.start();
      PlayerEventDispatcher.getInstance().addListener(this);
    }
   
  /**
   * Test for empty files in resources folder 
   * 
   */
  private void removeEmptyFiles()
  {
    // listFiles returns null when the folder is missing, which makes this loop throw;
    // drawPlaylistInfo ignores that exception.
    File[] files = listResourceFiles(Region.RESOURCES_PATH); 
    
    for (int i = 0; i < files.length; i++) {
      File f = files[i];
      
      if ( f.length() == 0 ) {
        Log.log("REMOVED " + f.getName() + " BECAUSE IT WAS AN EMPTY FILE!", 100);
        // This runs on every redraw, so a zero-length file in the folder is deleted within about
        // 500 ms.
        f.delete();  
      }
    }
    
  }
  
  /**
   * Get a list of files in the folder
   * 
   * @param dirName the folder to list
   * @return the files in the folder
   */
  private File[] listResourceFiles(String dirName)
  {        
    File dir = new File(dirName);        
    return dir.listFiles();
    
  }
  
   
  /**
   * Compute time from playback START to each chapter mark and
   * check if there are marks on the playlist.
   */
  protected void checkChapters() {
	  
		//get array of marks for this PL
		PlayMark marks[] = getChapterMarks();
		
		//minimum chapter distance in seconds
		long MIN_CHAPTER_DISTANCE = 3; 
		
		// Each failed check below logs and then ends the whole VM with System.exit(-1).
		float previousTime = 0;
		float currentTime = 0;
		PlayList pl = getPlaylistById(MediaPlayer.getInstance().getPlaylist());
		String plName = getPlaylistById(MediaPlayer.getInstance().getPlaylist()).name;

		//If there are no chapters, log and exit
		if (plName.startsWith("FPL") && marks.length < 2) {
			Log.log ("CHAPTERS NOT ADDED IN FEATURE!", 100);
			System.exit(-1);
		}

		//If there is no chapter out, log and exit
		if (plName.startsWith("SF")) {
			// An SF playlist with exactly one mark fails; one with no marks passes this check.
			if (marks.length == 1) {
				Log.log ("NO CHAPTER OUT IN " +  pl.name, 100);
				System.exit(-1);
			}
		}

		//verify marks are at least MIN_CHAPTER_DISTANCE apart
		for ( int i = 0; i < marks.length - 1; i++ ) {
			if ( marks [i].type.equals("entry-mark") ) {
				previousTime = marks[i].time_seconds;
				currentTime = -1;
				
				// When a link mark sits between two entry marks, the entry two positions ahead is
				// compared. If neither case applies, there is no next chapter to compare.
				if ( i + 1 < marks.length && marks [i + 1].type.equals("entry-mark") ) {
					currentTime = marks[i + 1].time_seconds;
				} else if ( hasLinkMarks() && i + 2 < marks.length && marks [i + 2].type.equals("entry-mark") ) {
					currentTime = marks[i + 2].time_seconds;
				}
				
				// Entry marks at 10.0 and 12.4 seconds are 2.4 apart, which is below 3. They fail
				// unless the name contains TMPL, and the log reports them as less than (int)2.4+1
				// = 3 seconds apart.
				if ( currentTime >= 0 && currentTime - previousTime < MIN_CHAPTER_DISTANCE ) {
	    		  //is this SF running lines?
	    		  if (!(pl.name.indexOf("TMPL") >= 0)) {
	    			  // i+1 and i+2 are the one-based numbers of the two marks compared.
	    			  Log.log("CHAPTERS NEAR " + (i+1) + " AND " + (i+2) + " ARE TOO CLOSE, PLEASE REVIEW! CHAPTERS ARE LESS THAN " + ((int)(currentTime - previousTime) + 1) + " SECOND(S) APART!", 100);
	    			  System.exit(-1);
	    		  }

				}
				
				//get timecode of last chapter, see if within MIN_CHAPTER_DISTANCE from end of PL
				if ((getPlaylistById(MediaPlayer.getInstance().getPlaylist()).name.startsWith("FPL_")) || (getPlaylistById(MediaPlayer.getInstance().getPlaylist()).name.startsWith("SF_")))
				{
					float lastOutTime = pl.PlayItem[pl.PlayItem.length - 1].OUT_time_seconds;

					float lastMarkTime = marks[marks.length - 1].time_seconds;
					// The cast truncates, so gaps just under 4 seconds pass. An OUT time of 125.8
					// with a last mark at 122.0 gives 3 and passes; an OUT time of 126.5 gives 4
					// and exits.
					int lastGap = (int)(lastOutTime - lastMarkTime);//cast to truncate
					

					if (lastGap > MIN_CHAPTER_DISTANCE)//mark cannot be more than MIN_CHAPTER_DISTANCE from the end
					{
						Log.log("LAST CHAPTER IS " + lastGap + " SECONDS FROM END OF PL: " + getPlaylistById(MediaPlayer.getInstance().getPlaylist()).name + ".  PLEASE REVIEW!", 100);					
					System.exit(-1);
					}
				} 
			}
		}
		
	}
  
  public void drawLine(String text, int line) {
      graphics.setFont(new Font(graphics.getFont().getName(), Font.BOLD, lineHeight));
      
      clearLine(line);
      
      graphics.setColor(textColor);
      
      // Set the clipping region for the graphics object
      Shape oldClip = graphics.getClip();
      // The clip height follows the number of rows drawn so far: 12 rows give 12*26+50 = 362.
      clipHeight = originY + (lines.size() * lineStep) + 50;
      graphics.setClip(originX, originY, clipWidth, clipHeight);
      
      // Draw the line with a leading space to make everything line up
      graphics.drawString( new StringBuffer(" ").append(text).toString(), originX, originY + (line + 1)*lineStep);
      
      Toolkit.getDefaultToolkit().sync();
      
      // Set the clipping region back to the old value
      graphics.setClip(oldClip);
      // Track the latest state

      if (lines.size() > line) {
         this.lines.set(line, text);
      } else {
         // Adding at an index past the list size throws IndexOutOfBoundsException, so rows must
         // first be drawn in ascending order without gaps, as drawAll does.
         this.lines.add(line, text);
      }

    }
   
	private void clearLine(int line) {
		graphics.setColor(Color.BLACK);
		// The last configured row, index 7, also clears the padding below it.
		if (line == this.lineCount - 1) {
			graphics.fillRect(originX, originY + (line * lineStep), panelWidth, lineStep + linePadding);
		} else {
			graphics.fillRect(originX, originY + (line * lineStep), panelWidth, lineStep);

		}
	}

	/**
	 * clearLogArea clears the log area...
	 */
	public void clearLogArea(Object source, Object data) {
		graphics.clearRect(originX, originY, panelWidth, this.lines.size() * this.lineStep + this.linePadding);
	}

   /**
    * Displays the current playlist on the screen
    */
	protected void drawPlaylistInfo() {
		int plId = MediaPlayer.getInstance().getPlaylist();
		
	      drawLine(
	         new StringBuffer("Playlist ID: ")
	            .append(plId)
	            .append(" Name: ")
	            .append(getPlaylistName(plId))
	            .append(hasLinkMarks() ? " HAS LINK MARKS!" : "")
	            .toString(), LINE_PLAYLIST);
		
	   // Failures here are ignored so the overlay keeps drawing.
	   try {
	   
	     /*
	      * Test for empty files in resources folder 
	      */
		 removeEmptyFiles();

	   } catch (Exception e) {}
	   
		if (Config.REQUIRE_LINK_MARKS_IN_PROJECT && getPlaylistName(plId) != null && getPlaylistName(plId).startsWith("FPL") && !hasLinkMarks()) {
			Log.log("Link marks are required for the feature! Add and confirm in SOP before continuing.", 100);
			System.exit(-1);
		}
	}

	/**
     * Displays the firmware version on the screen
     */
	protected void drawFirmwareInfo() {
		drawLine(new StringBuffer("Firmware -  Menu: ")
			.append(AppSettings.getInstance().getMenuLanguage(true))
			.append("  Aud: ")
			.append(AppSettings.getInstance().getAudioLanguage(true))
			.append("  Sub: ")
			.append(AppSettings.getInstance().getSubtitleLanguage(true))
			.append("  Region: ")
			.append(AppSettings.getInstance().getRegion()).toString(), LINE_FIRMWARE);
		
	}	

	/**
	 * Displays the current Time and Title of the current state
	 */
	protected void drawTimeInfo() {
		String state = StateManager.getInstance().getCurrentState().getStateName();

		// Media time is divided by 1,000,000,000 into whole seconds: 90,500,000,000 shows as 90.
		String currentTimeAsString = Integer.toString((int) (MediaPlayer.getInstance().getMediaTime() / ChapterTimeline.SECOND));
		String endTime = Integer.toString((int)getPlaylistDuration(MediaPlayer.getInstance().getPlaylist()));
		int chapters = getChapterMarks().length;

		if (hasLinkMarks()) {
			// With link marks, 9 marks are shown as 9/2+1 = 5 chapters.
			chapters = chapters / 2 + 1;
		}
		
		// With link marks, mark numbers are halved the same way: mark 4 shows as 3.
		String markNumber = Integer.toString(hasLinkMarks() ? currentMark / 2 + 1 : currentMark + 1);

		String rate = MediaPlayer.getInstance().getRate() + "";
		
		String line = new StringBuffer()
			.append(state)
			.append(": Title ")
			.append(AppSettings.getInstance().getTitleNumber())
			.append(" Time: ")
			.append(currentTimeAsString)
			.append(" / ")
			.append(endTime)
			.append(" Mark: ")
			.append(markNumber)
			.append(" / ")
			.append(chapters)
			.append(" Rate: ")
			.append(rate)
			.append("x")
			.toString();
		
		drawLine(line, LINE_TIMECODE);
	}
	
	protected void drawAudioName() {
		String audioName = "";

		if((StateManager.getInstance().getCurrentState() != null) && (BaseState.getCurrentAudioStream(StateManager.getInstance().getCurrentState()) != null)){
			audioName = (BaseState.getCurrentAudioStream(StateManager.getInstance().getCurrentState())).name;
		}
		
		String line = new StringBuffer()
			.append("Audio Name: ")
			.append(audioName)
			.toString();
		
		drawLine(line, LINE_AUDIO_NAME);
	}
	
	protected void drawAudioInfo() {
		String line = "";
		AudioStream audioStream = BaseState.getCurrentAudioStream(StateManager.getInstance().getCurrentState());

		if (audioStream != null) {
			line = new StringBuffer()
				.append(", Type: ")
				.append(audioStream.streamType)
				.append(" , Lang: ")
				.append(audioStream.language)
				.append(" , Codec: ")
				.append(audioStream.audioCodecType) 
				.append(" , Reg: ")
				.append(audioStream.streamLanguageRegion)
				.toString();

			if (audioStream.commentaryType != null) {
				line = new StringBuffer(line)
					.append(", Comm: ")
					.append(audioStream.commentaryType)
					.toString();
				
			}
			
			line = new StringBuffer()
				.append("ID: ")
				.append(audioStream.number)
				.append(line)
				.toString();
			
			drawLine(line, LINE_AUDIO_ID);

		} else {
			line = new StringBuffer()
				.append("ID: ")
				.append(MediaPlayer.getInstance().getAudio())
				.toString();
			drawLine(line, LINE_AUDIO_ID);
		}
	}
	
	

	protected void drawSubtitleName() {
		String subTitleName = "";

		if((StateManager.getInstance().getCurrentState() != null) && (BaseState.getCurrentSubtitleStream(StateManager.getInstance().getCurrentState()) != null)){
			subTitleName = (BaseState.getCurrentSubtitleStream(StateManager.getInstance().getCurrentState())).name;
		}
		
		String subtitleFlag = "";
		
		if (AppSettings.getInstance().isSubtitleOn()) {
			subtitleFlag = "ON";
		} else {
			subtitleFlag = "OFF";
		}
		
		drawLine(new StringBuffer()
			.append("Subtitle Name: ")
			.append(subTitleName)
			.append(" and ")
			.append(subtitleFlag)
			.toString(), LINE_SUBTITLE_NAME);
	}
	
	protected void drawSubtitleInfo() {
		String line = "";
		SubtitleStream sub = null;
		
		// MUST do the nullcheck, because the getCurrentSubtitle won't work when exiting the disc
		if (StateManager.getInstance().getCurrentState() != null) {
			sub = BaseState.getCurrentSubtitleStream(StateManager.getInstance().getCurrentState());
		}
		
		if (sub != null) {
			line = new StringBuffer()
				.append("ID: ")
				.append(sub.number)
				.append(" lang: ")
				.append(sub.language)
				.append(", Region: ")
				.append(sub.streamLanguageRegion)
				.append(", Type: ")
				.append(sub.streamType)
				.append(", Set: ")
				.append(sub.subtitleStreamSetting)
				.toString();

			if (sub.commentaryType != null) {
				line = new StringBuffer(line)
					.append(" Comm: ")
					.append(sub.commentaryType)
					.toString();
			}

			drawLine(line, LINE_SUBTITLE_ID);

		} else {
			line = new StringBuffer()
				.append("ID: ")
				.append(AppSettings.getInstance().getSubtitleStreamNumber())
				.append(", Lang: ")
				.append(StateManager.getInstance().getSubtitleLanguage())
				.toString();
			
			drawLine(line, LINE_SUBTITLE_ID);

		}
	}
  
  protected void drawRate() {
	    drawLine("Rate: " + MediaPlayer.getInstance().getRate() + "x", LINE_RATE);
	    
  }
   
  protected void drawHelp()
  {
     // Rows 7 to 10 hold the help text, so drawRate and drawHelp share row 7.
     String line = "Nav: \u25bc\u25b2\u25c4\u25ba     Play/Pause: P     Chapter Forward: N     Skip Playlist: ,";
     drawLine(line, LINE_RATE);
     line = "FFW: PgUp     RW: PgDown        Top Menu: T            Popup Menu: O";
     drawLine(line, LINE_RATE+1);
     line = "Toggle Audio: A     Toggle Subtitles: S        Toggle Sub Flag: X";
     drawLine(line, LINE_RATE+2);
     line = "Red: L     Green: I        Yellow: K     Blue: J";
     drawLine(line, LINE_RATE+3);
  }
  
  /**
   * Display the image cache
   */
  private void drawImageCache()
  {
    try {
      // The entries are copied into a LinkedList before drawing, so the loop does not iterate the
      // cache map directly.
      Iterator iter = new LinkedList(ImageFactory.getImageCache().entrySet()).iterator();
      // Image rows start at row 11, below the help rows, with one row per cached image.
      int tableRow = LINE_RATE + 4;
      // 1048576 bytes make one MB, so 3,145,728 bytes show as 3.0 MB.
      String cacheLine = ImageFactory.getImageCache().size() + " images " + (ImageFactory.getCacheSize() / 1048576.0) + " MB";
      drawLine(cacheLine, tableRow);
      
      int i = 1;
      while(iter.hasNext()) {
      tableRow++;
        Map.Entry mapEntry = (Map.Entry) iter.next();
        Image image = (Image) mapEntry.getKey();
        String key = (String) mapEntry.getValue();
        
        drawLine(i++ + " " + image.getWidth(null) + "x" + image.getHeight(null) + ":" + key , tableRow);
      }
    
    } catch (Exception e)  {
      e.printStackTrace();
    }
  }

  /**
   * Main Logging procedure
   */
  protected void drawAll()
   {
      if ( StateManager.getInstance().getCurrentState() != null )
      {
         // Rows 0 to 10 are first created here in ascending order, which the list insertion in
         // drawLine needs.
         drawPlaylistInfo();         
         drawTimeInfo();
         drawAudioName();
         drawAudioInfo();
         drawSubtitleName();
         drawSubtitleInfo();
         drawFirmwareInfo();
         drawHelp();
         drawImageCache();
      }
   }
  
   public void run () {
    try {
      // Redraws every 500 ms; an interrupt ends the loop for good.
      while (true) {
				drawAll();
         
        // Sleep
        Thread.sleep(500);
      }   
    } catch (InterruptedException ie) { ie.printStackTrace(); }
   }
   
   /**
    * Get the list of chapter marks
    * @return PlayMark[]
    */
   public PlayMark[] getChapterMarks() {
	   return getPlaylistById(MediaPlayer.getInstance().getPlaylist()).Mark;
   }
   
   /**
    * Checks whether the current playlist has link marks
    * @return true if a link mark was found
    */
   public boolean hasLinkMarks() {
	   PlayMark[] marks = getPlaylistById(MediaPlayer.getInstance().getPlaylist()).Mark;
	   PlayMark pm;
	   
	   for (int i=0;i< marks.length;i++) {
		   pm = marks[i];
		   
		   // Both spellings of the link mark type are accepted.
		   if (pm.type.equals("link point") || pm.type.equals("link-mark")) {
			   return true;
		   }
	   }

	   return false;
	   
   }



   /**
    * Stores the number of the mark that was reached
    * 
    * @param source
    *           The source of the event
    * @param event
    *           The event that is being sent
    */
   public void playbackListener_onMarkReached(Object source,
         Object event) {
      currentMark = ((PlaybackMarkEvent) event).getMark();
   }
  
   public int[] listeningOn() {
    return listenedEventIds;
   }
   public boolean receive(int event_type, Object event_object) {
    switch(event_type) {
      case MediaPlayer.MARK_REACHED:
        // Only MARK_REACHED is handled, and its object must be a PlaybackMarkEvent or the cast
        // throws; every event returns true.
        currentMark = ((PlaybackMarkEvent)event_object).getMark();
      break;
      
      default:
      break;
    }
    
    return true;
  }
   /**
    * Retrieves the playlist model from the disc index
    * 
    * @param playlistID
    *           The playlist ID to be located
    * @return PlayList object found inside the Disc Index, or null if none has the id
    */
   public PlayList getPlaylistById(int playlistID) {
      PlayList playList = null;
      // The playlist map is fetched once from DiscIndex and reused.
      if ( plMap == null ) {
         plMap = DiscIndex.objFromBin.plMap;
      }

      Iterator iter = plMap.entrySet().iterator();

      // Iterate through all the elements in the associative array and find the
      // desired one
      while (iter.hasNext()) {
         Map.Entry mapEntry = (Map.Entry) iter.next();
         playList = (PlayList) mapEntry.getValue();

         if (playList.id == playlistID) {
            currentPlaylistID = playlistID;
            currentPlaylistName = playList.name;
            break;
         }
         playList = null;
      }

      return playList;
   }

   /**
    * Retrieves the name for this playlist
    * 
    * @param plID
    *           The ID of the desired playlist
    */
   public String getPlaylistName(int plID) {
      // Return the previously found repsonse if possible
      if (currentPlaylistID == plID) {
         return currentPlaylistName;
      }

      PlayList pl = getPlaylistById(plID);

      if (pl == null) {
         currentPlaylistID = -1;
         currentPlaylistName = "";
         return currentPlaylistName;
      }
      
      // Reached only when plID differs from the last id matched by getPlaylistById, so chapter
      // checks run once per playlist change rather than on every redraw.
      checkChapters();
      
      return pl.name;
   }

   /**
    * Get the playlist time
    * 
    * @param playlistId
    *           The Playlist ID
    */

   public float getPlaylistDuration(int playlistId) {
      PlayList pl = getPlaylistById(playlistId);
      if (pl == null) {
         currentPlaylistID = -1;
         currentPlaylistName = "";
         return 0;
      }
      return pl.duration;
   }

}
