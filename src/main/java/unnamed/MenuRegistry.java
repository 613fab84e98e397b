package unnamed;

/**
 * Wires each presentation to its layout and handler. It also sets the parent links that
 * back-navigation follows.
 */
public abstract class MenuRegistry {

    //name for menu
    public static String firstTierMenuId = "firstTierMenu";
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
     * This id matches the extrasmenu_Legacy_ prefix of the handler methods in LegacyExtrasMenu.
     */
    public static String extrasMenuLegacyId = "extrasmenu_Legacy";

    public static void registerMenuControllers(EventManager eventManager) {
        // Every registration must come before the getScreenById lookups below, which resolve
        // screens by these ids.
        eventManager.register(new FirstTierPresentation(), new FirstTierLayout(), new SetupMenuScreen());
        MenuPresentation setupMenuScreen = new SetupPresentation();
        eventManager.register(setupMenuScreen, new SetupLayout(), new AudioMenuScreen());
        MenuPresentation audioMenuScreen = new AudioPresentation();
        eventManager.register(audioMenuScreen, new AudioLayout(), new AudioSelectionMenu());
        MenuPresentation subtitleMenuScreen = new SubtitlePresentation();
        eventManager.register(subtitleMenuScreen, new SubtitleLayout(), new SubtitleMenuHandler());
        MenuPresentation scenesMenuScreen = new ScenesPresentation();
        eventManager.register(scenesMenuScreen, new ScenesLayout(), new MoviesMenuScreen());
        MenuPresentation specialFeaturesMenuScreen = new SpecialFeaturesPresentation();
        eventManager.register(specialFeaturesMenuScreen, new SpecialFeaturesLayout(), new SpecialFeaturesMenuHandler());
        MenuPresentation bookmarksMenuScreen = new BookmarksPresentation();
        eventManager.register(bookmarksMenuScreen, new BookmarksLayout(), new MainMenuScreen());
        eventManager.register(new BonusPresentation(), new BonusLayout(), new BonusMenuScreen());
        eventManager.register(new ChaptersPresentation(), new ChaptersLayout(), new ChaptersMenuScreen());
        eventManager.register(new EmptyPresentation(), new EmptyLayout(), new EmptyMenuScreen());
        eventManager.register(new ExtrasPresentation(), new ExtrasLayout(), new ExtrasScreen());
        eventManager.register(new DisabledPresentation(), new DisabledLayout(), new DisabledMenuScreen());
        MenuPresentation specialFeaturesMenuScreenLegacy = new LegacyExtrasPresentation();
        eventManager.register(specialFeaturesMenuScreenLegacy, new LegacyExtrasLayout(), new LegacyExtrasMenu());

        //Setup default states
        //First level to it's parent
        MenuPresentation firstTierMenuScreen = EventManager.getInstance().getScreenById(MenuRegistry.firstTierMenuId);
        // The tree is firstTier, then setup, scenes and specialFeatures. Setup leads to audio and
        // subtitle, and specialFeatures to bookmarks and the legacy extras.
        setupMenuScreen.setParent(firstTierMenuScreen);
        //second level
        MenuPresentation setupMainMenuScreen = EventManager.getInstance().getScreenById(MenuRegistry.setupMenuId);
        audioMenuScreen.setParent(setupMainMenuScreen);
        subtitleMenuScreen.setParent(setupMainMenuScreen);
        //First level to it's parent
        scenesMenuScreen.setParent(firstTierMenuScreen);
        //First level to it's parent
        specialFeaturesMenuScreen.setParent(firstTierMenuScreen);
        MenuPresentation specialFeaturesMenu = EventManager.getInstance().getScreenById(MenuRegistry.specialFeaturesMenuId);
        //second level
        bookmarksMenuScreen.setParent(specialFeaturesMenu);
        //second level
        specialFeaturesMenuScreenLegacy.setParent(specialFeaturesMenu);
    }
}
