package unnamed;

import java.awt.event.KeyEvent;

/**
 * Shows the state's play marks as slides, one chapter per mark. Sound is muted while the slideshow
 * is open and restored on unload only if it was on before.
 */
public class ChapterSlideshow extends ControllerBase {
	protected PlayMark[] marks;
	protected int numChapters;
	protected MenuButton next, previous, back;
	protected BaseState currentState;
	protected int currentStoredChapter;//used only when running on PC
	protected boolean oneSlide = false;
	protected CountdownTimer chapterChecker;
	
	public static boolean soundsOriginallyEnabled;

	// The page's events reach the handler as "<pageId>_<event>".
	public void slideshowMenu_onInit(Object origin, Object args) { onInit(origin, args); }
	public void slideshowMenu_onLoad(Object origin, Object args) { onLoad(origin, args); }
	public void slideshowMenu_onKeyPressed(Object origin, Object args) { onKeyPressed(origin, args); }
	public void slideshowMenu_onUnload(Object origin, Object args) { onUnload(origin, args); }

	@Override
	public void onInit(Object origin, Object args) {
		currentState = StateManager.getInstance().getCurrentState();
		marks = currentState.getMarkInfo();
		numChapters = marks.length;
		// Exactly two marks counts as a single slide, and all navigation buttons stay hidden.
		oneSlide = (numChapters == 2);
		next = presentation.getControl("nextslide");
		previous = presentation.getControl("prevslide");
		previous.setVisible(false);
		back = presentation.getControl("back");
		currentStoredChapter = getCurrentChapter(); //Save current chapter
		// Polls the chapter every 500 ms, so chapter changes that did not come from the arrow keys
		// still update the buttons and animation.
		chapterChecker = new CountdownTimer("chapterSkipChecker", 500L, -1, true);
		// This is static, so the value seen by onUnload is whatever the most recent onInit stored.
		soundsOriginallyEnabled = SoundSettings.isSoundEnabled();
		if (soundsOriginallyEnabled) { // If audio was originally on, turn it off
			SoundSettings.setSoundEnabled(false);
		}
	}
	
	/**
	 * Key-driven moves update the stored chapter in jumpToMark before the next tick, so a tick
	 * only animates changes made elsewhere.
	 */
	public void chapterSkipChecker_onTimerTick(Object origin, Object args) {
		int newChapter = getCurrentChapter();
		if (newChapter != getCurrentStoredChapter()) {
			if (newChapter > getCurrentStoredChapter()) {
				doNextAnimation(newChapter);
			} else {
				doPreviousAnimation(newChapter);
			}
		} // else (no chapters changed)
		setCurrentStoredChapter(newChapter); //Save current chapter
	}

	public void onLoad(Object origin, Object args) {
		int currentChapter = getCurrentChapter();
		//In case the slide index is out of range fall back to the start mark or the first slide
		currentChapter = initCurrentChapter(currentChapter);
		setInitialControlsVisibility(currentChapter);
		back.setPressed(false);
		chapterChecker.start(presentation);
	}

	protected int initCurrentChapter(int currentChapter) {
		// Only the upper bound is checked. The start mark property's string form must parse as an
		// int, or parseInt throws NumberFormatException.
		if (currentChapter >= numChapters) {
			//Use the start mark if one is set in the state properties
			if (StateManager.getInstance().getProperty("_VAM_START_MARK_") != null ) {
				currentChapter = Integer.parseInt(StateManager.getInstance().getProperty("_VAM_START_MARK_").toString());
			} else {
				currentChapter = 0;
			}
		}
		return currentChapter;
	}

	protected void setInitialControlsVisibility(int currentChapter) {
		//Set visibility acc to chapter number
		if (oneSlide) {
			next.setVisible(false);
			back.setVisible(false);
			previous.setVisible(false);
		} else if (currentChapter == 0) {
			previous.setVisible(false);
			next.setVisible(true);
		} else if (currentChapter == numChapters-1) {
			previous.setVisible(true);
			next.setVisible(false);
		} else {
			previous.setVisible(true);
			next.setVisible(true);
		}
	}

