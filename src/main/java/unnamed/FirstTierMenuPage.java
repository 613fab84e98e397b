/*
 * Builds four MenuContainer rows, each 1920 wide and sharing FirstTierTransition(0.25f, false),
 * and adds them to the page in order. The main row has four text buttons. The popup row has four
 * text buttons plus an image close button. Two further rows use the _sdr fonts and images: one
 * holds a main-menu button and a close button, the other holds resume, main-menu and close
 * buttons. Every button is a ButtonGroup built from three visuals named normal, selected and
 * active, and getId reports MenuRegistry.firstTierMenuId.
 */
package unnamed;

public class FirstTierMenuPage extends BaseMenuPage
{
    /**
     * All four containers are built inside one try block, so an exception from any font or image
     * load stops everything after it. Rows already passed to add stay on the page, and later rows
     * are never built.
     */
    public void init()
    {
        // The main row is 1920 by 114 with HorizontalItemLayout(230). The popup row further down
        // uses 190 for that argument, and the two _sdr rows use 300 with a height of 113.
        try
        {
            // ===========================================================================
            // First-tier menu setup
            MenuContainer mainMenu = new MenuContainer(
                "MainMenuContainer", 1920, 114,
                new HorizontalItemLayout(230),
                new FirstTierTransition(0.25f, false)
            );

            // ---------------------------------------------------------------------------
            // Create Play option
            BitmapFont playNormalFont = FontLoader.getFont("text_large_s");
            // The three labels and the ButtonGroup for a button all carry the same size, here 192
            // by 41 for PLAY MOVIE, so when editing one width keep all four values equal.
            TextLabel playNormal = new TextLabel("PLAY MOVIE", playNormalFont, 192, 41);
            // Only the normal-state label is dimmed to half alpha; the selected and active labels
            // keep whatever alpha TextLabel starts with.
            playNormal.setAlpha(0.5f);
            playNormal.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            // The selected label uses the same font name as the normal one and differs from it
            // only by not being dimmed.
            TextLabel playSelected = new TextLabel(
                "PLAY MOVIE", FontLoader.getFont("text_large_s"), 192, 41
            );
            playSelected.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            // The active state is the only one that switches to the text_large_a font.
            BitmapFont playActiveFont = FontLoader.getFont("text_large_a");
            TextLabel playActive = new TextLabel("PLAY MOVIE", playActiveFont, 192, 41);
            playActive.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            // Add Play button
            mainMenu.add(
                new ButtonGroup("play", 192, 41, playNormal, playSelected, playActive)
            );

            // ---------------------------------------------------------------------------
            // Create Set Up option
            BitmapFont setupNormalFont = FontLoader.getFont("text_large_s");
            // The Set Up normal label is typed as Widget, which is enough for setAlpha. None of
            // the three Set Up labels call setHorizontalAlignment, so they use whatever alignment
            // TextLabel has by default.
            Widget setupNormal = new TextLabel("SET UP", setupNormalFont, 111, 41);
            setupNormal.setAlpha(0.5f);

            TextLabel setupSelected = new TextLabel(
                "SET UP", FontLoader.getFont("text_large_s"), 111, 41
            );

            BitmapFont setupActiveFont = FontLoader.getFont("text_large_a");
            TextLabel setupActive = new TextLabel("SET UP", setupActiveFont, 111, 41);

            // Add Set Up button
            mainMenu.add(
                new ButtonGroup("setup", 111, 41, setupNormal, setupSelected, setupActive)
            );

            // ---------------------------------------------------------------------------
            // Create Scenes option
            BitmapFont scenesNormalFont = FontLoader.getFont("text_large_s");
            // Scenes follows the Play pattern at 120 by 41, with all three labels centred.
            TextLabel scenesNormal = new TextLabel("SCENES", scenesNormalFont, 120, 41);
            scenesNormal.setAlpha(0.5f);
            scenesNormal.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            TextLabel scenesSelected = new TextLabel(
                "SCENES", FontLoader.getFont("text_large_s"), 120, 41
            );
            scenesSelected.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            BitmapFont scenesActiveFont = FontLoader.getFont("text_large_a");
            TextLabel scenesActive = new TextLabel("SCENES", scenesActiveFont, 120, 41);
            scenesActive.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            // Add Scenes button
            mainMenu.add(
                new ButtonGroup("scenes", 120, 41, scenesNormal, scenesSelected, scenesActive)
            );

            // ---------------------------------------------------------------------------
            // Create Special Features option
            BitmapFont featuresNormalFont = FontLoader.getFont("text_large_s");
            // SPECIAL FEATURES is the widest item at 303. The four main-row widths 192, 111, 120
            // and 303 sum to 726, against the row width of 1920.
            TextLabel featuresNormal = new TextLabel("SPECIAL FEATURES", featuresNormalFont, 303, 41);
            featuresNormal.setAlpha(0.5f);
            featuresNormal.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            TextLabel featuresSelected = new TextLabel(
                "SPECIAL FEATURES", FontLoader.getFont("text_large_s"), 303, 41
            );
            featuresSelected.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            BitmapFont featuresActiveFont = FontLoader.getFont("text_large_a");
            TextLabel featuresActive = new TextLabel(
                "SPECIAL FEATURES", featuresActiveFont, 303, 41
            );
            featuresActive.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            // Add Special Features button
            mainMenu.add(
                new ButtonGroup(
                    "specialFeatures", 303, 41,
                    featuresNormal, featuresSelected, featuresActive
                )
            );

            // The row is added to the page only after all four of its buttons are built, so a
            // failed load in this section leaves the page with no rows at all.
            add(mainMenu);

            // ===========================================================================
            // Second-tier popup menu
            MenuContainer popupMenu = new MenuContainer(
                "PopupContainer", 1920, 114,
                new HorizontalItemLayout(190),
                new FirstTierTransition(0.25f, false)
            );

            // ---------------------------------------------------------------------------
            // Add Main Menu button
            BitmapFont puNormalFont = FontLoader.getFont("text_large_s");
            // The popup row repeats the main row's pattern with pu-prefixed ids, but puts MAIN
            // MENU at 183 wide in place of PLAY MOVIE.
            TextLabel puNormal = new TextLabel("MAIN MENU", puNormalFont, 183, 41);
            puNormal.setAlpha(0.5f);
            puNormal.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            TextLabel puSelected = new TextLabel(
                "MAIN MENU", FontLoader.getFont("text_large_s"), 183, 41
            );
            puSelected.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            BitmapFont puActiveFont = FontLoader.getFont("text_large_a");
            TextLabel puActive = new TextLabel("MAIN MENU", puActiveFont, 183, 41);
            puActive.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            popupMenu.add(
                new ButtonGroup(
                    "puMainMenu", 183, 41,
                    puNormal, puSelected, puActive
                )
            );

            // Add Set Up button
            BitmapFont puSetUpNormalFont = FontLoader.getFont("text_large_s");
            // As in the main row, the Set Up normal label is a Widget, and none of the three Set
            // Up labels get an alignment call.
            Widget puSetUpNormal = new TextLabel("SET UP", puSetUpNormalFont, 111, 41);
            puSetUpNormal.setAlpha(0.5f);

            TextLabel puSetUpSelected = new TextLabel(
                "SET UP", FontLoader.getFont("text_large_s"), 111, 41
            );

            BitmapFont puSetUpActiveFont = FontLoader.getFont("text_large_a");
            TextLabel puSetUpActive = new TextLabel("SET UP", puSetUpActiveFont, 111, 41);

            popupMenu.add(
                new ButtonGroup(
                    "puSetup", 111, 41,
                    puSetUpNormal, puSetUpSelected, puSetUpActive
                )
            );

            // Add Scenes button
            BitmapFont puScenesNormalFont = FontLoader.getFont("text_large_s");
            // Scenes in the popup row matches the main-row Scenes in text, width and fonts; only
            // the ButtonGroup id puScenes differs.
            TextLabel puScenesNormal = new TextLabel("SCENES", puScenesNormalFont, 120, 41);
            puScenesNormal.setAlpha(0.5f);
            puScenesNormal.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            TextLabel puScenesSelected = new TextLabel(
                "SCENES", FontLoader.getFont("text_large_s"), 120, 41
            );
            puScenesSelected.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            BitmapFont puScenesActiveFont = FontLoader.getFont("text_large_a");
            TextLabel puScenesActive = new TextLabel("SCENES", puScenesActiveFont, 120, 41);
            puScenesActive.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            popupMenu.add(
                new ButtonGroup("puScenes", 120, 41, puScenesNormal, puScenesSelected, puScenesActive)
            );

            // Add Special Features button
            BitmapFont puFeaturesNormalFont = FontLoader.getFont("text_large_s");
            // Special Features likewise matches the main-row button at 303 by 41, under the id
            // puSpecialFeatures.
            TextLabel puFeaturesNormal = new TextLabel("SPECIAL FEATURES", puFeaturesNormalFont, 303, 41);
            puFeaturesNormal.setAlpha(0.5f);
            puFeaturesNormal.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            TextLabel puFeaturesSelected = new TextLabel(
                "SPECIAL FEATURES", FontLoader.getFont("text_large_s"), 303, 41
            );
            puFeaturesSelected.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            BitmapFont puFeaturesActiveFont = FontLoader.getFont("text_large_a");
            TextLabel puFeaturesActive = new TextLabel(
                "SPECIAL FEATURES", puFeaturesActiveFont, 303, 41
            );
            puFeaturesActive.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            popupMenu.add(
                new ButtonGroup(
                    "puSpecialFeatures", 303, 41,
                    puFeaturesNormal, puFeaturesSelected, puFeaturesActive
                )
            );

            // Add Close button
            ImageAsset puCloseNormalImage = AssetLoader.getImage("close_icon_n");
            // The close button is built from three images instead of labels, at 32 by 33, which
            // shows ButtonGroup takes ImageAsset triples as well as label triples.
            ImageAsset puCloseSelectedImage = AssetLoader.getImage("close_icon_s");
            ImageAsset puCloseActiveImage = AssetLoader.getImage("close_icon_a");

            popupMenu.add(
                new ButtonGroup(
                    "puClose", 32, 33,
                    puCloseNormalImage, puCloseSelectedImage, puCloseActiveImage
                )
            );

            // The popup row ends up holding five items: four text buttons followed by the close
            // icon.
            add(popupMenu);

            // ===========================================================================
            // Second-tier added value menu
            MenuContainer addedValueMenu = new MenuContainer(
                "AddedValueContainer", 1920, 113,
                new HorizontalItemLayout(300),
                new FirstTierTransition(0.25f, false)
            );

            // ---------------------------------------------------------------------------
            // Add Main Menu button
            BitmapFont avNormalFont = FontLoader.getFont("text_large_s_sdr");
            // In this row every font and image name carries the _sdr suffix. The row has only two
            // items, MAIN MENU and close.
            TextLabel avNormal = new TextLabel("MAIN MENU", avNormalFont, 183, 41);
            avNormal.setAlpha(0.5f);
            avNormal.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            TextLabel avSelected = new TextLabel(
                "MAIN MENU", FontLoader.getFont("text_large_s_sdr"), 183, 41
            );
            avSelected.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            // The active font is the _sdr form of text_large_a, mirroring the plain rows' use of
            // text_large_a for the active state.
            BitmapFont avActiveFont = FontLoader.getFont("text_large_a_sdr");
            TextLabel avActive = new TextLabel("MAIN MENU", avActiveFont, 183, 41);
            avActive.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            addedValueMenu.add(
                new ButtonGroup(
                    "avMainMenu", 183, 41,
                    avNormal, avSelected, avActive
                )
            );

            // Add Close button
            ImageAsset avCloseNormalImage = AssetLoader.getImage("close_icon_n_sdr");
            // These are the _sdr forms of the popup row's close images, kept at the same 32 by 33
            // size.
            ImageAsset avCloseSelectedImage = AssetLoader.getImage("close_icon_s_sdr");
            ImageAsset avCloseActiveImage = AssetLoader.getImage("close_icon_a_sdr");

            addedValueMenu.add(
                new ButtonGroup(
                    "avClose", 32, 33,
                    avCloseNormalImage, avCloseSelectedImage, avCloseActiveImage
                )
            );

            // Added third, after the main row and the popup row.
            add(addedValueMenu);

            // ===========================================================================
            // Second-tier added value from feature menu
            MenuContainer addedValueFromFeaturesMenu = new MenuContainer(
                "AddedValueFromFeatureContainer", 1920, 113,
                new HorizontalItemLayout(300),
                new FirstTierTransition(0.25f, false)
            );

            // ---------------------------------------------------------------------------
            // Add Resume Movie button
            BitmapFont resumeNormalFont = FontLoader.getFont("text_large_s_sdr");
            // This row holds three items, resume, main menu and close, with ids resumeFeature,
            // puAvMainMenu and puAvClose. RESUME MOVIE is 239 wide.
            TextLabel resumeNormal = new TextLabel("RESUME MOVIE", resumeNormalFont, 239, 41);
            resumeNormal.setAlpha(0.5f);
            resumeNormal.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            TextLabel resumeSelected = new TextLabel(
                "RESUME MOVIE", FontLoader.getFont("text_large_s_sdr"), 239, 41
            );
            resumeSelected.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            BitmapFont resumeActiveFont = FontLoader.getFont("text_large_a_sdr");
            TextLabel resumeActive = new TextLabel("RESUME MOVIE", resumeActiveFont, 239, 41);
            resumeActive.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            addedValueFromFeaturesMenu.add(
                new ButtonGroup(
                    "resumeFeature", 239, 41,
                    resumeNormal, resumeSelected, resumeActive
                )
            );

            // ---------------------------------------------------------------------------
            // Add Main Menu button
            BitmapFont featureNormalFont = FontLoader.getFont("text_large_s_sdr");
            // Text, width and fonts match avMainMenu in the previous row, so the ButtonGroup id is
            // the only difference between the two buttons.
            TextLabel featureNormal = new TextLabel("MAIN MENU", featureNormalFont, 183, 41);
            featureNormal.setAlpha(0.5f);
            featureNormal.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            TextLabel featureSelected = new TextLabel(
                "MAIN MENU", FontLoader.getFont("text_large_s_sdr"), 183, 41
            );
            featureSelected.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            BitmapFont featureActiveFont = FontLoader.getFont("text_large_a_sdr");
            TextLabel featureActive = new TextLabel("MAIN MENU", featureActiveFont, 183, 41);
            featureActive.setHorizontalAlignment(TextLabel.ALIGN_CENTER);

            addedValueFromFeaturesMenu.add(
                new ButtonGroup(
                    "puAvMainMenu", 183, 41,
                    featureNormal, featureSelected, featureActive
                )
            );

            // Add Close button
            ImageAsset featureCloseNormalImage = AssetLoader.getImage("close_icon_n_sdr");
            // The same three _sdr close images as the added-value row, loaded again here for this
            // row's own ButtonGroup.
            ImageAsset featureCloseSelectedImage = AssetLoader.getImage("close_icon_s_sdr");
            ImageAsset featureCloseActiveImage = AssetLoader.getImage("close_icon_a_sdr");

            addedValueFromFeaturesMenu.add(
                new ButtonGroup(
                    "puAvClose", 32, 33,
                    featureCloseNormalImage, featureCloseSelectedImage, featureCloseActiveImage
                )
            );

            // This is the last container added, so the page holds its rows in the order main,
            // popup, added value, and added value from features.
            add(addedValueFromFeaturesMenu);
        }
        catch (Exception except)
        {
            // The exception is only printed, and init returns normally with whatever rows were
            // added before the failure.
            except.printStackTrace();
        }
    }

    public String getId()
    {
        // The page is identified by this MenuRegistry constant rather than by a value defined in
        // this class.
        return MenuRegistry.firstTierMenuId;
    }
}
