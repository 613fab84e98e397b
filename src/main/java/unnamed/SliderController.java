/*
 * Runs the on-screen playback slider: a time readout and progress bar with chapter and bookmark
 * ticks, fast-forward and rewind arrows, and audio and subtitle stream lists. onInit looks up the
 * controls and sets them from the current playback state. After that, rate, mark, stream and
 * bookmark events decide when the slider is shown or hidden. Timers do the delayed work: a short
 * delay before any show or hide, a hide countdown, and a 50-interval refresh of the time display
 * while the slider is open. The opened flag, the sound flags and the animations are shared by
 * these handlers, and the show and hide paths change them inside locks on this.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;

import org.bluray.media.PlaybackMarkEvent;

public class SliderController extends ControllerBase {

	/**
	 * period given to each new hide timer; that timer's tick only asks for a delayed hide, so the
	 * slider closes a little after this period runs out
	 */
	private static final long sliderDuration = 3000;

	/**
	 * length of the feature, used as the divisor that turns a time in seconds into an x offset
	 * along the progress bar; it is static, so every instance shares the last value loaded
	 */
	private static long featureLengthInSecs;

	/**
	 * set when the rate leaves zero, so it holds the moment playback resumed; a pause that comes
	 * within 400 of it does not reopen the slider
	 */
	private long lastPauseTime = 0;

	private GameEngine drawer;

	private BarBackground[] chapters;

	private BarBackground currentTime;

	private BarBackground endTime;

	private BarBackground audioText;

	private BarBackground subsText;

	private BarBackground playIcon;

	private BarBackground pauseIcon;

	private BarBackground pauseSelectedIcon;

	private BarBackground bookmarkTemplate;

	private BarBackground chapterTemplate;

	private BarBackground background;

	/**
	 * sorted list of the distinct speeds above 1.5 seen since onInit; the position of a speed in
	 * it decides how many arrows light
	 */
	private ArrayList rates;

	/**
	 * bookmark markers on the bar; each id ends in "_clone" plus the bookmark time, and removal by
	 * time relies on that
	 */
	private ArrayList bookmarks;

	private ProgressBar progress;

	private ButtonGroup[] fwdArrows;

	private ButtonGroup[] rwdArrows;

	private ButtonPanel normalAudioContainer;

	private ButtonPanel pipAudioContainer;

	private ButtonPanel audioContainer;

	private ButtonPanel subsContainer;

	private BaseState currentState;

	private PlaybackListener listener;

	private FadeAnimation flashAnimation;

	private Timeline outTransaction;

	private Timeline inTransaction;

	private CountdownTimer hideTimer;

	private CountdownTimer updateTimer;

	private CountdownTimer delayedHideTimer;

	private CountdownTimer delayedShowTimer;

	protected Hashtable mControlInfoMap = new Hashtable();

	protected Hashtable mControlGroupsMap = new Hashtable();

	/**
	 * mark number last seen; a mark exactly one after it counts as normal forward play and does
	 * not open the slider
	 */
	protected int lastMarkNumber = -1;

	/**
	 * number of the last mark in the main feature playlist; marks beyond it never open the slider
	 */
	protected int endChapterMarkNumber;

	protected int lastSelectedSceneFromMenu = 0;

	/**
	 * starts at Float.MAX_VALUE so the first rate event is never taken as a repeat and ignored
	 */
	private float previousRate = Float.MAX_VALUE;

	private boolean opened = false;

	/**
	 * sound setting saved by disableSounds and put back by restoreSounds
	 */
	private boolean reservedSoundsFlag;

	private boolean rateIndicator = false;

	/**
	 * makes the save and restore happen in pairs, so a second disable cannot overwrite the saved
	 * value with false
	 */
	private boolean soundChangedHere = false;

	/**
	 * set by stream change events and read by fadeinAnimation to show the list instead of its text
	 * label; fadeoutAnimation clears it
	 */
	private boolean showAudio = false;

	private boolean showSubs = false;

	protected MenuContainer getMainContainer() {
		return (MenuContainer) presentation.findControl("progress");
	}

	/**
	 * turns a stream number back into a button index; it undoes getSelected...FromBtnIndex, so
	 * button 0 maps to stream 1 and then back to button 0
	 */
	protected int getTargetButtonIndexForSelectedStream(int index) {
		return index - 1;
	}

	public boolean isSliderOpened() {
		return opened;
	}

	/**
	 * the PiP variant of the audio list is used only when the config supports PiP but the user
	 * setting has it off
	 */
	protected boolean isSpecialAudioContainerRequired() {
		if (!AppSettings.getInstance().isPipEnabled() && Config.HAS_PIP)
			return true;
		return false;
	}

	protected void generateControlsInfo() {
	}

	/**
	 * keeps one of the two audio lists as audioContainer and removes the other from the
	 * presentation, so only one can ever be drawn
	 */
	private void initAudioContainer() {
		MenuButton control = presentation.findControl("audiolist");
		if (null != control)
			normalAudioContainer = ((ButtonPanel) control);
		control = presentation.findControl("audiolist_Pip");
		if (null != control)
			pipAudioContainer = ((ButtonPanel) control);

		if (isSpecialAudioContainerRequired()) {
			audioContainer = pipAudioContainer;
			presentation.removeControl(normalAudioContainer);
		} else {
			audioContainer = normalAudioContainer;
			if (null != pipAudioContainer)
				presentation.removeControl(pipAudioContainer);
		}
	}

	/**
	 * must run before setUpControlsToInitialState, which uses the controls, the timers and
	 * featureLengthInSecs that are set here
	 */
	private void loadUpControls() {
		listener = new PlaybackListener("playbackListener");
		listener.attach(presentation);
		bookmarkTemplate = ((BarBackground) presentation
				.findControl("bookmarktemplate"));
		bookmarks = new ArrayList();
		chapterTemplate = ((BarBackground) presentation.findControl("chaptertemplate"));
		background = ((BarBackground) presentation.findControl("background"));
		progress = ((ProgressBar) presentation.findControl("progress"));
		currentTime = ((BarBackground) presentation.findControl("currenttime"));
		endTime = ((BarBackground) presentation.findControl("endtime"));
		playIcon = ((BarBackground) presentation.findControl("playn"));
		pauseIcon = ((BarBackground) presentation.findControl("pausen"));
		pauseSelectedIcon = ((BarBackground) presentation.findControl("pauses"));

		// the arrow controls are found by the ids fwd0 to fwd2 and rwd0 to rwd2
		fwdArrows = new ButtonGroup[3];
		for (int i = 0; i < 3; i++)
			fwdArrows[i] = ((ButtonGroup) presentation.findControl(new StringBuffer(
					"fwd").append(i).toString()));
		rwdArrows = new ButtonGroup[3];
		for (int i = 0; i < 3; i++)
			rwdArrows[i] = ((ButtonGroup) presentation.findControl(new StringBuffer(
					"rwd").append(i).toString()));
		audioText = ((BarBackground) presentation.findControl("audiotext"));
		subsText = ((BarBackground) presentation.findControl("substext"));

		initAudioContainer();

		MenuButton subs = presentation.findControl("subslist");
		if (null != subs)
			subsContainer = (ButtonPanel) subs;

		// refresh timer for the time display while the slider is open; the two 400 delay timers
		// give the show and hide requests their delay
		updateTimer = new CountdownTimer("updateTimer", 50L, -1, false);
		delayedHideTimer = new CountdownTimer("delayedHideTimer", 400L, 1,
				false);
		delayedShowTimer = new CountdownTimer("delayedShowTimer", 400L, 1,
				false);
		drawer = GameEngine.getInstance();

		featureLengthInSecs = StateManager.getInstance().getCurrentState().getLength();
	}

	/**
	 * reads the current state, the mark range and the stream selections, then builds the chapter
	 * and bookmark ticks and hides both stream lists
	 */
	private void setUpControlsToInitialState() {
		currentState = StateManager.getInstance().getCurrentState();
		// one below the start mark, so reaching the start mark looks consecutive; with start mark
		// 4 this is 3, reaching 4 gives a difference of 1 and the slider stays closed
		lastMarkNumber = (currentState.getStartMark() - 1);
		String playlistName = ((MainFeature) StateManager.getInstance().getComponent("MAIN_FEATURE"))
				.getMainFeaturePLName();
		PlayMark[] marks = PlaylistManager.getInstance().getPlaylist(
				playlistName).getMarkInfo();
		endChapterMarkNumber = marks[marks.length - 1].number;
		updateControlsToCurrentState();
		String length = Delay.format(featureLengthInSecs, false);
		endTime.setText(length);
		loadupChapterIndicators();
		presentation.bringToFront(audioContainer);
		loadupBookmarkIndicators();

		audioContainer.setAlpha(0.0F);
		subsContainer.setAlpha(0.0F);
	}

	/**
	 * any running fade-out is stopped first; the slider opens only when it is closed and the first
	 * tier is not active, but the hide timer restarts in every case, so repeated calls keep it on
	 * screen longer
	 */
	public void showSlider() {
		if (outTransaction != null)
			outTransaction.stop();
		synchronized (this) {
			if (Config.CAN_PLAY_3D)
				try {
					ThreeDSupport.getInstance().setActive(false);
				} catch (Throwable t) {
				}
			if ((!(isSliderOpened())) && (!(PresentationNavigator.isFirstTierActive()))) {
				opened = true;
				updateControlsToCurrentState();
				if (delayedHideTimer != null)
					delayedHideTimer.stop();
				if (!(updateTimer.isStarted()))
					updateTimer.start(presentation);
				fadeinAnimation();
				disableSounds();
			}
			resetHideTimer();
		}
	}

	/**
	 * without force, the slider hides only while it is open and the speed is below 2, so it stays
	 * up during fast scans; every control is also set transparent at once, so nothing is left
	 * showing if the fade is cut short
	 */
	protected void hideSlider(boolean force) {
		synchronized (this) {
			if ((force) || (((isSliderOpened()) && (Math.abs((playbackController)
					.getRate()) < 2.0F)))) {
				opened = false;
				hideAudioContainer();
				hideSubsContainer();
				fadeoutAnimation(force);
				for (int i = 0; i < presentation.controls.size(); i++)
					((MenuButton) presentation.controls.get(i)).setAlpha(0.0F);
				if (hideTimer != null)
					hideTimer.stop();
				if (delayedHideTimer != null)
					delayedHideTimer.stop();
				restoreSounds();
				if (Config.CAN_PLAY_3D)
					try {
						ThreeDSupport.getInstance().onStop();
					} catch (Throwable t) {
					}
			}
		}
	}

	private void stopHideTimer() {
		if (hideTimer != null)
			hideTimer.stop();
	}

	/**
	 * a new timer is built on each call, so the full period always starts again from now
	 */
	protected void resetHideTimer() {
		if (hideTimer != null)
			hideTimer.stop();
		hideTimer = new CountdownTimer("hideTimer", sliderDuration, -1, false);
		hideTimer.start(presentation);
	}

	private void disableSounds() {
		if (!soundChangedHere) {
			reservedSoundsFlag = SoundSettings.isEnabled();
			SoundSettings.setEnabled(false);
			soundChangedHere = true;
		}
	}

	private void restoreSounds() {
		if (soundChangedHere) {
			SoundSettings.setEnabled(reservedSoundsFlag);
			soundChangedHere = false;
		}
	}

	protected void hideAudioContainer() {
		synchronized (this) {
			audioContainer.setAlpha(0.0F);
			if (isSliderOpened())
				audioText.setAlpha(1.0F);
		}
	}

	protected void showAudioContainer() {
		synchronized (this) {
			audioContainer.setFocus(audioContainer.getItem(0));
			audioContainer.setAlpha(1.0F);
			audioText.setAlpha(0.0F);
		}
	}

	protected void showSubsContainer() {
		synchronized (this) {
			subsContainer.setFocus(subsContainer.getItem(0));
			subsContainer.setAlpha(1.0F);
			subsText.setAlpha(0.0F);
		}
	}

	protected void hideSubsContainer() {
		synchronized (this) {
			subsContainer.setAlpha(0.0F);
			if (isSliderOpened())
				subsText.setAlpha(1.0F);
		}
	}

	/**
	 * bookmarks use z order 400 and chapter ticks 100, so a bookmark at a chapter time is drawn on
	 * top
	 */
	protected void createBookmarkMarker(long bookmarkTime) {
		BarBackground bookmark = cloneTemplateAtCorrectPositionForTime(
				bookmarkTemplate, bookmarkTime, "tick_bookmark", 400);
		bookmarks.add(bookmark);
	}

	/**
	 * each marker is detached and removed from the presentation before the list is cleared, then
	 * one refresh redraws the bar
	 */
	private void deleteAllBookmarks() {
		for (int i = 0; i < bookmarks.size(); i++)
			deleteBookmark((BarBackground) bookmarks.get(i));
		bookmarks.clear();
		drawer.refresh();
	}

	private void deleteBookmark(BarBackground bookmark) {
		bookmark.setAlpha(0.0F);
		bookmark.detach(drawer);
		presentation.removeControl(bookmark);
	}

	private void loadupBookmarkIndicators() {
		ArrayList versionBookmarks = BookmarkManager.getInstance()
				.getBookmarks(ChapterTimeline.versionID);
		if ((versionBookmarks == null) || (versionBookmarks.size() <= 0))
			return;

		for (int i = 0; i < versionBookmarks.size(); i++)
			createBookmarkMarker(((Long) versionBookmarks.get(i)).longValue());
	}

	/**
	 * index 0 of chapters stays null
	 */
	private void loadupChapterIndicators() {
		chapters = new BarBackground[ChapterTimeline.chaptersMediaTime.length];
		// the first chapter starts at the beginning and gets no mark
		for (int i = 1; i < ChapterTimeline.chaptersMediaTime.length; i++)
			chapters[i] = cloneTemplateAtCorrectPositionForTime(
					chapterTemplate, ChapterTimeline.chaptersMediaTime[i],
					"chapter_mark", 100);
	}

	/**
	 * does nothing while the slider is closed or the first tier is active; otherwise it stops any
	 * earlier flash and fades the selected pause icon from full to nothing in 0.25
	 */
	private void flashRateIndicator() {
		if ((!(isSliderOpened())) || (PresentationNavigator.isFirstTierActive()))
			return;
		synchronized (this) {
			if (flashAnimation != null)
				flashAnimation.stop();
			flashAnimation = new FadeAnimation(0.25F);
			flashAnimation.keyframes.addKeyframe(0.0F, 1.0F);
			flashAnimation.keyframes.addKeyframe(1.0F, 0.0F);
			flashAnimation.setTarget(pauseSelectedIcon);
			flashAnimation.play(false);
		}
	}

	/**
	 * fades in only the controls that fit the current state and quickly fades out a stream list
	 * left visible; while playing, the two pause icons are skipped, and while paused the play icon
	 * is skipped, and with showAudio set the audio list appears in place of its text
	 */
	private void fadeinAnimation() {
		if (flashAnimation != null)
			flashAnimation.stop();
		if (outTransaction != null)
			outTransaction.stop();
		FadeAnimation fadeIn = new FadeAnimation(0.2F);
		fadeIn.keyframes.addKeyframe(1.0F, 1.0F);
		FadeAnimation fadeOutUnwanted = new FadeAnimation(0.05F);
		fadeOutUnwanted.keyframes.addKeyframe(1.0F, 0.0F);
		ArrayList shownControls = new ArrayList(presentation.controls);
		ArrayList hiddenControls = new ArrayList();
		if (Math.abs(playbackController.getRate()) > 0.0F) {
			shownControls.remove(pauseSelectedIcon);
			shownControls.remove(pauseIcon);
		} else {
			shownControls.remove(playIcon);
		}
		if (!showAudio) {
			shownControls.remove(audioContainer);
			if (audioContainer.getAlpha() != 0.0F)
				hiddenControls.add(audioContainer);
		} else {
			shownControls.remove(audioText);
		}
		if (!showSubs) {
			shownControls.remove(subsContainer);
			if (subsContainer.getAlpha() != 0.0F)
				hiddenControls.add(subsContainer);
		} else {
			shownControls.remove(subsText);
		}
		inTransaction = new Timeline();
		inTransaction.add(fadeIn, shownControls);
		inTransaction.add(fadeOutUnwanted, hiddenControls);
		inTransaction.play(false);
	}

	/**
	 * clears both show flags, so the next opening shows the text labels again; with immediately
	 * set the fade has zero length
	 */
	private void fadeoutAnimation(boolean immediately) {
		showAudio = false;
		showSubs = false;
		if (flashAnimation != null)
			flashAnimation.stop();
		if (inTransaction != null)
			inTransaction.stop();
		float duration = immediately ? 0.0F : 0.2F;
		FadeAnimation fadeOut = new FadeAnimation(duration);
		fadeOut.keyframes.addKeyframe(1.0F, 0.0F);
		outTransaction = new Timeline();
		outTransaction.add(fadeOut, presentation.controls);
		outTransaction.play(false);
	}

	/**
	 * restarts the delayed hide and cancels any pending show, so the newer request wins
	 */
	private void requestSliderHide() {
		delayedShowTimer.stop();
		delayedHideTimer.stop();
		delayedHideTimer.start(presentation);
	}

	/**
	 * cancels any pending hide, and starts a delayed show only when the slider is closed
	 */
	private void requestSliderShow() {
		delayedHideTimer.stop();
		delayedShowTimer.stop();
		if (!(isSliderOpened()))
			delayedShowTimer.start(presentation);
	}

	/**
	 * the state's audio set counts from 1 and buttons from 0; audio set 2 gives button 1, which
	 * maps to stream 2 and back to button 1 for the label, and only button 1 is marked selected
	 */
	protected void updateAudioDisplay() {
		int streamSelectedFromButtons = currentState.getAudioSet() - 1;
		updateStreamDisplayText(audioText, audioContainer,
				getSelectedAudioStreamIndexFromBtnIndex(streamSelectedFromButtons));
		if (audioContainer != null)
			for (int i = 0; i < audioContainer.getItems().size(); i++)
				audioContainer.getItem(i)
						.setSelected(i == streamSelectedFromButtons);
	}

	/**
	 * with 3 subtitle buttons and subtitles off, button 2 is the one shown and selected
	 */
	protected void updateSubtitlesDisplay() {
		boolean subtitlesOn = MediaPlayer.getInstance().getSubtitleFlag();
		int streamSelectedFromButtons = currentState.getSubtitleSet() - 1;
		// subtitles off or unknown stream selects the last button
		if ((!(subtitlesOn))
				|| (streamSelectedFromButtons >= subsContainer.getItems()
				.size()))
			streamSelectedFromButtons = subsContainer.getItems().size() - 1;
		updateStreamDisplayText(subsText, subsContainer,
				getSelectedSubsStreamIndexFromBtnIndex(streamSelectedFromButtons));
		if (subsContainer != null)
			for (int i = 0; i < subsContainer.getItems().size(); i++)
				subsContainer.getItem(i)
						.setSelected(i == streamSelectedFromButtons);
	}

	/**
	 * places the time text centered over the playhead; with length 6000, time 1500, bar x 100 and
	 * width 800, the center is 100 + 0.25 * 800 = 300
	 */
	protected void updateCurrentTimeDisplay(long playlistTimeInSecs) {
		String playlistTimeFormat = Delay.format(playlistTimeInSecs, false);
		currentTime.setText(playlistTimeFormat);
		int centerX = progress.getX()
				+ (int) (playlistTimeInSecs / (float) featureLengthInSecs * progress
				.getWidth());
		currentTime.setX(centerX - currentTime.getWidth() / 2);
	}

	private void updateControlsToCurrentState() {
		updateTimeDisplays();
		updateRateArrowIndicators(playbackController.getRate());
		updateAudioDisplay();
		updateSubtitlesDisplay();
	}

	protected void updateTimeDisplays() {
		long playlistTimeInSecs = currentState.getPlaylistMediaTime();
		updateCurrentTimeDisplay(playlistTimeInSecs);
		progress
				.setProgress(playlistTimeInSecs
						/ (float) featureLengthInSecs);
	}

	/**
	 * a button index past the end of the list leaves the text unchanged
	 */
	protected void updateStreamDisplayText(BarBackground text, ButtonPanel container, int streamIndex) {
		int buttonIndex = getTargetButtonIndexForSelectedStream(streamIndex);

		if ((container != null) && (buttonIndex < container.getItems().size()))
			text.setText(((ButtonGroup) container.getItem(buttonIndex)).getLabel());
	}

	/**
	 * with speeds 2, 4 and 8 seen, speed 4 is at index 1 and lights two arrows; a fourth speed of
	 * 16 would give 4, which is capped at 3; all arrows in the other direction are cleared, and
	 * speeds of 1.5 or below light none
	 */
	private void updateRateArrowIndicators(float rate) {
		boolean forward = rate > 0.0F;
		float speed = Math.abs(rate);
		int litArrowCount = 0;
		// each distinct trick-play rate seen lights one more arrow, up to three
		if (speed > 1.5D) {
			Float speedKey = new Float(speed);
			if (!(rates.contains(speedKey))) {
				rates.add(speedKey);
				Collections.sort(rates);
			}
			litArrowCount = rates.indexOf(speedKey) + 1;
			if (litArrowCount > 3)
				litArrowCount = 3;
		}
		ButtonGroup[] litArrows = forward ? fwdArrows : rwdArrows;
		ButtonGroup[] clearedArrows = !(forward) ? fwdArrows : rwdArrows;
		for (int i = 0; i < 3; i++) {
			clearedArrows[i].setHighlighted(false);
			litArrows[i].setHighlighted(i < litArrowCount);
		}
	}

	protected int getSelectedAudioStreamIndexFromBtnIndex(int index) {
		return index + 1;
	}

	protected int getSelectedSubsStreamIndexFromBtnIndex(int index) {
		return index + 1;
	}

	/**
	 * makes a marker the size of the template, at the template's y and at the x for the given
	 * time, using the same scale as the playhead; the id is the template id plus "_clone" plus the
	 * seconds, and it is visible only if the slider is open; returns null when there is no
	 * template
	 */
	protected BarBackground cloneTemplateAtCorrectPositionForTime(BarBackground template, long durationInSecs, String assetId, int zOrder) {
		if (template != null) {
			ImageAsset asset = AssetLoader
					.load(assetId);
			BarBackground marker = new BarBackground(new StringBuffer(
					String.valueOf(template.getId())).append("_clone")
					.append(durationInSecs).toString(), template.getWidth(),
					template.getHeight(), asset);
			marker.setY(template.getY());
			int tick = progress.getX()
					+ (int) (durationInSecs
					/ (float) featureLengthInSecs * progress
					.getWidth());
			marker.setX(tick);
			marker.setZOrder(zOrder);
			presentation.add(marker);
			marker.setVisible(true);
			marker.setAlpha(isSliderOpened() ? 1.0F : 0.0F);
			marker.attach(drawer);
			drawer.refresh();
			return marker;
		}
		return null;
	}

	/**
	 * rates must exist before setUpControlsToInitialState, since that path calls
	 * updateRateArrowIndicators; the lists are made unfocusable and every control is made
	 * transparent, so the slider starts hidden
	 */
	public void onInit(Object target, Object arg) {
		rates = new ArrayList();
		previousRate = Float.MAX_VALUE;
		opened = false;
		presentation.setInputEnabled(false);
		loadUpControls();
		setUpControlsToInitialState();
		subsContainer.setFocusable(false);
		audioContainer.setFocusable(false);
		if (pipAudioContainer != null)
			pipAudioContainer.setFocusable(false);
		for (int i = 0; i < presentation.controls.size(); i++)
			((MenuButton) presentation.controls.get(i)).setAlpha(0.0F);
	}

	/**
	 * fades out at once, stops the timers and detaches the playback listener, so no more rate or
	 * mark events arrive
	 */
	public void onUnload(Object target, Object arg) {
		fadeoutAnimation(true);
		if (hideTimer != null)
			hideTimer.stop();
		if (updateTimer != null)
			updateTimer.stop();
		if (delayedHideTimer != null)
			delayedHideTimer.stop();
		if (listener != null) {
			listener.detach();
			listener = null;
		}
	}

	/**
	 * refreshes the audio text and selection; if the slider is open the list appears now, and if
	 * not, showAudio makes the fade-in show the list; showSlider then opens the slider or restarts
	 * its hide timer
	 */
	public void onPrimaryAudioChange(Object target, Object arg) {
		updateAudioDisplay();
		if (isSliderOpened())
			showAudioContainer();
		if (!PresentationNavigator.isFirstTierActive())
			showAudio = true;
		showSlider();
	}

	public void onSubtitleChange(Object target, Object arg) {
		updateSubtitlesDisplay();
		if (isSliderOpened())
			showSubsContainer();
		if (!PresentationNavigator.isFirstTierActive())
			showSubs = true;
		showSlider();
	}

	public void onSubtitleFlagChange(Object target, Object arg) {
		updateSubtitlesDisplay();
		if (isSliderOpened())
			showSubsContainer();
		if (!PresentationNavigator.isFirstTierActive())
			showSubs = true;
		showSlider();
	}

	/**
	 * a bookmark add draws a marker; a remove deletes all markers or the first one whose id ends
	 * in that time; a chapter event only records the mark number; any other UserEvent hides the
	 * presentation
	 */
	public void onUserEvent(Object target, Object arg) {
		if ((arg instanceof BookmarkAddEvent))
			createBookmarkMarker(((BookmarkAddEvent) arg).getTime());
		else if ((arg instanceof BookmarkRemoveEvent)) {
			BookmarkRemoveEvent removeEvent = (BookmarkRemoveEvent) arg;
			if (removeEvent.isRemoveAll()) {
				deleteAllBookmarks();
			} else {
				// the time is written as a decimal string, the same form
				// cloneTemplateAtCorrectPositionForTime put into the marker id
				String timeStamp = new Long(removeEvent.getTime()).toString();
				// bookmark ids end in "_clone" and their time stamp
				for (int i = 0; i < bookmarks.size(); i++) {
					BarBackground marker = (BarBackground) bookmarks.get(
							i);
					if (marker.getId().endsWith("_clone" + timeStamp)) {
						bookmarks.remove(marker);
						deleteBookmark(marker);
						drawer.refresh();
						return;
					}
				}
			}

		} else if ((arg instanceof ChapterEvent)) {
			// recording the mark here means the next mark reached right after it counts as
			// consecutive and will not open the slider
			ChapterEvent chapterEvent = (ChapterEvent) arg;
			lastMarkNumber = chapterEvent.getMarkNumber();
		} else if ((arg instanceof UserEvent)) {
			presentation.setVisible(false);
		}
	}

	public void onPopUpOpening(Object target, Object arg) {
		hideSlider(true);
	}

	public MenuButton navigateToControl(MenuButton mo, int dir) {
		return mo;
	}

	/**
	 * does not hide right away; the delayed hide checks the speed again 400 later
	 */
	public void hideTimer_onTimerTick(Object target, Object arg) {
		requestSliderHide();
	}

	public void updateTimer_onTimerTick(Object target, Object arg) {
		if (isSliderOpened()) {
			updateTimeDisplays();
			drawer.refresh();
		}
	}

	/**
	 * at speed 2 or more the slider stays open for the fast scan
	 */
	public void delayedHideTimer_onTimerTick(Object target, Object arg) {
		if (Math.abs(playbackController.getRate()) < 2.0F)
			hideSlider(false);
	}

	/**
	 * opens only for a fast scan or a pause; if playback is at normal speed by now, the request
	 * lapses; the pause flash runs once per pause request
	 */
	public void delayedShowTimer_onTimerTick(Object target, Object arg) {
		float rate = playbackController.getRate();
		if ((Math.abs(rate) >= 2.0F) || (rate == 0.0F)) {
			showSlider();
			if (rateIndicator) {
				flashRateIndicator();
				rateIndicator = false;
			}
		}
	}

	public void slider_onInit(Object target, Object arg) {
		onInit(target, arg);
	}

	public void slider_onUnload(Object target, Object arg) {
		onUnload(target, arg);
	}

	public void slider_onPopUpOpening(Object target, Object arg) {
		onPopUpOpening(target, arg);
	}

	public void slider_onPrimaryAudioChange(Object target, Object arg) {
		onPrimaryAudioChange(target, arg);
	}

	public void slider_onSubtitleChange(Object target, Object arg) {
		onSubtitleChange(target, arg);
	}

	public void slider_onSubtitleFlagChange(Object target, Object arg) {
		onSubtitleFlagChange(target, arg);
	}

	public void slider_onUserEvent(Object target, Object arg) {
		onUserEvent(target, arg);
	}

	/**
	 * treats the slider as active when there is no current presentation or the current one is the
	 * slider; a rate equal to the last one is ignored
	 */
	public void playbackListener_onRateChangeEvent(Object target, Object arg) {
		BaseMenuPage menuObject = EventManager.getInstance().getCurrentPresentation();

		boolean inSlider = (menuObject != null)
				&& (!(menuObject.getId().equals(MenuNames.sliderName))) ? false
				: true;
		float currentRate = playbackController.getRate();
		if (currentRate == previousRate)
			return;
		updateRateArrowIndicators(currentRate);
		// the pause icon takes the background's alpha, so it matches the slider whether it is open
		// or closed
		if ((currentRate == 0.0D) && (inSlider)) {
			pauseIcon.setAlpha(background.getAlpha());
			playIcon.setAlpha(0.0F);
			flashRateIndicator();
		} else {
			pauseIcon.setAlpha(0.0F);
			pauseSelectedIcon.setAlpha(0.0F);
			playIcon.setAlpha(background.getAlpha());
		}
		// above 1.5 the slider is asked to show and the hide timer is stopped, so it stays up for
		// the whole scan
		if (Math.abs(currentRate) > 1.5D) {
			updateRateArrowIndicators(currentRate);
			requestSliderShow();
			stopHideTimer();
		} else if (currentRate == 0.0D) {
			// a pause right after resuming does not reopen the slider
			if (System.currentTimeMillis() - lastPauseTime > 400L) {
				requestSliderShow();
				rateIndicator = true;
			} else {
				rateIndicator = false;
				delayedShowTimer.stop();
			}
		} else if (((currentRate == 1.0D) || (Math.abs(currentRate) == 1.5D))
				&& (isSliderOpened())) {
			requestSliderHide();
		}
		// previousRate of zero means this event is a resume, so the time is recorded for the next
		// pause check
		if (previousRate == 0.0D)
			lastPauseTime = System.currentTimeMillis();
		previousRate = currentRate;
	}

	/**
	 * ignored unless Screen.eventExtension is set; a pending scene jump is consumed here, and its
	 * mark is recorded without opening the slider
	 */
	public void playbackListener_onMarkReached(Object target, Object arg) {
		if (!(Screen.eventExtension))
			return;

		synchronized (this) {
			PlaybackMarkEvent markEvent = (PlaybackMarkEvent) arg;
			int number = markEvent.getMark();
			if (PresentationNavigator.sceneJumpPending) {
				PresentationNavigator.sceneJumpPending = false;
				lastMarkNumber = number;
				return;
			}
			int markNumber = markEvent.getMark();
			float rate = playbackController.getRate();
			// opens only for an even, nonzero mark up to the last chapter mark, reached at speed 0
			// or 1 and not right after the previous mark; with last mark 3, mark 4 does nothing,
			// but a jump to mark 6 opens the slider
			if ((markNumber % 2 == 0) && (markNumber - lastMarkNumber != 1)
					&& (markNumber <= endChapterMarkNumber)
					&& ((rate == 0.0D) || (rate == 1.0D))
					&& (markNumber != 0))
				showSlider();
			lastMarkNumber = markNumber;
		}
	}
}