	public void onKeyPressed(Object source, Object event) {
		if(event == null) {
			return;
		}
		if(!(event instanceof KeyEvent)) {
			return;
		}
		int keycode = ((KeyEvent)event).getKeyCode();
		//Exit
		if (keycode == KeyEvent.VK_ENTER || keycode == KeyCodes.EXIT) {
			exitSlideShow();
			// PressNext
		} else if (keycode == KeyEvent.VK_RIGHT) {
			moveToNextSlide();
			//PressPrev
		} else if (keycode == KeyEvent.VK_LEFT) {
			moveToPreviousSlide();
		}
	}

	private void moveToPreviousSlide() {
		int currentChapter = getCurrentChapter();
		// On the first slide a left key does nothing, and no sound plays.
		if (currentChapter>0) {
			playActivationSound();
			int newChapter = currentChapter-1;
			jumpToMark(newChapter);
			doPreviousAnimation(newChapter);
		}//we are at the first slide
	}

	private void playActivationSound() {
		// sounds are muted during the slideshow, so enable them just for this sound
		SoundSettings.setSoundEnabled(true);
		SoundSettings.playSelectSound();
		SoundSettings.setSoundEnabled(false);
	}

	protected void exitSlideShow() {
		playActivationSound();
		animateControl(back);
		StateManager state = StateManager.getInstance();
		// Only a previous state of MAIN_FEATURE returns there; any other value, including null,
		// goes to MAIN_MENU.
		if ("MAIN_FEATURE".equals(state.getProperty("previousState"))) {
			state.changeState("MAIN_FEATURE");
		} else {
			state.changeState("MAIN_MENU");
		}
	}

	protected void generateControlsInfo(){
	}

	public MenuButton navigateToControl(MenuButton button, int direction) {
		return button;
	}

	protected void doPreviousAnimation(int newPage) {
		animateControl(previous);
		// Stepping back always leaves a later slide, so next becomes visible again unless this is
		// a single slide.
		if (!next.isVisible()) {
			next.setVisible(!oneSlide);
		}
		if (newPage == 0) {
			previous.setVisible(false);
		}
		GameEngine.getInstance().refresh();
	}

	private void moveToNextSlide() {
		int currentChapter = getCurrentChapter();
		if (currentChapter<numChapters-1) {
			playActivationSound();
			int newChapter = currentChapter+1;
			jumpToMark(newChapter);
			doNextAnimation(newChapter);
		}//we are at the last slide
	}

	protected void doNextAnimation(int newPage) {
		animateControl(next);
		if (!previous.isVisible()) {
			previous.setVisible(!oneSlide);
		}
		if (newPage == numChapters-1) {
			next.setVisible(false);
		}
		GameEngine.getInstance().refresh();
	}

	protected void animateControl(MenuButton button) {
		GameEngine engine = GameEngine.getInstance();
		button.setPressed( true);
		engine.refresh();
		
		// Blocks the calling thread for 100 ms between the pressed and released repaints.
		Delay.sleep( 100L);//a nice animation

		button.setPressed(false);
		engine.refresh();
	}
	
	private void jumpToMark(int newPage) {
		playbackController.skipToMark(newPage);
		setCurrentStoredChapter(newPage); //Keep stored version up to date!
	}
	
	private int getCurrentChapter() {
		//On PC the stored chapter is used, otherwise the chapter comes from the player
		return Region.isOnPC ? getCurrentStoredChapter() : AppSettings.getInstance().getCurrentMark(true);
	}
	
	protected int getCurrentStoredChapter() {
		// Reads and writes of the stored chapter both hold the instance lock.
		synchronized (this) {
			return currentStoredChapter;
		}
	}
	
	/** Sets currentStoredChapter to the given value */
	protected void setCurrentStoredChapter(int newValue) {
		synchronized (this) {
			this.currentStoredChapter = newValue;
		}
	}
	
	public void onUnload(Object origin, Object args) {
		if (chapterChecker != null) {
			chapterChecker.stop();
		}
		// Nulling after stop plus the null check lets onUnload run more than once.
		chapterChecker = null;
		if (soundsOriginallyEnabled) { // If audio was originally on, turn it back on
			SoundSettings.setSoundEnabled(true);
		}
	}
}
