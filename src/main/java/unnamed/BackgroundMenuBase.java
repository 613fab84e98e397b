/*
 * A menu controller base that keeps one bar background showing across nested menus. On init it
 * climbs the parent pages through an unbroken chain of BackgroundMenuBase controllers and hides
 * its own "background" control while that top ancestor's background is visible. Activation
 * re-activates the main container's selected button. Unfocus and unload hide controls through
 * MenuAnimations, and a user event hides the presentation and the remembered parent background.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.LinkedList;

public abstract class BackgroundMenuBase extends BaseMenu {
	private BarBackground background;
	private BarBackground parentBackground = null;
	
	/**
	 * Event handlers
	 */
	
	protected void onInit(Object sender, Object cargo) {
		super.onInit(sender, cargo);
		// The cast requires the "background" control to be a BarBackground or absent; when it is
		// null, setBackgroundVisibility does nothing.
		background = (BarBackground)presentation.getControl("background");
		setBackgroundVisibility();
	}
	
	protected void onActivate(Object sender, Object cargo) {
		super.onActivate(sender, cargo);
		// Re-activation is skipped when navigation came from this same presentation; the selected
		// control must be a ButtonGroup.
		if (!PresentationNavigator.fromPresentationId.equals(presentation.getId())) {
			PresentationNavigator.activateAndRefresh((ButtonGroup)getMainContainer().getControlAt(getMainContainer().getSelectedIndex()), null, null, null);
		}
	}
	
	 public void onUnfocus(Object sender, Object cargo) {
		 @SuppressWarnings("unchecked")
		 LinkedList buttons = new LinkedList(presentation.controls);
		 buttons.remove(background);
		 MenuAnimations.hideList(buttons);
	 }

	protected void setBackgroundVisibility() {
		if (background != null) {
			BaseMenuPage menuPage = presentation.getParentPage();
			if (menuPage != null) {
				// find the first menu page we should have visible background for
				while (menuPage.getParentPage() != null
						&& (menuPage.getParentPage().getController() instanceof BackgroundMenuBase)) {
					// Ends at the top of the chain; for Root(plain) > X(background) >
					// Y(background, direct parent) it stops at X.
					menuPage = menuPage.getParentPage();
				}

				ControllerBase controller = (ControllerBase) menuPage.getController();
				if (controller instanceof BackgroundMenuBase) {
					MenuButton parentBackground = menuPage.getControl("background");
					if (parentBackground instanceof BarBackground) {
						this.parentBackground = (BarBackground) parentBackground;
						// The two backgrounds are never shown together.
						this.background.setVisible(!(parentBackground.isVisible()));
					}
				}
			}
		}
	}
	
	protected void onUnload(Object sender, Object cargo) {
		BaseMenuPage menuPage = presentation.getParentPage();
		//animation
		if (setParentBGInvisible && menuPage != null && !MenuNames.firstTierMenuName.equals(menuPage.getId())) {			
			// The flag is cleared so the combined ancestor animation runs once per setting.
			setParentBGInvisible = false;	
			
			LinkedList buttonsToAnimate = new LinkedList();
			
			if (menuPage != null) {// menuPage is a parent and it also has a background
				// This climbs while each page's controller is a background menu and collects that
				// page's visible controls.
				while (menuPage != null && menuPage.getController() instanceof BackgroundMenuBase) {
					for (int i = 0; i < menuPage.controls.size(); i++) {
						if (((MenuButton)menuPage.controls.get(i)).isVisible()) {
							buttonsToAnimate.add(menuPage.controls.get(i)); 
						}
					}
					menuPage = menuPage.getParentPage();
				}
			}
			
			// Cargo "no" suppresses every hide animation, including the collected ancestor
			// buttons.
			if (!"no".equals(cargo)) {
				for (int i = 0; i< presentation.controls.size(); i++) {
					buttonsToAnimate.add(presentation.controls.get(i));
				}
				MenuAnimations.hideList(buttonsToAnimate);
			}
		} else {
			if (!"no".equals(cargo)) {
				MenuAnimations.hideList(presentation.controls);
			}
		}
		
		// The hold timer stops on both branches.
		stopHoldTimer();
	}
	
	
	public MenuButton navigateToControl(MenuButton button, int action) {
		if (action == KeyEvent.VK_DOWN) {// a down nav key was pressed
			// isCloseMenu is recomputed only for Down, before the base class moves focus.
			isCloseMenu = shouldCloseMenu();
		}
		return super.navigateToControl(button, action);
	}
	
	public void onUserEvent(Object sender, Object cargo) {
		if (cargo instanceof UserEvent) {
	    	// parentBackground stays null unless setBackgroundVisibility found one.
	    	presentation.setVisible(false);
	    	if (parentBackground != null) {
	    		parentBackground.setVisible(false);
	    	}
		}
	}
}
