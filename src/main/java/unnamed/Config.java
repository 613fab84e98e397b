package unnamed;

import java.util.ArrayList;

/**
 * The disc's settings. ConfigLoader fills these public static fields from the default
 * configuration file (one element per field name) when StandardMenuXlet starts.
 */
public class Config {

	// Disc type; these choose the state graph (DiscGraphSetup) and the xlet path.
	public static boolean IS_UHD_DISC;
	public static boolean IS_UK_DISC;
	public static boolean IS_VAM_ONLY_DISC;
	public static boolean POST_FEATURE_WARNINGS_ENABLED;

	// Region and parental checks.
	public static boolean REGION_CHECK_REQUIRED;
	public static boolean REG_C_SAME_AS_REG_B;
	public static boolean A_OPEN_ALL_REGION;
	public static boolean PARENTAL_CHECK_REQUIRED;
	/** Player parental levels (PSR 13) below this get the parental error. */
	public static int PARENTAL_TO_CHECK_FOR;

	// Which logos, disclaimers and warnings the disc carries.
	public static boolean E1_MOVIE;
	public static boolean ALLIANCE_MOVIE;
	public static boolean MIRAMAX_MOVIE;
	public static boolean NAT_GEO_MOVIE;
	public static boolean TYLER_PERRY_MOVIE;
	public static boolean STUDIO_CANAL_REQUIRED;
	public static boolean BEFORE_2004;
	public static boolean DISABLE_LOGO;
	public static boolean VAM_DISCLAIMER_REQUIRED;
	public static boolean HAS_LEGACY_DISCLAIMER;
	public static boolean HAS_BOOTSTRAP;

	// Features.
	public static boolean HAS_PIP;
	public static boolean HAS_2_FEATURES;
	public static boolean FOREIGN_MOVIE;
	public static boolean HAS_FOREIGN_COMM_SUBS;
	public static boolean MOVIE_HAS_3D;
	public static boolean CAN_PLAY_3D;
	public static boolean IS_PROFILE_5;
	public static boolean IS_CONNECTED_TO3D_DISPLAY;

	// Playlist names and languages.
	public static String FEATURE_NAME_DEFAULT;
	public static String FEATURE_NAME_3D;
	public static String FEATURE_NAME_EXTENDED;
	public static String FEATURE_1;
	public static String FEATURE_2;
	public static String TOPMENU_NAME_DEFAULT;
	public static String TOPMENU_NAME_3D;
	public static String THEATRICAL_RELEASE_LANG;
	public static String DEFAULT_MENU_LANG;

	/** Milliseconds the top menu's splash runs before the menu shows; 0 for none. */
	public static int SPLASH_DURATION;
	public static int OFFSET_SEQUENCEID_3D_TOPMENU;
	public static int OFFSET_SEQUENCEID_3D_FEATURE;

	// Pop-up video window offsets in pixels.
	public static int PU_OFFSET_X;
	public static int PU_OFFSET_Y;
	public static int PU_OFFSET_W;
	public static int PU_OFFSET_H;
	public static int PU_FR_OFFSET_X;
	public static int PU_FR_OFFSET_Y;

	// Menu behaviour.
	public static boolean BOOKMARKS_ENABLED;
	public static boolean DISABLE_SLIDER;
	public static boolean HIDE_AO_BG;
	public static boolean HAS_BD_TOUCH;
	public static boolean PROGRESSIVE_RESOUCE_LOADING;
	public static boolean REQUIRE_LINK_MARKS_IN_PROJECT;
	public static boolean ANIMATE_FIRST_TIER_OFFSCREEN;
	public static boolean remainOnSelectedState;
	public static boolean remainOnStaticPosition_FirstTier;

	/** Languages the menus exist in (set at start). */
	public static ArrayList<String> projectsLanguages = new ArrayList<String>();
	public static MenuLanguage CURRENT_MENU_LANGUAGE = MenuLanguage.DEFAULT;
}
