/*
 * Builds the player's state graph: it creates each state by name, registers the allowed
 * transitions with the StateManager singleton and makes INIT_DUMMY the start. Startup leads from
 * INIT_DUMMY through REGION_CARD or RESUME_LOADER and ASSET_LOADER into FBI. From FBI it passes
 * the logo states, forced trailers and TOP_MENU_CHECKPOINT to MAIN_MENU, from which MAIN_FEATURE
 * and VAM link to each other. A PIP state is created and linked only when Config.HAS_PIP is set.
 */
package unnamed;

public class StateGraphInitializer {
    public static void init() {
        final SubtitleResetState postResumeDummy = new SubtitleResetState("POST_RESUME_DUMMY");

        final BaseState postFeatureDummy = new SilentMediaState("POST_FEATURE_DUMMY");
        // Automatic advance is turned off for POST_FEATURE_DUMMY, PRE_DUMMY, RESUME and
        // ASSET_LOADER only.
        postFeatureDummy.setAutoMoveToNextState(false);
        final BaseState preDummy = new GatedState("PRE_DUMMY");
        preDummy.setAutoMoveToNextState(false);
        final BaseState resumeDummy = new FlagGatedState("RESUME");
        resumeDummy.setAutoMoveToNextState(false);
        final InitDummyState initDummy = new InitDummyState("INIT_DUMMY");
        final RegionCheck regionCheck = new RegionCheck("REGION_CARD");
        final BaseState assetLoader = new ChainedState("ASSET_LOADER");
        assetLoader.setAutoMoveToNextState(false);
        final NatGeoLogo natGeoLogoState = new NatGeoLogo("NG_LOGO");
        final VivendiLogo distributorLogoState = new VivendiLogo("VIVENDI_LOGO");
        final ForcedTrailersState forcedTrailerState = new ForcedTrailersState("FORCED_TRAILER");
        final BaseState topMenuCheckpointState = new ChainedState("TOP_MENU_CHECKPOINT");
        topMenuCheckpointState.setRequiredTitle(0);

        final TopMenu topMenuState = new TopMenu("MAIN_MENU");
        final MainFeature mainFeature = new MainFeature("MAIN_FEATURE");

        final VamSequence vamState = new VamSequence("VAM");

        final FbiWarningState fbiState = new FbiWarningState("FBI");
        final NatGeoCopyright copyrightState = new NatGeoCopyright("NG_COPYRIGHT");

        final ConditionalSkipState resumeLoader = new ConditionalSkipState("RESUME_LOADER");


        final StateManager stateManager = StateManager.getInstance();

        // Each addTransition allows one source to target pair; INIT_DUMMY can go to REGION_CARD or
        // RESUME_LOADER, and ASSET_LOADER to PRE_DUMMY or FBI.
        stateManager.addTransition(initDummy, regionCheck);
        stateManager.addTransition(initDummy, resumeLoader);
        stateManager.addTransition(resumeLoader, assetLoader);
        stateManager.addTransition(assetLoader, preDummy);
        stateManager.addTransition(assetLoader, fbiState);

        stateManager.addTransition(preDummy, resumeDummy);

        stateManager.addTransition(postResumeDummy, fbiState);
        // FBI may lead straight to any later intro step, and each logo state to any step after it,
        // so logos and trailers can each be passed over.
        stateManager.addTransition(fbiState, natGeoLogoState);
        stateManager.addTransition(fbiState, distributorLogoState);
        stateManager.addTransition(fbiState, forcedTrailerState);
        stateManager.addTransition(fbiState, topMenuCheckpointState);

        stateManager.addTransition(natGeoLogoState, distributorLogoState);
        stateManager.addTransition(natGeoLogoState, forcedTrailerState);
        stateManager.addTransition(natGeoLogoState, topMenuCheckpointState);

        stateManager.addTransition(distributorLogoState, forcedTrailerState);
        stateManager.addTransition(distributorLogoState, topMenuCheckpointState);

        // Self-transitions on FORCED_TRAILER, MAIN_MENU and VAM allow re-entering the same state.
        stateManager.addTransition(forcedTrailerState, forcedTrailerState);
        stateManager.addTransition(forcedTrailerState, topMenuCheckpointState);

        stateManager.addTransition(topMenuCheckpointState, topMenuState);

        stateManager.addTransition(topMenuState, topMenuState);
        stateManager.addTransition(topMenuState, mainFeature);
        stateManager.addTransition(topMenuState, vamState);

        stateManager.addTransition(mainFeature, copyrightState);
        stateManager.addTransition(mainFeature, topMenuState);
        stateManager.addTransition(mainFeature, vamState);
        stateManager.addTransition(mainFeature, postFeatureDummy);

        stateManager.addTransition(vamState, topMenuState);
        stateManager.addTransition(vamState, mainFeature);
        stateManager.addTransition(vamState, vamState);

        stateManager.addTransition(postFeatureDummy, copyrightState);
        stateManager.addTransition(postFeatureDummy, topMenuState);

        stateManager.addTransition(copyrightState, topMenuState);

        // The start state is set once every base transition is registered.
        stateManager.setInitialState(initDummy);

        // PIP is reachable from MAIN_FEATURE, MAIN_MENU and VAM but returns only to MAIN_MENU.
        if (Config.HAS_PIP) {
            PipMainFeature pipMainFeatureState = new PipMainFeature("PIP");

            stateManager.addTransition(pipMainFeatureState, topMenuState);
            stateManager.addTransition(mainFeature, pipMainFeatureState);
            stateManager.addTransition(topMenuState, pipMainFeatureState);
            stateManager.addTransition(vamState, pipMainFeatureState);
        }
    }
}
