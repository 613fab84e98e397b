/*
 * Adds a loading background and a ProgressBar to the page, both 450 by 200, and reports
 * MenuRegistry.loaderId as its id.
 */
package unnamed;

public class LoadingScreen extends BaseMenuPage
{
    public void init()
    {
        try
        {
            // Add Loading Bar background
            ImageAsset loadingBackground = AssetLoader.getImage("load");

            add(new BarBackground("drawablecontrol_6", 450, 200, loadingBackground));

            // Add Progress Bar fill
            ImageAsset progressFill = AssetLoader.getImage("load_fill");

            // The bar is the same 450 by 200 as the background. If loading the background image
            // throws, the bar is never added.
            add(new ProgressBar("progress", 450, 200, progressFill));
        }
        catch (Exception except)
        {
            except.printStackTrace();
        }
    }

    public String getId()
    {
        return MenuRegistry.loaderId;
    }
}
