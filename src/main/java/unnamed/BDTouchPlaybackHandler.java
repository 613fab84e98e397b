package unnamed;

import com.netblender.bdtouch.BDTouchCustomResponse;
import com.netblender.bdtouch.BDTouchServiceFactory;
import com.netblender.bdtouch.IBDTouchApplication;
import com.netblender.bdtouch.IBDTouchElement;
import com.netblender.bdtouch.IBDTouchKeyHandler;
import com.netblender.bdtouch.IBDTouchPlayer;
import com.netblender.bdtouch.IBDTouchRemoteApplication;
import com.netblender.bdtouch.IBDTouchService;
import com.netblender.bdtouch.IBDTouchVisualPane;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

/**
 * Handling playback actions from remote applications coming over BD-Touch
 * API
 */

public class BDTouchPlaybackHandler extends ControllerBase implements IBDTouchApplication{
	
	private IBDTouchService bdTouchService;
	
	private static String orgID;
	private static String appID;
	private static String projectName;
	
	private static BDTouchPlaybackHandler instance = null;
	
	private PlaybackListener listener;
	
	private ArrayList remoteApplications;
	
	private ArrayList remoteDevicesBySessionId;

	private final float[] scanRates = {
			10.0f, 30.0f, 120.0f
	};
		
    private static final String TOKEN_EVENT = "event";
    
    private static final String EVENT_PLAY_BACK_SPEED = "playstate";
    
    private static final String EVENT_CHAPTER_CHANGE = "chapter_change";
    
    private static final String EVENT_PLAYLIST_CHANGE = "playlist_change";
    
    private static final String EVENT_TITLE_CHANGE = "title_change";
    
    private static final String EVENT_STOP = "stop";
        
    private static final String EVENT_SUBTITLE_CHANGE= "subtitle_change";
    
    private static final String EVENT_AUDIO_CHANGE = "audio_change";
    
    private static final String EVENT_SUBTITLE_VISIBLITY_CHANGE = "subtitle_visible";
	    
    private static final String CUSTOM_COMMAND_SEND_TEXT = "send_text";
    
    private static final String CUSTOM_COMMAND_JUMP = "jump";
    
    private static final String CUSTOM_COMMAND_NEXT_AUDIO_TRACK = "next_audio_track";
    
    private static final String CUSTOM_COMMAND_NEXT_SUBTITLE_TRACK = "next_subtitle_track";
    
    private static final String CUSTOM_COMMAND_CURRENT_TIME = "current_time";
    
    private static final String CUSTOM_COMMAND_FULL_STATE = "full_state";
    
    
	private BDTouchPlaybackHandler(){
		remoteApplications = new ArrayList();
		remoteDevicesBySessionId = new ArrayList();
	}
	
	public static BDTouchPlaybackHandler getInstance(){
		
		if(instance == null){
			
			instance = new BDTouchPlaybackHandler();
		}
		
		return instance;
	}
	
	public void bdtouch_onLoad(Object src, Object evt){
		
		listener = new PlaybackListener("bdtouchListener");
		
		listener.attach(presentation);

	}

	public static void setProjectName(String projectName) {
		BDTouchPlaybackHandler.projectName = projectName;
	}
	
	public static void setOrgID(String id){
		BDTouchPlaybackHandler.orgID = id;
	}
	
	public static void setAppID(String id){
		BDTouchPlaybackHandler.appID = id;
	}

	public boolean allowLogin(IBDTouchRemoteApplication remote) {
		synchronized (this) {
			remoteApplications.add(remote);
		}
		return true;
	}

	public void callrepaint() {

	}
 	
	public String convertRelativePathToFullPath(String path) {
		if(path == null)
			return null;
		
		String root = System.getProperty("bluray.vfs.root")+File.separator;
		
		if(!path.endsWith(File.separator))
			root += File.separator;
			
		String fullPath = root + path;
		
		if(!isInsideFolder(root, fullPath))
			return null;
		
		return fullPath;
	}

