package unnamed;

/**
 * The chapter slideshow menu opened over a slideshow extra: previous slide, next slide and back
 * (ChapterSlideshow handles them).
 */
public class ChapterSlideshowPage extends BaseMenuPage
{
    public void init()
    {
        add(new ButtonGroup("prevslide", 85, 85, AssetLoader.getImage("rw_arrow_n"), AssetLoader.getImage("rw_arrow_s")));
        add(new ButtonGroup("nextslide", 85, 85, AssetLoader.getImage("ff_arrow_n"), AssetLoader.getImage("ff_arrow_s")));
        add(new ButtonGroup("back", 32, 33, AssetLoader.getImage("close_icon_n"), AssetLoader.getImage("close_icon_s")));
    }

    public String getId()
    {
        return MenuNames.slideshowMenuName;
    }
}
