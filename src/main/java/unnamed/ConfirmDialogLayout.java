/*
 * Stacks a yes/no confirmation over the screen. The background gets z order 1000 and the button
 * panel 1001, one higher. The two buttons are placed in the panel, and focus starts at index 0.
 */
package unnamed;

public class ConfirmDialogLayout extends MenuLayout
{

    @Override
    public void applyLayout()
    {
        // BACKGROUND
        MenuButton bg = (BarBackground) presentation.findControl("bg");
        if (bg != null)
        {
            bg.setZOrder(1000);
        }
        
        // CONFIRMATION BUTTONS
        ButtonPanel buttons = (ButtonPanel) presentation.findControl("buttons");
        if (buttons != null)
        {
            ButtonGroup yes = (ButtonGroup) presentation.findControl("yes");
            if (yes != null)
            {
                // yes at x 54 and no at x 178 sit 124 apart on the same y, 87.
                yes.setPosition(54, 87);
            }
            
            ButtonGroup no = (ButtonGroup) presentation.findControl("no");
            if (no != null)
            {
            	no.setPosition(178, 87);
            }
           
            buttons.setFocusIndex(0);
            buttons.setZOrder(1001);
            buttons.setPosition(771, 493);
            buttons.setBackground("button_area");
        }
        
    }
}
