package unnamed;

/**
 * Menu screen names as public, non-final static strings, so any code can reassign them at run
 * time. Most equal the matching MenuRegistry ids: for example, firstTierMenuName and
 * firstTierMenuId are both "firstTierMenu".
 */
public class MenuNames {
    
    public static String bdTouchName = "bdtouch";
    public static String resumeMenuName = "resumeMenu";
    public static String firstTierMenuName = "firstTierMenu";
    public static String sliderName = "slider";
    public static String bookmarksMenuName = "bookmarksMenu";
    public static String messagesMenuName = "messagesMenu";
    public static String loaderName = "loader";
    /**
     * vamMenuName below copies this value once, at class initialization, so a later reassignment
     * of slideshowMenuName does not carry over to it.
     */
    public static String slideshowMenuName = "slideshowMenu";
    /** The slideshow menu opened over a VAM piece that is a slideshow. */
    public static String vamMenuName = slideshowMenuName;
    public static String playbackMenuName = "playbackMenu";
    public static String setupMenuName = "setupMenu";
    public static String audioMenuName = "audioMenu";
    public static String subtitleMenuName = "subtitleMenu";
    public static String scenesMenuName = "scenesMenu";
    public static String specialFeaturesMenuName = "specialFeaturesMenu";
}
