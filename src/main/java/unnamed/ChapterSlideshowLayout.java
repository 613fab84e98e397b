package unnamed;

/** Places the slideshow buttons along the bottom of the screen: previous, back, next. */
public class ChapterSlideshowLayout extends MenuLayout
{
    @Override
    public void applyLayout()
    {
        presentation.findControl("prevslide").setPosition(120, 920);
        presentation.findControl("back").setPosition(944, 946);
        presentation.findControl("nextslide").setPosition(1715, 920);
    }
}
