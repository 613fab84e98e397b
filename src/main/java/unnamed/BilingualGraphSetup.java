/*
 * Builds the playback state graph for a bilingual title on the shared StateManager singleton. It
 * creates the states, sets Config.ALLIANCE_MOVIE, registers the audio and subtitle selector, links
 * states in pairs through addState, and makes INIT_DUMMY the start. The path runs from the init
 * state through the region and parental cards and the resume loader to the asset loader. It then
 * passes the bilingual warning, the two disclaimers, the logos, the forced trailers and a
 * checkpoint into the top menu, which leads on to the feature, VAM and the other playback states.
 * The PIP links are added only when Config.HAS_PIP is set.
 */
package unnamed;

public class BilingualGraphSetup {
    public static void init(){
        StateManager stateManager;

        SubtitleResetState postResumeDummy = new SubtitleResetState("POST_RESUME_DUMMY");
        BaseState postFeatureDummy = new SilentMediaState("POST_FEATURE_DUMMY");
        // Auto-move is switched off here and again for the pre-content, resume and asset-loader
        // states below; the logo, menu and feature states keep whatever default BaseState gives
        // them.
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

        HeroLogoState heroLogoState = new HeroLogoState("LGE_EXTRA_LOGO");

        MiramaxCanadaLogoState regionalLabelLogoState = new MiramaxCanadaLogoState("MIRAMAX_LOGO");
        StudioCanalLogo studioLogoState = new StudioCanalLogo("STUDIO_CANAL_LOGO");

        ForcedTrailersState forcedTrailersState = new ForcedTrailersState("FORCED_TRAILER");

        BaseState topMenuCheckpointState = new ChainedState("TOP_MENU_CHECKPOINT");
        // The checkpoint in front of the top menu requires title 0; the distributor, hero and
        // regional logo states and the trailer state each link to it, and it links only to
        // MAIN_MENU.
        topMenuCheckpointState.setRequiredTitle(0);

        TopMenu topMenuState = new TopMenu("MAIN_MENU");
        MainFeature mainFeatureState = new MainFeature("MAIN_FEATURE");
        VamSequence vamState = new VamSequence("VAM");
        AllianceDisclaimerState bilingualDisclaimerState = new AllianceDisclaimerState(StateNames.BILINGUAL_DISCLAIMER);
        Alliance2004DisclaimerState bilingual2004DisclaimerState = new Alliance2004DisclaimerState(StateNames.BILINGUAL_2004_DISCLAIMER);
        AllianceInterpolState interpolWarningState  = new AllianceInterpolState(StateNames.BILINGUAL_WARNING);
        AllianceCopyrightState copyrightState = new AllianceCopyrightState(StateNames.BILINGUAL_FILM_COPYRIGHT);
        DtsCheckState dtsCheckState = new DtsCheckState("DTS_CHECK");
        ConditionalSkipState shouldResume = new ConditionalSkipState("RESUME_LOADER");

        Config.ALLIANCE_MOVIE = true;

        stateManager = StateManager.getInstance();
        // The selector goes onto the same singleton that receives every link below.
        stateManager.addSelector(new AudioSubtitleSelector());
        /** init dummy to all backend validation states asset loader */
        stateManager.addState(initDummy, regionCheck);
        stateManager.addState(initDummy, parentalCheck);
        // The init state fans out to the region card, the parental card and the resume loader, and
        // the region card also links on to the parental card further down.
        stateManager.addState(initDummy, shouldResume);

        // Only the resume loader leads to the asset loader, which splits into the pre-content
        // branch and the bilingual warning.
        stateManager.addState(shouldResume, assetLoader);
        stateManager.addState(assetLoader, preContentDummy);
        stateManager.addState(assetLoader, interpolWarningState);
        stateManager.addState(interpolWarningState, bilingualDisclaimerState);
        stateManager.addState(interpolWarningState, bilingual2004DisclaimerState);
        stateManager.addState(interpolWarningState, distributorLogoState);
        stateManager.addState(interpolWarningState, heroLogoState);
        // POST_RESUME_DUMMY rejoins the main path at the warning state, the same point the asset
        // loader reaches.
        stateManager.addState(preContentDummy, resumeDummy);
        stateManager.addState(postResumeDummy, interpolWarningState);

        // The 2004 disclaimer is reachable both straight from the warning and after the first
        // disclaimer, and either disclaimer can go straight to the distributor or hero logo.
        stateManager.addState(bilingualDisclaimerState, bilingual2004DisclaimerState);

        stateManager.addState(bilingualDisclaimerState, distributorLogoState);
        stateManager.addState(bilingualDisclaimerState, heroLogoState);
        stateManager.addState(bilingual2004DisclaimerState, distributorLogoState);
        stateManager.addState(bilingual2004DisclaimerState, heroLogoState);

        /** the checks states of core states */
        stateManager.addState(regionCheck, parentalCheck);

        // Each logo links to the next logo and also to every later step, giving paths that skip
        // the later logos. For example, the distributor logo reaches the hero logo, the regional
        // label logo, the forced trailers and the checkpoint.
        stateManager.addState(distributorLogoState, heroLogoState);
        stateManager.addState(distributorLogoState, regionalLabelLogoState);
        stateManager.addState(distributorLogoState, forcedTrailersState);
        stateManager.addState(distributorLogoState, topMenuCheckpointState);

        // <-> mg firtsPlay states
        stateManager.addState(heroLogoState, regionalLabelLogoState);
        stateManager.addState(heroLogoState, forcedTrailersState);
        stateManager.addState(heroLogoState, topMenuCheckpointState);

        stateManager.addState(regionalLabelLogoState, forcedTrailersState);
        stateManager.addState(regionalLabelLogoState, topMenuCheckpointState);

        // The trailer state links to itself as well as to the checkpoint, so it can follow itself
        // several times before the menu.
        stateManager.addState(forcedTrailersState, forcedTrailersState);
        stateManager.addState(forcedTrailersState, topMenuCheckpointState);

        stateManager.addState(topMenuCheckpointState, topMenuState);
        /** <-> Top Menu state */

        stateManager.addState(topMenuState, topMenuState);
        // From the top menu the DTS and Atmos logo states are alternatives in front of the
        // feature, and each of them links only to MAIN_FEATURE.
        stateManager.addState(topMenuState, dtsLogoState);
        stateManager.addState(topMenuState, atmosLogoState);
        stateManager.addState(topMenuState, mainFeatureState);
        stateManager.addState(topMenuState, vamState);

        /** Auto load Pre-Paly States for Core States*/

        stateManager.addState(dtsLogoState, mainFeatureState);
        stateManager.addState(atmosLogoState, mainFeatureState);
        stateManager.addState(mainFeatureState, copyrightState);
        stateManager.addState(mainFeatureState, topMenuState);
        stateManager.addState(mainFeatureState, vamState);
        stateManager.addState(mainFeatureState, postFeatureDummy);
        stateManager.addState(vamState, topMenuState);
        stateManager.addState(vamState, mainFeatureState);
        stateManager.addState(vamState, vamState);
        stateManager.addState(postFeatureDummy, copyrightState);
        stateManager.addState(postFeatureDummy, topMenuState);
        stateManager.addState(copyrightState, topMenuState);
        stateManager.setInitialState(initDummy);

        // The PIP state is created only under this flag; it is entered from the menu, the feature
        // or VAM and returns only to the menu.
        if(Config.HAS_PIP){
            BaseState pipMainState = new PipMainFeature("PIP");
            stateManager.addState(pipMainState, topMenuState);
            stateManager.addState(mainFeatureState, pipMainState);
            stateManager.addState(topMenuState, pipMainState);
            stateManager.addState(vamState, pipMainState);
        }

        // DTS_CHECK is linked both ways with the menu and with the feature, after the optional PIP
        // links.
        stateManager.addState(topMenuState, dtsCheckState);
        stateManager.addState(mainFeatureState, dtsCheckState);
        stateManager.addState(dtsCheckState, topMenuState);
        stateManager.addState(dtsCheckState, mainFeatureState);
    }
}
