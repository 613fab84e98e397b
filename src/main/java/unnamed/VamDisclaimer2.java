package unnamed;

/**
 * This state specifies the second VAM Disclaimer
 * 
 *  
 */
public class VamDisclaimer2 extends VamDisclaimerBase {

    public VamDisclaimer2(String name) {
        super(name);
    }

    @Override
    public boolean isValid() {
        // Replaces the base check, so only the config flag decides and played-before tracking is
        // skipped.
        return Config.VAM_DISCLAIMER_REQUIRED;
    }
}
