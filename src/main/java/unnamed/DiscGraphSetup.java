/*
 * Chooses and builds one of three playback state graphs on the StateManager singleton, depending
 * on Config flags. init picks the builder. Each builder creates its states, switches off auto-move
 * on a few of them, registers the audio and subtitle selector, links states in pairs through
 * addState, and sets INIT_DUMMY as the start. All three graphs share the same front (init state,
 * resume loader, asset loader, pre-content and resume states) and the same core of top menu, main
 * feature and VAM. They differ in which logos, disclaimers and warnings come before the menu and
 * after the feature. Optional links depend on Config.HAS_PIP, Config.HAS_LEGACY_DISCLAIMER and
 * Config.IS_VAM_ONLY_DISC.
 */
package unnamed;

public class DiscGraphSetup {
    public static void init(){
        // The new logic takes precedence over UHD: a UHD disc with post-feature warnings enabled,
        // or a VAM-only disc, gets initNewDiscLogic. Only a disc with neither flag but IS_UHD_DISC
        // set gets the UHD graph, and every other disc gets the legacy graph.
        if(Config.POST_FEATURE_WARNINGS_ENABLED || Config.IS_VAM_ONLY_DISC) {
            DiscGraphSetup.initNewDiscLogic();
        } else if(Config.IS_UHD_DISC) {
            DiscGraphSetup.initUhdDiscLogic();
        } else {
            DiscGraphSetup.initLegacyDiscLogic();
        }
    }

