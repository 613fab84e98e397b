/*
 * A page whose empty init adds nothing, identified by MenuRegistry.playbackMenuId.
 */
package unnamed;

public class BlankScreen extends BaseMenuPage
{
    public void init()
    {

    }

    public String getId()
    {
        return MenuRegistry.playbackMenuId;
    }
}
