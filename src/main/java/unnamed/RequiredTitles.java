package unnamed;

/**
 * Several constants share a value: TITLE_3, _B, _C and _D are all 3, and TITLE_1 through TITLE_1_E
 * are all 1. A state cannot be told apart by requiredTitle alone. MAX_TITLE is 88 and is used by
 * BootstrapState.
 */
public class RequiredTitles {

    /** The Constant MAX_TITLE. */
    public static final int MAX_TITLE = 88;

    /** The Constant TITLE_3. */
    public static final int TITLE_3 = 3;
    /** The Constant TITLE_3_B. */
    public static final int TITLE_3_B = 3;
    
    /** The Constant TITLE_4. */
    public static final int TITLE_4 = 4;
    
    /** The Constant TITLE_3_C. */
    public static final int TITLE_3_C = 3;
        
    /** The Constant TITLE_3_D. */
    public static final int TITLE_3_D = 3;
       
    /** Constant NO_TITLE. */
    public static final int NO_TITLE = 0;    

    /** The Constant TITLE_1. */
    public static final int TITLE_1 = 1;
    
    /** The Constant TITLE_1_B. */
    public static final int TITLE_1_B = 1;
    
    /** The Constant TITLE_1_C. */
    public static final int TITLE_1_C = 1;
    
    /** The Constant TITLE_1_D. */
    public static final int TITLE_1_D = 1;

    /** The Constant TITLE_2. */
    public static final int TITLE_2 = 2;
       
    /** The Constant TITLE_1_E. */
    public static final int TITLE_1_E = 1;

   
}
