/*
 * Builds a 1920 by 1080 black panel with a logo image placed at 546, 203, and wraps it as the page
 * background. It then adds a 360 by 148 button panel holding yes and no buttons, and getId returns
 * MenuRegistry.resumeMenuId.
 */
package unnamed;

public class LogoPromptScreen extends BaseMenuPage
{
    public void init()
    {
        try
        {
            // Set up background.
            Panel bgContainer = new Panel(1920, 1080);
            // The color layer is added to the panel before the logo, each under its own name.
            bgContainer.add("colorlayer", new ColorFill(1920, 1080, "#000000"));

            // Load the logo and position it on the background.
            Widget logo = AssetLoader.getImage("lionsgate_logo_float");
            // The logo is assigned to a Widget variable so it can be positioned and added to the
            // panel like any other child.
            logo.setPosition(546, 203);
            bgContainer.add("logo", logo);

            // BarBackground here wraps the whole Panel instead of a single image.
            add(new BarBackground("bg", 1920, 1080, bgContainer));

            // Set up button panel.
            ButtonPanel buttonPanel = new ButtonPanel("buttons", 360, 148);

            // Add Yes button
            ImageAsset yesNormalImage = AssetLoader.getImage("yes_n");
            ImageAsset yesSelectedImage = AssetLoader.getImage("yes_s");

            // These ButtonGroups get only a normal and a selected image, with no active image,
            // unlike the three-visual buttons on the menu page.
            buttonPanel.add(new ButtonGroup("yes", 124, 47, yesNormalImage, yesSelectedImage));

            // Add No button
            ImageAsset noNormalImage = AssetLoader.getImage("no_n");
            ImageAsset noSelectedImage = AssetLoader.getImage("no_s");

            buttonPanel.add(new ButtonGroup("no", 124, 47, noNormalImage, noSelectedImage));

            add(buttonPanel);
        }
        catch (Exception except)
        {
            except.printStackTrace();
        }
    }

    public String getId()
    {
        return MenuRegistry.resumeMenuId;
    }
}
