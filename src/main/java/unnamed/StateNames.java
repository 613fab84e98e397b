package unnamed;

/**
 * The Class StateNames identifies specific states by their names.
 */
public class StateNames {

    /** The Constant INIT_DUMMY. */
    public static final String INIT_DUMMY = "INIT_DUMMY";

    /** The Constant PRE_DUMMY. */
    public static final String PRE_DUMMY = "PRE_DUMMY";

    /** The Constant REGION_CARD. */
    public static final String REGION_CARD = "REGION_CARD";

    /**
     * The string values, not the field names, are what lookups match:
     * StateManager.getState(StateNames.MAIN_FEATURE) fetches by name, and DubCardState compares
     * getStateName() with RESUME and DUB_CARD using equals.
     */
    public static final String PARENTAL_CARD = "PARENTAL_CARD";

    /**
     * Each value equals its field name. Changing a value without changing the name that registers
     * the state breaks every lookup that uses the constant.
     */
    public static final String FW_UPDATE = "FW_UPDATE";

    /** The Constant BD_LOGO. */
    public static final String BD_LOGO = "BD_LOGO";

    /** The Constant BOOT_STRAP. */
    public static final String BOOT_STRAP = "BOOT_STRAP";

    /** The Constant FSK_CARD. */
    public static final String FSK_CARD = "FSK_CARD";

    /** The Constant DUTCH_CERT. */
    public static final String DUTCH_CERT = "DUTCH_CERT";

    /** The Constant FORCED_TRAILER. */
    public static final String FORCED_TRAILER = "FORCED_TRAILER";

    /** The Constant INTL_FORCED_TRAILER. */
    public static final String INTL_FORCED_TRAILER = "INTL_FORCED_TRAILER";

    /** The Constant FBI. */
    public static final String FBI = "FBI";

    /** The Constant JPN_COPYRIGHT. */
    public static final String JPN_COPYRIGHT = "JPN_COPYRIGHT";

    /** The Constant VER_SELECT. */
    public static final String VER_SELECT = "VER_SELECT";

    /** The Constant MAIN_MENU. */
    public static final String MAIN_MENU = "MAIN_MENU";

    /** The Constant MPAA. */
    public static final String MPAA = "MPAA";

    /** The Constant MAIN_FEATURE. */
    public static final String MAIN_FEATURE = "MAIN_FEATURE";

    /** The Constant DUB_CARD. */
    public static final String DUB_CARD = "DUB_CARD";

    /** The Constant VAM. */
    public static final String VAM       = "VAM";

    /** The Constant VAM_DISCLAIMER. */
    public static final String VAM_DISCLAIMER = "VAM_DISCLAIMER";

    /** The Constant PREFEATURE_VAM_DISCLAIMER. */
    public static final String PREFEATURE_VAM_DISCLAIMER = "PREFEATURE_VAM_DISCLAIMER";

    /** The Constant COPYRIGHT_CARD. */
    public static final String COPYRIGHT_CARD = "COPYRIGHT_CARD";

    /** The Constant ASSET_LOADER. */
    public static final String ASSET_LOADER = "ASSET_LOADER";

    /** The Constant LEGACY_DISCLAIMER. */
    public static final String LEGACY_DISCLAIMER = "LEGACY_DISCLAIMER";

    /** The Constant DTS_LOGO. */
    public static final String DTS_LOGO = "DTS_LOGO";
    /**
     * Declared without a Javadoc, like PARENTAL_CARD and DTS_CHECK. The value follows the same
     * rule: it must match the name the state is registered under.
     */
    public static final String ATMOS_LOGO = "ATMOS_LOGO";

    /**
     * The name for the state backed by DtsCheckState. That state hands control back to whatever
     * name is stored under "previousState".
     */
    public static final String DTS_CHECK = "DTS_CHECK";

    /** The Constant LGE_LOGO. */
    public static final String LGE_LOGO = "LGE_LOGO";

