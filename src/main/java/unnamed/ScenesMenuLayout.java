/*
 * Arranges the scene selection menu: the background, scenes list and scroll arrows are looked up
 * by name and moved, each skipped when not found. Its coordinates differ from the other list
 * menus. The list goes to (155, 140) instead of (169, 230). The arrows sit at y 101 and 800
 * instead of 197 and 785, a span of 699 rather than 588.
 */
package unnamed;

public class ScenesMenuLayout extends MenuLayout
{
    @Override
    public void applyLayout()
    {
        BarBackground background = (BarBackground) presentation.findControl("background");
        if(background != null)
        {
            // Same background z order and position as the audio, setup and bookmarks menus.
            background.setZOrder(-200);
            background.setPosition(143, 73);
        }

        MenuContainer scenesList = (MenuContainer) presentation.findControl("scenesList");
        if(scenesList != null)
        {

            ButtonGroup scene1 = (ButtonGroup) presentation.findControl("scene1");
            ButtonGroup scene2 = (ButtonGroup) presentation.findControl("scene2");
            ButtonGroup scene3 = (ButtonGroup) presentation.findControl("scene3");
            ButtonGroup scene4 = (ButtonGroup) presentation.findControl("scene4");
            ButtonGroup scene5 = (ButtonGroup) presentation.findControl("scene5");
            ButtonGroup scene6 = (ButtonGroup) presentation.findControl("scene6");
            ButtonGroup scene7 = (ButtonGroup) presentation.findControl("scene7");
            ButtonGroup scene8 = (ButtonGroup) presentation.findControl("scene8");
            ButtonGroup scene9 = (ButtonGroup) presentation.findControl("scene9");
            ButtonGroup scene10 = (ButtonGroup) presentation.findControl("scene10");
            ButtonGroup scene11 = (ButtonGroup) presentation.findControl("scene11");
            ButtonGroup scene12 = (ButtonGroup) presentation.findControl("scene12");
            ButtonGroup scene13 = (ButtonGroup) presentation.findControl("scene13");
            ButtonGroup scene14 = (ButtonGroup) presentation.findControl("scene14");
            ButtonGroup scene15 = (ButtonGroup) presentation.findControl("scene15");
            ButtonGroup scene16 = (ButtonGroup) presentation.findControl("scene16");
            // The list moves whether or not any of the sixteen scene lookups above found a button;
            // none of them affects this call.
            scenesList.setPosition(155, 140);
        }

        BarBackground prevArrow = (BarBackground) presentation.findControl("prev_arrow");
        if(prevArrow != null)
        {
            prevArrow.setPosition(315, 101);
        }

        BarBackground nextArrow = (BarBackground) presentation.findControl("next_arrow");
        if(nextArrow != null)
        {
            nextArrow.setPosition(315, 800);
        }
    }
}
