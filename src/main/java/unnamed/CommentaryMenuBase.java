/*
 * A commentary toggle base. The on/off state is a state property named by the subclass's
 * getCommentaryFlagName. Loading skins the "eng_ACOM_" button from that state, and a press flips
 * the state and swaps the skin.
 */
package unnamed;

public abstract class CommentaryMenuBase extends BackgroundMenuBase {
	protected String activatedButtonID = "";
	
	protected void onLoad(Object sender, Object cargo) {
		// The skin is set before the base load runs.
		setCommentaryButtonState();
		super.onLoad(sender, cargo);
	}
	
	/**
	 * Sets the state of the expert commentary button
	 */
	protected void setCommentaryButtonState() {
		ButtonGroup button = (ButtonGroup)presentation.getControl("eng_ACOM_");
		if (isTargetCommentaryOn()) {
			PresentationNavigator.setSkin(button, "activateSkin");
		} else {
			PresentationNavigator.setSkin(button, "default");
		}
	}
	
	/**
	 * Checks the commentary specific state
	 * @return <code>true</code> if commentary is active, <code>false</code> if inactive
	 */
	protected boolean isTargetCommentaryOn() {
		// Any value but "YES", including a missing property, counts as off.
		return "YES".equals(StateManager.getInstance().getProperty(getCommentaryFlagName()));
	}

	/**
	 * Toggles the commentary on/off.
	 */
	protected void onCommentaryButtonPressed(ButtonGroup button) {
		if (isTargetCommentaryOn()) {
			deactivateCommentary();
			PresentationNavigator.switchSkin(button, button);
			// Only the off path also deactivates the button.
			PresentationNavigator.deactivateButton(button);
		} else {
			activateCommentary();
			PresentationNavigator.switchSkin(button, button);
		}
	}

	protected void activateCommentary() {
		PresentationNavigator.setYesNoState( true, getCommentaryFlagName());	
	}
	
	protected void deactivateCommentary() {
		PresentationNavigator.setYesNoState( false, getCommentaryFlagName());
	}
	
	protected abstract String getCommentaryFlagName();
}