    /**
     * Unique string like its neighbours. Two constants sharing a value would make their states
     * indistinguishable to name-based lookups.
     */
    public static final String LGE_EXTRA_LOGO = "LGE_EXTRA_LOGO";
  
    /** The Constant NG_LOGO state identifier. */
    public static final String NG_LOGO = "NG_LOGO";

    /** The Constant VIVENDI_LOGO state identifier. */
    public static final String VIVENDI_LOGO = "VIVENDI_LOGO";

    /** The Constant NG_COPYRIGHT. */
    public static final String NG_COPYRIGHT = "NG_COPYRIGHT";

    /** The Constant MIRAMAX_LOGO. */
    public static final String MIRAMAX_LOGO = "MIRAMAX_LOGO";

    /** The Constant LGE_LIVE_DISCLAIMER. */
    public static final String LGE_LIVE_DISCLAIMER = "LGE_LIVE_DISCLAIMER";

    /** The Constant INTERPOL_WARNING. */
    public static final String INTERPOL_WARNING = "INTERPOL_WARNING";

    /** The Constant PRE_DOM_TRAILERS. */
    public static final String PRE_DOM_TRAILERS = "PRE_DOM_TRAILERS";

    /** The Constant PRE_INT_TRAILERS. */
    public static final String PRE_INT_TRAILERS = "PRE_INT_TRAILERS";

    /** The Constant TOP_MENU_CHECKPOINT. */
    public static final String TOP_MENU_CHECKPOINT = "TOP_MENU_CHECKPOINT";

    /** The Constant POST_RESUME_DUMMY. */
    public static final String POST_RESUME_DUMMY = "POST_RESUME_DUMMY";

    /** The Constant RESUME. */
    public static final String RESUME = "RESUME";

    /** The Constant ONLINE_TRAILER. */
    public static final String ONLINE_TRAILER = "ONLINE_TRAILER";

    /** The Constant PIP. */
    public static final String PIP = "PIP";

    /** The Constant POST_FEATURE_DUMMY. */
    public static final String POST_FEATURE_DUMMY = "POST_FEATURE_DUMMY";

    /** The Constant RESUME_LOADER. */
    public static final String RESUME_LOADER = "RESUME_LOADER";

    /** The Constant GALLERY. */
    public static final String GALLERY = "GALLERY";

    /** The Constant FAMILY_TREE_COPYRIGHT. */
    public static final String FAMILY_TREE_COPYRIGHT = "FAMILY_TREE_COPYRIGHT";
    
    /** The Constant STUDIO_CANAL_LOGO. */
    public static final String STUDIO_CANAL_LOGO = "STUDIO_CANAL_LOGO";
    
    /** The Constant TYLER_PERRY_LOGO. */
    public static final String TYLER_PERRY_LOGO = "TYLER_PERRY_LOGO";
    
    /** The Constant ALLIANCE_SIZZLE_REEL. */
    public static final String ALLIANCE_SIZZLE_REEL = "ALLIANCE_SIZZLE_REEL";
    
    /** The BILINGUAL_DISCLAIMER state name. */
    public static String BILINGUAL_DISCLAIMER = "BILINGUIAL_DISCLAIMER";
    
    /** The BILINGUAL_2004_DISCLAIMER state name. */
    public static String BILINGUAL_2004_DISCLAIMER = "BILINGUIAL_2004_DISCLAIMER";
    
    /** The BILINGUAL_WARNING state name. */
    public static String BILINGUAL_WARNING = "BILINGUIAL_WARNING";
    
    /** The BILINGUAL_FILM_COPYRIGHT state name. */
    public static String BILINGUAL_FILM_COPYRIGHT = "BILINGUIAL_FILM_COPYRIGHT";
    
    /** The ADDL_CONTENT state name. */
    public static String ADDL_CONTENT = "ADDL_CONTENT";
}
