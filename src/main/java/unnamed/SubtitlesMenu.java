/*
 * Drives a subtitle selection menu whose container is the control named subtitleList. Each
 * button's OK handler asks PresentationNavigator to switch to that button's presentation, passing
 * the previously active button and true as the last argument. It then records the pressed button
 * as activatedButtonID for the next switch.
 */
package unnamed;

public class SubtitlesMenu extends SubtitleMenuBase
{
  protected MenuContainer getMainContainer()
  {
    return (MenuContainer) presentation.findControl("subtitleList");
  }

  public void eng_SDH__onOK(Object me_, Object arg)
  {
    PresentationNavigator.switchPresentationById("eng_SDH_", (MenuButton) me_,
            presentation.findControl(activatedButtonID),true);
    activatedButtonID = ((MenuButton) me_).getId();
  }

  public void spa_TXT__onOK(Object me_, Object arg)
  {
    PresentationNavigator.switchPresentationById("spa_TXT_", (MenuButton) me_,
            presentation.findControl(activatedButtonID),true);
    activatedButtonID = ((MenuButton) me_).getId();
  }

  public void fra_TXT__onOK(Object me_, Object arg)
  {
    PresentationNavigator.switchPresentationById("fra_TXT_", (MenuButton) me_,
            presentation.findControl(activatedButtonID),true);
    activatedButtonID = ((MenuButton) me_).getId();
  }

  public void none_onOK(Object me_, Object arg)
  {
    // The none button goes through the same switch, with none as its id.
    PresentationNavigator.switchPresentationById("none", (MenuButton) me_,
            presentation.findControl(activatedButtonID),true);
    activatedButtonID = ((MenuButton) me_).getId();
  }

    /**
     * No extra control info is registered for this menu.
     */
    protected void generateControlsInfo()
    {

    }
}
