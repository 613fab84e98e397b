/*
 * Sets Config.E1_MOVIE and then builds a playback state graph on the StateManager singleton. It
 * creates the states, registers the audio and subtitle selector, links states in pairs through
 * addState, and makes INIT_DUMMY the start. The path goes from the init state through the region
 * and parental cards and the resume loader to the asset loader. Next come the bilingual warning,
 * an optional chain of disclaimer, distributor logo and forced trailers, and the checkpoint, into
 * the top menu, the main feature and VAM. PIP links depend on Config.HAS_PIP.
 */
package unnamed;

public class MovieGraphSetup {
    public static void init(){
        Config.E1_MOVIE = true;
        StateManager stateManager;

        SubtitleResetState postResumeDummy = new SubtitleResetState("POST_RESUME_DUMMY");
        BaseState postFeatureDummy = new SilentMediaState("POST_FEATURE_DUMMY");
        postFeatureDummy.setAutoMoveToNextState(false);
        BaseState preContentDummy = new GatedState("PRE_DUMMY");
        preContentDummy.setAutoMoveToNextState(false);
        BaseState resumeDummy = new FlagGatedState("RESUME");
        resumeDummy.setAutoMoveToNextState(false);
        AudioSettingState initDummy = new AudioSettingState("INIT_DUMMY");
        RegionCheck regionCheck = new RegionCheck("REGION_CARD");
        ParentalCheck parentalCheck = new ParentalCheck("PARENTAL_CARD");
        BaseState assetLoader = new ChainedState("ASSET_LOADER");
        assetLoader.setAutoMoveToNextState(false);
        DtsLogoState dtsLogoState = new DtsLogoState("DTS_LOGO");
        AtmosLogo atmosLogoState = new AtmosLogo("ATMOS_LOGO");
        AllianceLogoState distributorLogoState = new AllianceLogoState("LGE_LOGO");
        HeroLogo heroLogoState = new HeroLogo("LGE_LOGO");
        ForcedTrailersState forcedTrailersState = new ForcedTrailersState("FORCED_TRAILER");
        BaseState topMenuCheckpointState = new ChainedState("TOP_MENU_CHECKPOINT");
        // The checkpoint requires title 0 and links only to the top menu.
        topMenuCheckpointState.setRequiredTitle(0);
        TopMenu topMenuState = new TopMenu("MAIN_MENU");
        MainFeature mainFeatureState = new MainFeature("MAIN_FEATURE");
        VamSequence vamState = new VamSequence("VAM");
        AllianceDisclaimerState bilingualDisclaimerState = new AllianceDisclaimerState(StateNames.BILINGUAL_DISCLAIMER);
        AllianceInterpolState interpolWarningState = new AllianceInterpolState(StateNames.BILINGUAL_WARNING);
        DtsCheckState dtsCheckState = new DtsCheckState("DTS_CHECK");
        ConditionalSkipState shouldResume = new ConditionalSkipState("RESUME_LOADER");

        stateManager = StateManager.getInstance();
        stateManager.addSelector(new AudioSubtitleSelector());
        stateManager.addState(initDummy, regionCheck);
        stateManager.addState(initDummy, parentalCheck);
        stateManager.addState(initDummy, shouldResume);
        stateManager.addState(shouldResume, assetLoader);
        stateManager.addState(assetLoader, preContentDummy);
        // The warning is the first content step after the asset loader. It can skip the disclaimer
        // chain and go to the checkpoint or straight to the top menu.
        stateManager.addState(assetLoader, interpolWarningState);
        stateManager.addState(interpolWarningState, bilingualDisclaimerState);
        stateManager.addState(interpolWarningState, topMenuCheckpointState);
        stateManager.addState(interpolWarningState, topMenuState);
        // The disclaimer and the distributor logo each have a single onward link, so once the
        // disclaimer is chosen the logo and then the trailers follow in that order.
        stateManager.addState(bilingualDisclaimerState, distributorLogoState);
        stateManager.addState(distributorLogoState, forcedTrailersState);
        // The trailer state links to itself, so it can follow itself before the checkpoint.
        stateManager.addState(forcedTrailersState, forcedTrailersState);
        stateManager.addState(forcedTrailersState, topMenuCheckpointState);
        stateManager.addState(preContentDummy, resumeDummy);
        // POST_RESUME_DUMMY rejoins the main path at the warning, the same point the asset loader
        // reaches.
        stateManager.addState(postResumeDummy, interpolWarningState);
        stateManager.addState(regionCheck, parentalCheck);
        stateManager.addState(topMenuCheckpointState, topMenuState);
        stateManager.addState(topMenuState, topMenuState);
        // The DTS and Atmos logos sit between the menu and the feature, and each links only to the
        // feature.
        stateManager.addState(topMenuState, dtsLogoState);
        stateManager.addState(topMenuState, atmosLogoState);
        stateManager.addState(topMenuState, mainFeatureState);
        stateManager.addState(topMenuState, vamState);
        stateManager.addState(dtsLogoState, mainFeatureState);
        stateManager.addState(atmosLogoState, mainFeatureState);
        // This graph has no cards after the feature: the feature returns to the menu or VAM, or
        // goes through POST_FEATURE_DUMMY, whose only link is the menu.
        stateManager.addState(mainFeatureState, topMenuState);
        stateManager.addState(mainFeatureState, vamState);
        stateManager.addState(mainFeatureState, postFeatureDummy);
        stateManager.addState(vamState, topMenuState);
        stateManager.addState(vamState, mainFeatureState);
        stateManager.addState(vamState, vamState);
        stateManager.addState(postFeatureDummy, topMenuState);
        // The start state is set before the optional PIP links.
        stateManager.setInitialState(initDummy);

        // PIP is entered from the menu, the feature or VAM and returns only to the menu.
        if (Config.HAS_PIP) {
            BaseState pipMainState = new PipMainFeature("PIP");
            stateManager.addState(pipMainState, topMenuState);
            stateManager.addState(mainFeatureState, pipMainState);
            stateManager.addState(topMenuState, pipMainState);
            stateManager.addState(vamState, pipMainState);
        }

        // DTS_CHECK is linked both ways with the menu and with the feature.
        stateManager.addState(topMenuState, dtsCheckState);
        stateManager.addState(mainFeatureState, dtsCheckState);
        stateManager.addState(dtsCheckState, topMenuState);
        stateManager.addState(dtsCheckState, mainFeatureState);
    }
}