	private static boolean isInsideFolder(String base, String path) {
		try {
			String basePath = new File(base).getCanonicalPath();
			String targetPath = new File(path).getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return targetPath.equals(basePath) || targetPath.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}

	public void fileSentComplete() {

	}

	public void fileSentError() {

	}

	public String getApplicationId() {
		return BDTouchPlaybackHandler.appID;
	}

	public IBDTouchPlayer getBDTouchPlayer() {
		return null;
	}

	public IBDTouchElement getFocusedButton() {
		return null;
	}

	public IBDTouchKeyHandler getKeyHandler() {
		return null;
	}

	public String getLayout() {
		return null;
	}

	public String getOrganizationId() {
		return BDTouchPlaybackHandler.orgID;
	}

	public IBDTouchVisualPane getPane() {
		return null;
	}

	public String getPlaylist() {
		return "";
	}

	public BDTouchCustomResponse handleCustomResponse(String commandName,
			Properties arguments) {
		
		BDTouchCustomResponse response = new BDTouchCustomResponse(true);
		
		if(commandName.equals("send_key")){
			response = sendKey(arguments);
		}else			
		if(commandName.equals("play")){
			response = play();
		}else			
		if(commandName.equals("pause")){
			response = pause();
		}else
		if(commandName.equals("next_chapter")){
			response = nextChapter();
		}else
		if(commandName.equals("previous_chapter")){
			response = previousChapter();
		}else
		if(commandName.equals("toggle_subtitle")){
			response = toggleSubtitle(arguments);
		}else
		if(commandName.equals("set_audio_track")){
			response = setAudioTrack(arguments);
		}else
		if(commandName.equals("set_subtitle_track")){
			response = setSubtitleTrack(arguments);
		}else
		if(commandName.equals("show_main_menu")){
			response = showMainMenu(arguments);
		}else
		if(commandName.equals(CUSTOM_COMMAND_SEND_TEXT)){
			response = sendText(arguments);
		}else
		if(commandName.equals(CUSTOM_COMMAND_JUMP)){
			response = jump(arguments);
		}else
		if(commandName.equals(CUSTOM_COMMAND_NEXT_AUDIO_TRACK)){
			response = nextAudioTrack();
		}else
		if(commandName.equals(CUSTOM_COMMAND_NEXT_SUBTITLE_TRACK)){
			response = nextSubtitleTrack();
		}else
		if(commandName.equals(CUSTOM_COMMAND_CURRENT_TIME)){
			response = currentTime(arguments);
		}else
		if(commandName.equals(CUSTOM_COMMAND_FULL_STATE))	{
			response = fullState(arguments);
		}
		
		return response;
	}

	/**
	 * Command arguments (arg1,arg2,... argN) none
	 */
	private BDTouchCustomResponse play() {
		
		if(playbackController.isUOAllowed(8)){
			playbackController.setRate(1F);
			return new BDTouchCustomResponse(true);			
		}else
			return new BDTouchCustomResponse(false);
	}
	
	/**
	 * Allows the remote App to push a KeyEvent for the first character of "text"
	 * @param arguments
	 * @return
	 */
	private BDTouchCustomResponse sendText(Properties arguments){

		String text = arguments.getProperty("text");
		
		pushKeyEvent(text.charAt(0), text.charAt(0));
				
		return new BDTouchCustomResponse(true);
	}	
	
	/**
	 * Command arguments (arg1,arg2,... argN)
	 * {"subtitle_track_number"} ex: "1"
	 */	
	private BDTouchCustomResponse setSubtitleTrack(Properties arguments){
		
		boolean result = false;
		
		if(playbackController.isUOAllowed(27)){
		
			int trackNumber = Integer.parseInt((String)(arguments.get("subtitle_track_number")));
			if(isSubtitleStreamAvailable(trackNumber)){
				
				playbackController.setSubtitle(trackNumber);
				result = true;
			}
		}
		
		return new BDTouchCustomResponse(result);
	}
	
	/**
	 * Command arguments (arg1,arg2,... argN)
	 * {"audio_track_number"} ex: "1"
	 */	
	private BDTouchCustomResponse setAudioTrack(Properties arguments){
		
		boolean result = false;
		
		if(playbackController.isUOAllowed(21)){
		
			int trackNumber = Integer.parseInt((String)(arguments.get("audio_track_number")));
			if(isAudioStreamAvailable(trackNumber)){
				
				playbackController.setAudio(trackNumber);
				result = true;
			}
		}
		
		return new BDTouchCustomResponse(result);		
	}	
	
	public boolean isSubtitleStreamAvailable(int streamNo){
		
		return playbackController.isSubtitleStreamAvailable(streamNo-1);		
	}
	
	public boolean isAudioStreamAvailable(int streamNo){
		
		return playbackController.isAudioStreamAvailable(streamNo-1);		
	}
	
	/**
	 * Command arguments (arg1,arg2,... argN)
	 * {TRUE | FALSE} to set subtitle flag
	 * no parameter - toggles subtitle flag
	 */
	private BDTouchCustomResponse toggleSubtitle(Properties arguments){
		
		if(playbackController.isUOAllowed(26)){
			
			if(playbackController.subtitlesAvailable()){
				
				if(arguments.containsKey("toggle_subtitle")){
					
					playbackController.setSubtitleFlag(Boolean.valueOf((String)arguments.get("toggle_subtitle")).booleanValue());
				}else{
					
					playbackController.setSubtitleFlag(!playbackController.getSubtitleFlag());						
				}

				return new BDTouchCustomResponse(true);
			}
		}

		return new BDTouchCustomResponse(false);
	}	
	
	/**
	 * Switches to the Next available Subtitle Track
	 */
	private BDTouchCustomResponse nextSubtitleTrack(){
	
		boolean result = playbackController.nextSubtitle();
	
		return new BDTouchCustomResponse(result);		
	}
	
	/**
	 * Switches to the Next available Audio Track
	 */
	private BDTouchCustomResponse nextAudioTrack(){
		
		boolean result = playbackController.nextAudio();
	
		return new BDTouchCustomResponse(result);	
	}
	/**
	 * Command arguments (arg1,arg2,... argN)
	 * {"key"}
	 */	
	private BDTouchCustomResponse sendKey(Properties arguments){

		int key = Integer.parseInt((String)(arguments.get("key")));
		
		switch(key){
		
			case KeyEvent.VK_DOWN :
			case KeyEvent.VK_LEFT :
			case KeyEvent.VK_UP : 
			case KeyEvent.VK_RIGHT : 
			case KeyEvent.VK_ENTER : 
			case KeyEvent.VK_BACK_SPACE : 
			case KeyEvent.VK_SPACE :
						
										pushKeyCode(key); 
										return new BDTouchCustomResponse(true);
			// Rewind / Fast Forward
			case KeyCodes.REWIND : 	rewind();
										return new BDTouchCustomResponse(true);
			case KeyCodes.FAST_FORWARD :	fastForward();
										return new BDTouchCustomResponse(true);
											
										
		}
				
		// Colored keys are always passed on, the popup menu key only if its user operation is allowed
		if((key == KeyCodes.COLORED_KEY_0 || key == KeyCodes.COLORED_KEY_2 || key == KeyCodes.COLORED_KEY_1 || key == KeyCodes.COLORED_KEY_3) ||
			(key == KeyCodes.POPUP_MENU && playbackController.isUOAllowed(24))){
			
			pushKeyCode(key);
			
			return new BDTouchCustomResponse(true);
		}
		
		return new BDTouchCustomResponse(false);
	} 	

	
	private void rewind(){

		float rate = playbackController.getRate();



		if (rate <= -scanRates[1]) {

			playbackController.setRate(-scanRates[2]);

		} else if (rate <= -scanRates[0]) {

			playbackController.setRate(-scanRates[1]);

		} else if (rate <= 1.0f) {

			playbackController.setRate(-scanRates[0]);

		} else if (rate <= scanRates[0]) {

			playbackController.setRate(1.0f);

		} else if (rate <= scanRates[1]) {

			playbackController.setRate(scanRates[0]);

		} else if (rate <= scanRates[2]) {

			playbackController.setRate(scanRates[1]);

		}
	}
	
	private void fastForward(){
		
		float rate = playbackController.getRate();

				
		if (rate <= -scanRates[2]) {

			playbackController.setRate(-scanRates[1]);

		} else if (rate <= -scanRates[1]) {

			playbackController.setRate(-scanRates[0]);

		} else if (rate < -0.0f) {

			playbackController.setRate(1.0f);

		} else if (rate < scanRates[0]) {

			playbackController.setRate(scanRates[0]);

		} else if (rate < scanRates[1]) {

			playbackController.setRate(scanRates[1]);

		} else if (rate < scanRates[2]) {

			playbackController.setRate(scanRates[2]);

		}
	}
	
	private void pushKeyCode(int keyCode){
		pushKeyEvent(keyCode, (char)keyCode);
	}
	/**
	 * Emulates Pressing KeyEvent
	 * @param keyCode
	 */
	 private void pushKeyEvent(int keyCode, char keyChar) {
		
	    	EventManager eventMgr = EventManager.getInstance();
			eventMgr.keyPressed(new KeyEvent(Screen.getContainer(), java.awt.event.KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode, keyChar));
			eventMgr.keyReleased(new KeyEvent(Screen.getContainer(), java.awt.event.KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, keyCode, keyChar));
	    }
	
	/**
	 * Inquire full pb state 
	 * Returns currently active Title, Playlist, Chapter, Audio Track, Subtitle Track and Subtitle visibility flag
	 * @param Properties arguments
	 * @return BDTouchCustomResponse
	 */
	
	private BDTouchCustomResponse fullState(Properties arguments){
		boolean result = true;
		
		Properties stateInfo = new Properties();
		
		AppSettings settings = AppSettings.getInstance();
		
		stateInfo.put("title", Integer.toString(settings.getTitleNumber()));
		
		stateInfo.put("playlist", Integer.toString(playbackController.getPlaylist()));
		
		stateInfo.put("chapter", Integer.toString(settings.getChapterNumber(true)));
		
		stateInfo.put("audio_track", Integer.toString(settings.getAudioTrack()));
				
		stateInfo.put("subtitle_track", Integer.toString(settings.getSubtitleTrack()));
		
		stateInfo.put("subtitle_visible", new Boolean(settings.isSubtitleVisible()).toString());
				
		String json = getFormattedString(stateInfo); 
		
		return new BDTouchCustomResponse(result,json);		
		
	}
	
	/**
	 * Command: PAUSE
	 * no arguments
	 */	
	private BDTouchCustomResponse pause(){
		if(this.playbackController.isUOAllowed(8)){
		
			playbackController.setRate(0F);
			
			return new BDTouchCustomResponse(true);
		}
		
		return new BDTouchCustomResponse(false);
	}

	/**
	 * Returns current time and total duration
	 * @param arguments
	 * @return
	 */
	private BDTouchCustomResponse currentTime(Properties arguments){
		
		boolean result = true;
		
		Properties stateInfo = new Properties();
		
		long currentTime = this.playbackController.getMediaTime() / 1000000;

		long duration = this.playbackController.getDuration().getNanoseconds() / 1000000;

		if(currentTime == -1 || duration == -1){
			
			result = false;
		}
		
		stateInfo.put("current_time",Long.toString(currentTime));
		
		stateInfo.put("duration",Long.toString(duration));
		
		String json = getFormattedString(stateInfo); 
		
		return new BDTouchCustomResponse(result,json);
	}
	
	/**
	 * Creates a JSON object
	 * @param stateInfo
	 * @return
	 */
	private String getFormattedString(Properties stateInfo) {
		
		 String json = "{";
		 
		 Iterator it = stateInfo.keySet().iterator();
				 
		 String key;
		 String value;
		
		 if(it.hasNext()){
		 
			 key = (String)it.next();
			 value = stateInfo.getProperty(key);
		 
			 json += "\""+key+"\" : \""+value+"\"";
		 }
		
		 while(it.hasNext()){
			
			 key = (String)it.next();
			 value = stateInfo.getProperty(key);
		 
			 json += " , \""+key+"\" : \""+value+"\"";			 	
		 }
		
		 json += "}"; 
		
		return json;
	}

	/**
	 * Command: NEXT_CHAPTER
	 * no arguments
	 */	
	private BDTouchCustomResponse nextChapter(){
		if(playbackController.isUOAllowed(4))
		{
			this.playbackController.nextEntryMark();	

			return new BDTouchCustomResponse(true);
		}
		else
			return new BDTouchCustomResponse(false);
		
	}

	/**
	 * Command: PREVIOUS_CHAPTER
	 * no arguments
	 */
	private BDTouchCustomResponse previousChapter(){
		if(playbackController.isUOAllowed(5))
		{
			this.playbackController.prevEntryMark();
			
			return new BDTouchCustomResponse(true);
		}
		else
			return new BDTouchCustomResponse(false);
	}
	
	/**
	 * Command: SHOW MAIN MENU
	 * no arguments
	 * @param arguments
	 * @return
	 */
	private BDTouchCustomResponse showMainMenu(Properties arguments){
	
		if(playbackController.isTMJumpAllowed()){
			if(	!StateManager.getInstance().getCurrentState().getStateName().equals("MAIN_MENU")){
				StateManager.getInstance().gotoState("MAIN_MENU");
				
				return new BDTouchCustomResponse(true);
			}
		}
		
		return new BDTouchCustomResponse(false);	
		
	}
	
	private BDTouchCustomResponse jump(Properties arguments){
		
		boolean result = false;
		
		int title = Integer.parseInt(arguments.getProperty("title"));
		
		int playlist = Integer.parseInt(arguments.getProperty("playlist"));
		
		int chapter = Integer.parseInt(arguments.getProperty("chapter"));
		
		long time = Long.parseLong(arguments.getProperty("time"));
		
		if(title != -1){
			if(playbackController.isTitleJumpAllowed()){
				// title jump is not performed
			}else{
				result = false;
			}
		}else
		if(playlist != -1){
			
			String link = null;
			String state = null;
			boolean plFound = false;
			
			for(Iterator it = DiscIndex.objFromBin.plMap.keySet().iterator(); it.hasNext() && !plFound; ){
				
				link = (String)it.next();
				
				Object item = DiscIndex.objFromBin.plMap.get(link);
				
				if(item instanceof Playlist && ((Playlist) item).getId() == playlist){
					plFound = true;
									
					if(link.indexOf("FPL") != -1){
						state = "MAIN_FEATURE";
					}else
					if(link.indexOf("TMPL") != -1){
						state = "MAIN_MENU";						
					}else{					
						state = "VAM";												
					}
				}				
			}
			
			StateManager sm = StateManager.getInstance();
			
			if("MAIN_FEATURE".equals(state)){
				
				String currentState = sm.getCurrentState().getStateName();
				
				if("MAIN_FEATURE".equals(currentState) ||
						"MAIN_MENU".equals(currentState)){
										
					sm.put("previousState", currentState);
				}				
					
				if(time != -1){
					
					DiscSettings.setTime(time);
					
					sm.put("mediaTime", new Long(time));
				}else{
					
					sm.put("startMark", new Integer(chapter*2));					
				}
				
				sm.gotoState("MAIN_FEATURE");

				result = true;
				
			}else
			if("MAIN_MENU".equals(state)){
				
				sm.gotoState("MAIN_MENU");
				
				result = true;
			}else
			if("VAM".equals(state)){
	
				PresentationNavigator.openFeature(link, null, null, null);

				result = true;
			}
			
		}else
			if(time != -1){
			
				if(playbackController.isUOAllowed(3)){
					
					this.playbackController.setMediaTime(time * 1000000);
					
					this.playbackController.setRate(1f);
					
					
	                    EventManager.getInstance().post(this.presentation, new ChapterEvent(-1));
	                    
					result = true;
				}else{
					result = false;
				}	
		}else
		if(chapter != -1){
			
			if(playbackController.isUOAllowed(2)){
				
				playbackController.skipToMark(chapter);
				
				result = true;
			}else{
				result = false;
			}
		}
		
		return new BDTouchCustomResponse(result);		
	}
	
	
	public void remoteApplicationSignOff(IBDTouchRemoteApplication remote) {
		if(remote == null)
			return;
		
		String key = remote.getSessionKey();
		
		remoteDevicesBySessionId.remove(key);
		
		synchronized (this) {
			remoteApplications.remove(remote);
		}
	}

	public boolean requestToSendFile(String filename) {
		
		String path = convertRelativePathToFullPath(filename);
		
		if(path == null)
			return false;
		
		return new File(path).exists();		
	}

	public BDTouchCustomResponse sendValidSignIn(String arg0, StringBuffer arg1) {
		return null;
	}

	public void bdtouchListener_onRateChangeEvent(Object src, Object evt){
		
		float speed = this.playbackController.getRate();
		
		Properties properties = new Properties();
		
		properties.put(TOKEN_EVENT,EVENT_PLAY_BACK_SPEED);
		
		properties.put("speed",Float.toString(speed));
		
		sendEventToRemoteApps(properties);
	}
	
	public void bdtouchListener_onMediaStart(Object src, Object evt){
	
		Properties properties = new Properties();
		
		int title = AppSettings.getInstance().getTitleNumber();
		
		int playlist = StateManager.getInstance().getCurrentState().getCurrentPLID();
		
		properties.put(TOKEN_EVENT,EVENT_PLAYLIST_CHANGE);
				
		properties.put("title",Integer.toString(title));
		
		properties.put("playlist",Integer.toString(playlist));
		
		sendEventToRemoteApps(properties);
	}
	
	public void bdtouch_onPrimaryAudioChange(Object src, Object evt){
		
		Properties properties = new Properties();
		
		int audio = StateManager.getInstance().getCurrentState().getAudioSet() ;
		
		properties.put(TOKEN_EVENT,EVENT_AUDIO_CHANGE);
		
		properties.put("track",Integer.toString(audio));
		
		sendEventToRemoteApps(properties);
	}	
	
	public void bdtouch_onSubtitleChange(Object src, Object evt){
		
		Properties properties = new Properties();

		int subtitle = StateManager.getInstance().getCurrentState().getSubtitleSet();
		
		properties.put(TOKEN_EVENT,EVENT_SUBTITLE_CHANGE);
		
		properties.put("track",Integer.toString(subtitle));
		
		sendEventToRemoteApps(properties);

	}
	
	public void bdtouch_onSubtitleFlagChange(Object src, Object evt){
		
		Properties properties = new Properties();
		
		properties.put(TOKEN_EVENT,EVENT_SUBTITLE_VISIBLITY_CHANGE);
		
		properties.put("visible", StateManager.getInstance().getValue("subFlag"));
		
		sendEventToRemoteApps(properties);
	}
	
	public void bdtouchListener_onMarkReached(Object src, Object evt){
		
	
		Properties properties = new Properties();
		
		int title = AppSettings.getInstance().getTitleNumber();
		
		int playlist = StateManager.getInstance().getCurrentState().getCurrentPLID();
		
		int markIndex = AppSettings.getInstance().getChapterNumber(true);
		
		properties.put(TOKEN_EVENT,EVENT_CHAPTER_CHANGE);
		
		properties.put("title",Integer.toString(title));
		
		properties.put("chapter",Integer.toString(markIndex));
		
		properties.put("playlist",Integer.toString(playlist));
		
		sendEventToRemoteApps(properties);
	}
	/**
	 * Creates the bdtouch service
	 */
	private void initBDTouch(){
		
		bdTouchService = BDTouchServiceFactory.create(this,projectName);
	}
	
	/**
	 * Initiates BD Touch framework
	 */
	private void startBDTouch(){
		
		bdTouchService.startBDTouch();
		
		// commands overridden by this application
		bdTouchService.addOverrideCommand("fast_forward");
		bdTouchService.addOverrideCommand("play");
		bdTouchService.addOverrideCommand("hide_all");
		bdTouchService.addOverrideCommand("hide_main_menu");
		bdTouchService.addOverrideCommand("hide_submenu");
		bdTouchService.addOverrideCommand("next_chapter");
		bdTouchService.addOverrideCommand("pause");
		bdTouchService.addOverrideCommand("play");
		bdTouchService.addOverrideCommand("play_chapter");
		bdTouchService.addOverrideCommand("play_sound_effect");
		bdTouchService.addOverrideCommand("previous_chapter");
		bdTouchService.addOverrideCommand("request_layout");
		bdTouchService.addOverrideCommand("request_playlist");
		bdTouchService.addOverrideCommand("rewind");
		bdTouchService.addOverrideCommand("send_key");
		bdTouchService.addOverrideCommand("set_audio_track");
		bdTouchService.addOverrideCommand("set_subtitle_track");
		bdTouchService.addOverrideCommand("show_main_menu");
		bdTouchService.addOverrideCommand("show_submenu");
		bdTouchService.addOverrideCommand("switch_set");
		bdTouchService.addOverrideCommand("toggle_subtitle");
	}
	
	public void handleXletStarted() {
		
		initBDTouch();
		
		startBDTouch();
		
		Properties properties = new Properties();
		
		int title = AppSettings.getInstance().getTitleNumber();
		
		properties.put(TOKEN_EVENT,EVENT_TITLE_CHANGE);
		
		properties.put("title",Integer.toString(title));
		
		sendEventToRemoteApps(properties);
		
	}

	public void handleXletDestroyed() {
				
		Properties properties = new Properties();
		
		properties.put(TOKEN_EVENT,EVENT_STOP);
		
		sendEventToRemoteApps(properties);	
				
		if(bdTouchService != null)
			bdTouchService.endBDTouch();		
	}
	
	private void sendEventToRemoteApps(Properties properties){

		for(int i = 0;i < remoteApplications.size();i++){
			 
			IBDTouchRemoteApplication remoteApp = (IBDTouchRemoteApplication)remoteApplications.get(i);
			 
			remoteApp.Send(properties);
		 }
	}
}
