/*
 * Holds the menu ids and wires up all menu screens. registerMenuControllers registers each screen
 * with three newly built objects, then links screens into a tree. Setup, scenes and special
 * features go under the first-tier menu, audio and subtitle under setup, and bookmarks and the
 * legacy special features screen under special features. Parent links are set only in this method.
 */
package unnamed;

public abstract class MenuRegistry {

    //name for menu
    public static String firstTierMenuId = "firstTierMenu";
    /**
     * These ids are public and not final, so the lookups in registerMenuControllers read whatever
     * value they hold at call time.
     */
    public static String setupMenuId = "setupMenu";
    public static String audioMenuId = "audioMenu";
    public static String subtitleMenuId = "subtitleMenu";
    public static String scenesMenuId = "scenesMenu";
    public static String specialFeaturesMenuId = "specialFeaturesMenu";
    public static String bookmarksMenuId = "bookmarksMenu";
    public static String resumeMenuId = "resumeMenu";
    public static String sliderId = "slider";
    public static String messagesMenuId = "messagesMenu";
    public static String loaderId = "loader";
    public static String playbackMenuId = "playbackMenu";
    /**
     * Matches the extrasmenu_Legacy prefix of the LegacyExtrasMenu handler names.
     */
    public static String extrasMenuLegacyId = "extrasmenu_Legacy";

    /**
     * Registers on the eventManager argument, but the parent lookups below go through
     * EventManager.getInstance(), so they find these screens only when the argument is that same
     * instance.
     */
    public static void registerMenuControllers(EventManager eventManager) {
        // Every registration must come before the getPresentation lookups below, which resolve
        // screens by these ids.
        eventManager.register(new FirstTierMenuPage(), new FirstTierMenuLayout(), new FirstTierMenuController());
        // Screens that later get a parent are kept in locals; those registered inline are given no
        // parent here.
        MenuPresentation setupMenuScreen = new SetupScreen();
        eventManager.register(setupMenuScreen, new SetupMenuLayout(), new SetupMenuController());
        MenuPresentation audioMenuScreen = new AudioSettingsPage();
        eventManager.register(audioMenuScreen, new AudioMenuLayout(), new AudioSelectionMenu());
        MenuPresentation subtitleMenuScreen = new SubtitleMenuPage();
        eventManager.register(subtitleMenuScreen, new SubtitleMenuLayout(), new SubtitlesMenu());
        MenuPresentation scenesMenuScreen = new SceneSelectScreen();
        eventManager.register(scenesMenuScreen, new ScenesMenuLayout(), new ScenesMenuController());
        MenuPresentation specialFeaturesMenuScreen = new SpecialFeaturesScreen();
        eventManager.register(specialFeaturesMenuScreen, new SpecialFeaturesLayout(), new SpecialFeaturesMenu());
        MenuPresentation bookmarksMenuScreen = new BookmarksPage();
        eventManager.register(bookmarksMenuScreen, new BookmarksMenuLayout(), new BookmarksMenuController());
        eventManager.register(new LogoPromptScreen(), new ConfirmDialogLayout(), new BonusMenuScreen());
        eventManager.register(new TimelineOverlay(), new PlaybackControls(), new ChaptersMenuScreen());
        eventManager.register(new BookmarkMessageScreen(), new BookmarkNotices(), new EmptyMenuScreen());
        eventManager.register(new EmptyPage(), new EmptyLayout(), new ExtrasScreen());
        eventManager.register(new BlankScreen(), new BlankLayout(), new DisabledMenuScreen());
        MenuPresentation specialFeaturesMenuScreenLegacy = new LegacySpecialFeaturesPage();
        eventManager.register(specialFeaturesMenuScreenLegacy, new LegacySpecialFeaturesLayout(), new LegacyExtrasMenu());
        eventManager.register(new ChapterSlideshowPage(), new ChapterSlideshowLayout(), new ChapterSlideshow());

        //Setup default states
        //First level to it's parent
        MenuPresentation firstTierMenuScreen = EventManager.getInstance().getPresentation(MenuRegistry.firstTierMenuId);
        setupMenuScreen.setParent(firstTierMenuScreen);
        //second level
        MenuPresentation setupMainMenuScreen = EventManager.getInstance().getPresentation(MenuRegistry.setupMenuId);
        // Audio and subtitle get as parent whatever the manager holds under setupMenuId, found by
        // id rather than taken from the setupMenuScreen local.
        audioMenuScreen.setParent(setupMainMenuScreen);
        subtitleMenuScreen.setParent(setupMainMenuScreen);
        //First level to it's parent
        scenesMenuScreen.setParent(firstTierMenuScreen);
        //First level to it's parent
        specialFeaturesMenuScreen.setParent(firstTierMenuScreen);
        // Bookmarks and the legacy screen take their parent from this lookup under
        // specialFeaturesMenuId, not from the specialFeaturesMenuScreen local.
        MenuPresentation specialFeaturesMenu = EventManager.getInstance().getPresentation(MenuRegistry.specialFeaturesMenuId);
        //second level
        bookmarksMenuScreen.setParent(specialFeaturesMenu);
        //second level
        specialFeaturesMenuScreenLegacy.setParent(specialFeaturesMenu);
    }
}