    private static void initNewDiscLogic() {
        // Of the three builders only this one writes a log entry, passing 50 along with the
        // message.
        Log.log("Init New Disc Logic", 50);

        StateManager stateManager;

        SubtitleResetState postResumeDummy = new SubtitleResetState("POST_RESUME_DUMMY");
        BaseState postFeatureDummy = new SilentMediaState("POST_FEATURE_DUMMY");
        postFeatureDummy.setAutoMoveToNextState(false);
        BaseState preContentDummy = new GatedState("PRE_DUMMY");
        preContentDummy.setAutoMoveToNextState(false);
        BaseState resumeDummy = new FlagGatedState("RESUME");
        resumeDummy.setAutoMoveToNextState(false);
        ConditionalSkipState shouldResume = new ConditionalSkipState("RESUME_LOADER");
        AudioSettingState initDummy = new AudioSettingState("INIT_DUMMY");
        BaseState assetLoader = new ChainedState("ASSET_LOADER");
        FbiWarningState fbiState = new FbiWarningState("FBI");
        HeroLogo heroLogoState = new HeroLogo("LGE_LOGO");
        BaseState topMenuCheckpointState = new ChainedState("TOP_MENU_CHECKPOINT");
        RegionCheck regionCheck = new RegionCheck("REGION_CARD");
        ParentalCheck parentalCheck = new ParentalCheck("PARENTAL_CARD");
        TopMenu topMenuState = new TopMenu("MAIN_MENU");
        MainFeature mainFeatureState = new MainFeature("MAIN_FEATURE");
        DtsCheckState dtsCheckState = new DtsCheckState("DTS_CHECK");
        VamSequence vamState = new VamSequence("VAM");
        DubCardState dubCardState = new DubCardState("DUB_CARD");

        // vamDisclaimerState belongs to the post-feature chain, prefeatureVamDisclaimerState sits between
        // the top menu and the main feature, and hdrDisclaimerState comes before the menu, after
        // the logos.
        VamDisclaimerBase vamDisclaimerState  = new VamDisclaimerBase("VAM_DISCLAIMER");
        VamDisclaimer prefeatureVamDisclaimerState  = new VamDisclaimer("PREFEATURE_VAM_DISCLAIMER");
        HdrDisclaimerState hdrDisclaimerState  = new HdrDisclaimerState("VAM_DISCLAIMER");

        // This graph keeps two warning states apart: INTERPOL_WARNING closes the post-feature
        // chain, while the bilingual warning (interpolState) is entered from the top menu before
        // the feature.
        InterpolWarningState interpolWarningState  = new InterpolWarningState("INTERPOL_WARNING");
        LegacyDisclaimer legacyDisclaimer = new LegacyDisclaimer("LEGACY_DISCLAIMER");
        DtsLogoState dtsLogoState = new DtsLogoState("DTS_LOGO");
        AtmosLogo atmosLogoState = new AtmosLogo("ATMOS_LOGO");

        TylerPerryLogo filmmakerLogoState = new TylerPerryLogo("FILMMAKER_LOGO");
        MiramaxLogo labelLogoState = new MiramaxLogo("MIRAMAX_LOGO");
        StudioCanalLogo studioLogoState = new StudioCanalLogo("STUDIO_CANAL_LOGO");

        ForcedTrailersState forcedTrailersState = new ForcedTrailersState("FORCED_TRAILER");

        AllianceLogoState distributorLogoState = new AllianceLogoState("LGE_LOGO");
        AllianceLogo240State distributorExtraLogoState = new AllianceLogo240State("LGE_EXTRA_LOGO");
        AllianceDisclaimerState bilingualDisclaimerState = new AllianceDisclaimerState(StateNames.BILINGUAL_DISCLAIMER);
        AllianceInterpolState interpolState = new AllianceInterpolState(StateNames.BILINGUAL_WARNING);

        // With this line the asset loader joins the post-feature, pre-content and resume states as
        // the states with auto-move switched off; the checkpoint keeps its setting but requires
        // title 0.
        assetLoader.setAutoMoveToNextState(false);
        topMenuCheckpointState.setRequiredTitle(0);

        stateManager = StateManager.getInstance();
        stateManager.addSelector(new AudioSubtitleSelector());
        // The init state fans out to the region card, the parental card and the resume loader, and
        // the resume loader is the only link on to the asset loader.
        stateManager.addState(initDummy, regionCheck);
        stateManager.addState(initDummy, parentalCheck);
        stateManager.addState(initDummy, shouldResume);
        stateManager.addState(shouldResume, assetLoader);
        stateManager.addState(assetLoader, preContentDummy);
        // Besides the pre-content branch, the asset loader can go to the distributor logo, the
        // hero logo or straight to the checkpoint, giving paths that skip the logos.
        stateManager.addState(assetLoader, distributorLogoState);
        stateManager.addState(assetLoader, heroLogoState);

        stateManager.addState(assetLoader, topMenuCheckpointState);

        stateManager.addState(preContentDummy, resumeDummy);
        // POST_RESUME_DUMMY offers the same three entry points as the asset loader, so it rejoins
        // the pre-menu path at the same places.
        stateManager.addState(postResumeDummy, distributorLogoState);
        stateManager.addState(postResumeDummy, heroLogoState);
        stateManager.addState(postResumeDummy, topMenuCheckpointState);

        // The distributor logo can hand on to the hero logo, to the checkpoint, or straight to the
        // top menu, bypassing the checkpoint.
        stateManager.addState(distributorLogoState, heroLogoState);
        stateManager.addState(distributorLogoState, topMenuCheckpointState);
        stateManager.addState(distributorLogoState, topMenuState);

        // Only VAM-only discs get this hero-logo-to-FBI link. Other discs that reach this builder
        // meet FBI only after the feature: from the feature, the dub card, the bilingual
        // disclaimer or POST_FEATURE_DUMMY.
        if (Config.IS_VAM_ONLY_DISC) {
            stateManager.addState(heroLogoState, fbiState);
        }
        // The hero logo can jump to the studio, label or filmmaker logo, to the HDR disclaimer, to
        // the trailers, to the checkpoint, or straight to the top menu.
        stateManager.addState(heroLogoState, studioLogoState);
        stateManager.addState(heroLogoState, labelLogoState);
        stateManager.addState(heroLogoState, filmmakerLogoState);
        stateManager.addState(heroLogoState, hdrDisclaimerState);


        stateManager.addState(heroLogoState, forcedTrailersState);
        stateManager.addState(heroLogoState, topMenuCheckpointState);
        stateManager.addState(heroLogoState, topMenuState);
        // The HDR disclaimer leads only to the trailers or the checkpoint, never back to a logo.
        stateManager.addState(hdrDisclaimerState, forcedTrailersState);
        stateManager.addState(hdrDisclaimerState, topMenuCheckpointState);

        // The optional logos run in the fixed order studio, label, filmmaker. Each links to every
        // later logo and to the HDR disclaimer, trailers and checkpoint, so any subset of them
        // plays in that order.
        stateManager.addState(studioLogoState, labelLogoState);
        stateManager.addState(studioLogoState, filmmakerLogoState);
        stateManager.addState(studioLogoState, hdrDisclaimerState);
        stateManager.addState(studioLogoState, forcedTrailersState);
        stateManager.addState(studioLogoState, topMenuCheckpointState);
        stateManager.addState(labelLogoState, filmmakerLogoState);
        stateManager.addState(labelLogoState, hdrDisclaimerState);
        stateManager.addState(labelLogoState, forcedTrailersState);
        stateManager.addState(labelLogoState, topMenuCheckpointState);
        stateManager.addState(filmmakerLogoState, hdrDisclaimerState);
        stateManager.addState(filmmakerLogoState, forcedTrailersState);
        stateManager.addState(filmmakerLogoState, topMenuCheckpointState);
        // The trailer state links to itself, so it can follow itself before the checkpoint.
        stateManager.addState(forcedTrailersState, forcedTrailersState);
        stateManager.addState(forcedTrailersState, topMenuCheckpointState);

        // The checkpoint leads only to the top menu, while the distributor and hero logos may also
        // reach the menu without it.
        stateManager.addState(topMenuCheckpointState, topMenuState);

        // The top menu links to itself and to each pre-feature step: the bilingual warning, the
        // pre-feature VAM disclaimer, the DTS and Atmos logos, the feature and VAM.
        stateManager.addState(topMenuState, topMenuState);
        //redirect to interpol
        stateManager.addState(topMenuState, interpolState);
        stateManager.addState(topMenuState, prefeatureVamDisclaimerState);
        stateManager.addState(topMenuState, dtsLogoState);
        stateManager.addState(topMenuState, atmosLogoState);
        stateManager.addState(topMenuState, mainFeatureState);
        stateManager.addState(topMenuState, vamState);

        /** Top Menu -> Legacy Disclaimer */
        if (Config.HAS_LEGACY_DISCLAIMER) {
            // The legacy disclaimer is entered from the menu or the feature and hands on only to
            // VAM; these three links are added together or not at all.
            stateManager.addState(topMenuState, legacyDisclaimer);
            stateManager.addState(mainFeatureState, legacyDisclaimer);
            stateManager.addState(legacyDisclaimer, vamState);
        }

        // The pre-feature VAM disclaimer links only to the feature, so when it is chosen it is the
        // last step before MAIN_FEATURE.
        stateManager.addState(prefeatureVamDisclaimerState, mainFeatureState);

        // After the bilingual warning, the extra distributor logo and then the DTS or Atmos logo
        // may come before the feature. The pre-feature disclaimer is reached from here or from the
        // menu, but not after the extra logo.
        stateManager.addState(interpolState, distributorExtraLogoState);
        stateManager.addState(interpolState, dtsLogoState);
        stateManager.addState(interpolState, atmosLogoState);
        stateManager.addState(interpolState, prefeatureVamDisclaimerState);
        stateManager.addState(interpolState, mainFeatureState);

        stateManager.addState(distributorExtraLogoState, dtsLogoState);
        stateManager.addState(distributorExtraLogoState, atmosLogoState);
        stateManager.addState(distributorExtraLogoState, mainFeatureState);

        stateManager.addState(dtsLogoState, mainFeatureState);
        stateManager.addState(atmosLogoState, mainFeatureState);

        // The feature links to each step of the post-feature chain (dub card, bilingual
        // disclaimer, FBI, VAM disclaimer, INTERPOL_WARNING), so the chain can start at any of
        // them. Each of those steps can also return to the top menu.
        stateManager.addState(mainFeatureState, dubCardState);
        stateManager.addState(mainFeatureState, bilingualDisclaimerState);
        stateManager.addState(mainFeatureState, fbiState);
        stateManager.addState(mainFeatureState, vamDisclaimerState);
        stateManager.addState(mainFeatureState, interpolWarningState);
        stateManager.addState(mainFeatureState, topMenuState);
        stateManager.addState(mainFeatureState, vamState);

        // The dub card can also go back to the feature or pass through POST_FEATURE_DUMMY. That
        // state rejoins the chain at FBI, the VAM disclaimer or the warning.
        stateManager.addState(dubCardState, bilingualDisclaimerState);
        stateManager.addState(dubCardState, fbiState);
        stateManager.addState(dubCardState, vamDisclaimerState);
        stateManager.addState(dubCardState, interpolWarningState);
        stateManager.addState(dubCardState, topMenuState);
        stateManager.addState(dubCardState, postFeatureDummy);
        stateManager.addState(dubCardState, mainFeatureState);

        // The bilingual disclaimer goes on to FBI, back to the menu, or into VAM.
        stateManager.addState(bilingualDisclaimerState, fbiState);
        stateManager.addState(bilingualDisclaimerState, topMenuState);
        stateManager.addState(bilingualDisclaimerState, vamState);

        // FBI can go to the VAM disclaimer, the warning or the menu.
        stateManager.addState(fbiState, vamDisclaimerState);
        stateManager.addState(fbiState, interpolWarningState);
        stateManager.addState(fbiState, topMenuState);

        stateManager.addState(vamDisclaimerState, interpolWarningState);
        stateManager.addState(vamDisclaimerState, topMenuState);

        // VAM links to itself, the menu and the feature, the same three links it has in every
        // graph in this document apart from PIP.
        stateManager.addState(vamState, topMenuState);
        stateManager.addState(vamState, mainFeatureState);
        stateManager.addState(vamState, vamState);

        stateManager.addState(postFeatureDummy, fbiState);
        stateManager.addState(postFeatureDummy, vamDisclaimerState);
        stateManager.addState(postFeatureDummy, interpolWarningState);
        stateManager.addState(postFeatureDummy, topMenuState);

        // INTERPOL_WARNING closes the chain with a single link back to the top menu.
        stateManager.addState(interpolWarningState, topMenuState);

        // PIP is created only under this flag; it is entered from the menu, the feature or VAM and
        // returns only to the menu.
        if(Config.HAS_PIP){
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
        // In this builder the start state is set after all links, including the optional PIP ones.
        stateManager.setInitialState(initDummy);
    }

    /**
     * Logic for legacy (non UHD) discs
     */
    private static void initLegacyDiscLogic() {
        StateManager stateManager;

        SubtitleResetState postResumeDummy = new SubtitleResetState("POST_RESUME_DUMMY");
        BaseState postFeatureDummy = new SilentMediaState("POST_FEATURE_DUMMY");
        postFeatureDummy.setAutoMoveToNextState(false);

        BaseState preContentDummy = new GatedState("PRE_DUMMY");
        preContentDummy.setAutoMoveToNextState(false);

        BaseState resumeDummy = new FlagGatedState("RESUME");
        resumeDummy.setAutoMoveToNextState(false);

        ConditionalSkipState shouldResume = new ConditionalSkipState("RESUME_LOADER");

        AudioSettingState initDummy = new AudioSettingState("INIT_DUMMY");

        BaseState assetLoader = new ChainedState("ASSET_LOADER");

        // In the legacy graph FBI is a pre-menu step right after the asset loader, not part of the
        // post-feature chain as in the new graph.
        FbiWarningState fbiState = new FbiWarningState("FBI");

        HeroLogo heroLogoState = new HeroLogo("LGE_LOGO");

        BaseState topMenuCheckpointState = new ChainedState("TOP_MENU_CHECKPOINT");

        RegionCheck regionCheck = new RegionCheck("REGION_CARD");

        ParentalCheck parentalCheck = new ParentalCheck("PARENTAL_CARD");

        LegacyDisclaimer legacyDisclaimer = new LegacyDisclaimer("LEGACY_DISCLAIMER");


        DtsLogoState dtsLogoState = new DtsLogoState("DTS_LOGO");
        AtmosLogo atmosLogoState = new AtmosLogo("ATMOS_LOGO");

        TylerPerryLogo filmmakerLogoState = new TylerPerryLogo("FILMMAKER_LOGO");
        MiramaxLogo labelLogoState = new MiramaxLogo("MIRAMAX_LOGO");
        StudioCanalLogo studioLogoState = new StudioCanalLogo("STUDIO_CANAL_LOGO");

        ForcedTrailersState forcedTrailersState = new ForcedTrailersState("FORCED_TRAILER");

        TopMenu topMenuState = new TopMenu("MAIN_MENU");
        DtsCheckState dtsCheckState = new DtsCheckState("DTS_CHECK");
        MainFeature mainFeatureState = new MainFeature("MAIN_FEATURE");
        VamSequence vamState = new VamSequence("VAM");
        // Here the VAM disclaimer sits among the pre-menu logos rather than after the feature.
        VamDisclaimerBase vamDisclaimerState  = new VamDisclaimerBase("VAM_DISCLAIMER");
        DubCardState dubCardState = new DubCardState("DUB_CARD");


        InterpolWarningState interpolWarningState  = new InterpolWarningState("INTERPOL_WARNING");

        assetLoader.setAutoMoveToNextState(false);
        topMenuCheckpointState.setRequiredTitle(0);

        stateManager = StateManager.getInstance();
        stateManager.addSelector(new AudioSubtitleSelector());
        // The front matches the new graph: the init state leads to both cards and the resume
        // loader, and the resume loader is the only link to the asset loader.
        stateManager.addState(initDummy, regionCheck);
        stateManager.addState(initDummy, parentalCheck);
        stateManager.addState(initDummy, shouldResume);
        stateManager.addState(shouldResume, assetLoader);
        stateManager.addState(assetLoader, preContentDummy);
        // The asset loader has no direct link to the checkpoint, so on this path FBI or the hero
        // logo always comes before the menu.
        stateManager.addState(assetLoader, fbiState);
        stateManager.addState(assetLoader, heroLogoState);
        stateManager.addState(preContentDummy, resumeDummy);
        stateManager.addState(postResumeDummy, fbiState);
        stateManager.addState(postResumeDummy, heroLogoState);
        // The region card also links on to the parental card.
        stateManager.addState(regionCheck, parentalCheck);

        // FBI can go to the hero logo or straight to the top menu, bypassing the logos and the
        // checkpoint.
        stateManager.addState(fbiState, heroLogoState);
        stateManager.addState(fbiState, topMenuState);

        // The hero logo reaches each optional logo, the VAM disclaimer, the trailers, the
        // checkpoint and the top menu directly.
        stateManager.addState(heroLogoState, studioLogoState);
        stateManager.addState(heroLogoState, labelLogoState);
        stateManager.addState(heroLogoState, filmmakerLogoState);
        stateManager.addState(heroLogoState, vamDisclaimerState);
        stateManager.addState(heroLogoState, forcedTrailersState);
        stateManager.addState(heroLogoState, topMenuCheckpointState);
        stateManager.addState(heroLogoState, topMenuState);

        // The studio logo has only one link, to the label logo, so the label logo always follows
        // it.
        stateManager.addState(studioLogoState, labelLogoState);
        stateManager.addState(labelLogoState, vamDisclaimerState);
        stateManager.addState(labelLogoState, forcedTrailersState);
        stateManager.addState(labelLogoState, topMenuCheckpointState);

        // The filmmaker logo is reached only from the hero logo and goes on to the VAM disclaimer,
        // trailers or checkpoint.
        stateManager.addState(filmmakerLogoState, vamDisclaimerState);
        stateManager.addState(filmmakerLogoState, forcedTrailersState);
        stateManager.addState(filmmakerLogoState, topMenuCheckpointState);

        stateManager.addState(vamDisclaimerState, forcedTrailersState);
        stateManager.addState(vamDisclaimerState, topMenuCheckpointState);

        // The trailer state links to itself and then to the checkpoint, whose single link is the
        // top menu.
        stateManager.addState(forcedTrailersState, forcedTrailersState);
        stateManager.addState(forcedTrailersState, topMenuCheckpointState);
        stateManager.addState(topMenuCheckpointState, topMenuState);

        // The menu links to itself, the DTS and Atmos logos, the feature and VAM. Both logos lead
        // only to the feature, as added below.
        stateManager.addState(topMenuState, topMenuState);
        stateManager.addState(topMenuState, dtsLogoState);
        stateManager.addState(topMenuState, atmosLogoState);
        stateManager.addState(topMenuState, mainFeatureState);
        stateManager.addState(topMenuState, vamState);

        /** Top Menu -> Legacy Disclaimer */
        if (Config.HAS_LEGACY_DISCLAIMER) {
            // The legacy disclaimer is entered from the menu or the feature and hands on only to
            // VAM.
            stateManager.addState(topMenuState, legacyDisclaimer);
            stateManager.addState(mainFeatureState, legacyDisclaimer);
            stateManager.addState(legacyDisclaimer, vamState);
        }

        stateManager.addState(dtsLogoState, mainFeatureState);
        stateManager.addState(atmosLogoState, mainFeatureState);
        // The post-feature chain is dub card, POST_FEATURE_DUMMY, then INTERPOL_WARNING. The
        // feature links to each of these so earlier steps can be skipped, and every step can
        // return to the menu.
        stateManager.addState(mainFeatureState, dubCardState);
        stateManager.addState(mainFeatureState, interpolWarningState);
        stateManager.addState(mainFeatureState, topMenuState);
        stateManager.addState(mainFeatureState, vamState);
        stateManager.addState(mainFeatureState, postFeatureDummy);
        stateManager.addState(dubCardState, interpolWarningState);
        stateManager.addState(dubCardState, topMenuState);
        stateManager.addState(dubCardState, postFeatureDummy);
        stateManager.addState(dubCardState, mainFeatureState);
        stateManager.addState(vamState, topMenuState);
        stateManager.addState(vamState, mainFeatureState);
        stateManager.addState(vamState, vamState);
        stateManager.addState(postFeatureDummy, interpolWarningState);
        stateManager.addState(postFeatureDummy, topMenuState);
        stateManager.addState(interpolWarningState, topMenuState);
        // In this builder the start state is set before the optional PIP links are added.
        stateManager.setInitialState(initDummy);

        // PIP is entered from the menu, the feature or VAM and returns only to the menu.
        if(Config.HAS_PIP){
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

    /**
     * Builds the graph for UHD discs that set neither new-logic flag. It has no region or parental
     * cards and no studio, label, DTS or Atmos logos. It is also the only builder in this class
     * that adds no PIP or DTS_CHECK links.
     */
    private static void initUhdDiscLogic() {
        StateManager stateManager;

        SubtitleResetState postResumeDummy = new SubtitleResetState("POST_RESUME_DUMMY");
        BaseState postFeatureDummy = new SilentMediaState("POST_FEATURE_DUMMY");
        postFeatureDummy.setAutoMoveToNextState(false);

        BaseState preContentDummy = new GatedState("PRE_DUMMY");
        preContentDummy.setAutoMoveToNextState(false);

        BaseState resumeDummy = new FlagGatedState("RESUME");
        resumeDummy.setAutoMoveToNextState(false);

        ConditionalSkipState shouldResume = new ConditionalSkipState("RESUME_LOADER");

        AudioSettingState initDummy = new AudioSettingState("INIT_DUMMY");

        BaseState assetLoader = new ChainedState("ASSET_LOADER");
        assetLoader.setAutoMoveToNextState(false);

        // The legacy disclaimer is created here but is linked only under
        // Config.HAS_LEGACY_DISCLAIMER.
        LegacyDisclaimer legacyDisclaimer = new LegacyDisclaimer("LEGACY_DISCLAIMER");

        FbiWarningState fbiState = new FbiWarningState("FBI");
        HeroLogo heroLogoState = new HeroLogo("LGE_LOGO");
        BaseState topMenuCheckpointState = new ChainedState("TOP_MENU_CHECKPOINT");
        topMenuCheckpointState.setRequiredTitle(0);
        TopMenu topMenuState = new TopMenu("MAIN_MENU");
        MainFeature mainFeatureState = new MainFeature("MAIN_FEATURE");
        VamDisclaimerBase vamDisclaimerState  = new VamDisclaimerBase("VAM_DISCLAIMER");
        HdrDisclaimerState hdrDisclaimerState = new HdrDisclaimerState("VAM_DISCLAIMER");
        DubCardState dubCardState = new DubCardState("DUB_CARD");
        VamSequence vamState = new VamSequence("VAM");
        InterpolWarningState interpolWarningState  = new InterpolWarningState("INTERPOL_WARNING");


        stateManager = StateManager.getInstance();
        stateManager.addSelector(new AudioSubtitleSelector());
        // Here the init state leads only to the resume loader.
        stateManager.addState(initDummy, shouldResume);
        stateManager.addState(shouldResume, assetLoader);
        stateManager.addState(assetLoader, preContentDummy);
        stateManager.addState(preContentDummy, resumeDummy);
        // POST_RESUME_DUMMY rejoins at FBI or the hero logo, the same two entry points the asset
        // loader has.
        stateManager.addState(postResumeDummy, fbiState);
        stateManager.addState(postResumeDummy, heroLogoState);
        stateManager.addState(assetLoader, fbiState);
        stateManager.addState(assetLoader, heroLogoState);
        // FBI can go to the hero logo, the VAM disclaimer or the checkpoint. Unlike in the legacy
        // graph, it has no direct link to the top menu.
        stateManager.addState(fbiState, heroLogoState);
        stateManager.addState(fbiState, vamDisclaimerState);
        stateManager.addState(fbiState, topMenuCheckpointState);
        // The pre-menu order is hero logo, VAM disclaimer, HDR disclaimer, checkpoint, and each
        // step links to every later one.
        stateManager.addState(heroLogoState, vamDisclaimerState);
        stateManager.addState(heroLogoState, hdrDisclaimerState);
        stateManager.addState(heroLogoState, topMenuCheckpointState);
        stateManager.addState(vamDisclaimerState, hdrDisclaimerState);
        stateManager.addState(vamDisclaimerState, topMenuCheckpointState);
        stateManager.addState(hdrDisclaimerState, topMenuCheckpointState);
        // The menu leads straight to the feature, with no logo states in between.
        stateManager.addState(topMenuCheckpointState, topMenuState);
        stateManager.addState(topMenuState, topMenuState);
        stateManager.addState(topMenuState, mainFeatureState);
        stateManager.addState(topMenuState, vamState);

        /** Top Menu -> Legacy Disclaimer */
        if (Config.HAS_LEGACY_DISCLAIMER) {
            stateManager.addState(topMenuState, legacyDisclaimer);
            stateManager.addState(mainFeatureState, legacyDisclaimer);
            stateManager.addState(legacyDisclaimer, vamState);
        }

        // After the feature the chain is dub card then INTERPOL_WARNING, and each can return to
        // the top menu.
        stateManager.addState(mainFeatureState, dubCardState);
        stateManager.addState(mainFeatureState, interpolWarningState);
        stateManager.addState(mainFeatureState, topMenuState);
        stateManager.addState(mainFeatureState, vamState);

        stateManager.addState(dubCardState, interpolWarningState);
        stateManager.addState(dubCardState, topMenuState);

        // VAM links to itself, the menu and the feature.
        stateManager.addState(vamState, topMenuState);
        stateManager.addState(vamState, mainFeatureState);
        stateManager.addState(vamState, vamState);

        stateManager.addState(interpolWarningState, topMenuState);
        // The start state is set last, after all links of this graph.
        stateManager.setInitialState(initDummy);
    }
}
