/*
 * Builds the special-features menu page: a background, a centred title bar, previous and next
 * arrow boxes, and a list of ten selectable entries. init does all the work. It adds widgets to
 * the page in order and fills a MenuContainer with ButtonGroup items, each built from three
 * widgets: a faded bare label or panel, a bordered panel, and a bordered panel that uses a
 * different font. The two audio commentary entries also register a second, ON set of three widgets
 * through addVariants. getId returns the page's identifier from MenuRegistry.
 */
package unnamed;

/**
 * The class has two members. init builds every widget, and getId returns the page identifier held
 * in MenuRegistry.
 */
public class SpecialFeaturesScreen extends BaseMenuPage {
	
	/**
	 * Widgets go onto the page in this order: background, title bar, the two arrows, then the
	 * filled list. All of it sits in one try block. If a lookup or constructor fails, the build
	 * stops at that step and only the widgets already added remain on the page.
	 */
	public void init() {
		try {
			/* Backgrounds */
			ImageAsset underlay = ImageLibrary.get("tier2_underlay");
			// The background box is 425 by 774 and shows the tier2_underlay image.
			BarBackground bkg = new BarBackground("background", 425, 774, underlay);
			add(bkg);
			
			/* Title */
			TextLabel title = new TextLabel("SPECIAL FEATURES", Font.get("text_large_a"), 303, 41);
			title.setHorizontalAlignment(TextLabel.ALIGN_CENTER);
			BarBackground header = new BarBackground("specialFeaturesTitle", 303, 41, title);
			add(header);
			
			/* Arrows */
			ImageAsset prevArrowImg = ImageLibrary.get("up_arrow");
			// Both arrow boxes are 80 by 26. The arrow local is reassigned for the second box only
			// after the first has been passed to add.
			BarBackground arrow = new BarBackground("prev_arrow", 80, 26, prevArrowImg);
			add(arrow);
			
			ImageAsset nextArrowImg = ImageLibrary.get("down_arrow");
			arrow = new BarBackground("next_arrow", 80, 26, nextArrowImg);
			add(arrow);
			
			
			/* Build normal list items and focus items */
			
			MenuContainer featuresList = new MenuContainer("specialFeaturesList", 372, 548, new VerticalItemLayout(10), new ItemFlipTransition(0.15F, false));
			// These locals are reused for every entry. Each entry must assign all of them again
			// before its ButtonGroup is built, or it picks up the previous entry's widgets.
			Widget txt;
			Panel nm, fcs;
			ImageAsset border;
			ButtonGroup feature;

			
			/* Audio Commentary */
			txt = new TextLabel("Audio Commentary\nBy Author\nMartin Oakhurst\nOFF", Font.get("text_small_s"), 288, 134);
			txt.setPosition(20, 30);
			txt.setOpacity(0.5F);
			
			Widget selectOnNm = txt;
			// Must match the 194 height passed to the ButtonGroup for this entry.
			nm = new Panel(362, 194);
			// The top border keeps its default position. The bottom border goes at 190, which is
			// 194 minus 4. The text starts at y 30 and is 134 high, which leaves 30 below it: 30 +
			// 134 + 30 = 194.
			border = ImageLibrary.get("option_select_top");
			nm.addLayer("layer_134", border);

			txt = new TextLabel("Audio Commentary\nBy Author\nMartin Oakhurst\nOFF", Font.get("text_small_s"), 288, 134);
			txt.setPosition(20, 30);
			nm.addLayer("text_86", txt);

			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 190);
			nm.addLayer("layer_137", border);
			
			// This panel is kept in selectOffNm so that nm can be reused for the ON panel further
			// down.
			Panel selectOffNm = nm;
			// This third widget has the same borders as the one before, but it adds the bottom
			// border first and the top border last. It also switches the label font to
			// text_small_a, and every layer name is new.
			fcs = new Panel(362, 194);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 190);
			fcs.addLayer("layer_138", border);

			txt =  new TextLabel("Audio Commentary\nBy Author\nMartin Oakhurst\nOFF", Font.get("text_small_a"), 288, 134);
			txt.setPosition(20, 30);
			fcs.addLayer("text_100", txt);
			
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_151", border);
			
			Panel selectOffFcs = fcs;
			
			// The ON widgets repeat the OFF ones exactly, except that the last text line changes
			// from OFF to ON.
			txt = new TextLabel("Audio Commentary\nBy Author\nMartin Oakhurst\nON", Font.get("text_small_s"), 288, 134);
			txt.setPosition(20, 30);
			txt.setOpacity(0.5F);
			
			Widget selectOnNmSelected = txt;
			
			nm = new Panel(362, 194);
			border = ImageLibrary.get("option_select_top");
			nm.addLayer("layer_152", border);

			txt = new TextLabel("Audio Commentary\nBy Author\nMartin Oakhurst\nON", Font.get("text_small_s"), 288, 134);
			txt.setPosition(20, 30);
			nm.addLayer("text_102", txt);

			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 190);
			nm.addLayer("layer_153", border);
			
			// Despite its name, selectOnFcs holds the bordered text_small_s panel, which is the ON
			// counterpart of selectOffNm.
			Panel selectOnFcs = nm;
			fcs = new Panel(362, 194);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 190);
			fcs.addLayer("layer_157", border);

			txt =  new TextLabel("Audio Commentary\nBy Author\nMartin Oakhurst\nON", Font.get("text_small_a"), 288, 134);
			txt.setPosition(20, 30);
			fcs.addLayer("text_103", txt);
			
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_163", border);
			
			Panel selectOnFcsSelected = fcs;
			
			// The constructor gets the three OFF widgets. addVariants then passes the ON widgets
			// under "activateSkin" in the same order (faded label, text_small_s panel,
			// text_small_a panel), followed by null as the fourth argument.
			feature = new ButtonGroup("eng_ACOM_WRI_", 362, 194, selectOnNm, selectOffNm, selectOffFcs);
			feature.addVariants("activateSkin", selectOnNmSelected, selectOnFcs, selectOnFcsSelected, null);
			featuresList.addItem(feature);
			
			
			/* Audio Commentary By Film Critic And Film Professor */
			txt = new TextLabel("Audio Commentary\nBy Film Critic\nPeter Holloway And\nFilm Professor\nSimon Ashcombe\nOFF", Font.get("text_small_s"), 288, 200);
			txt.setPosition(20, 30);
			txt.setOpacity(0.5F);
			
			selectOnNm = txt;
			nm = new Panel(362, 260);
			border = ImageLibrary.get("option_select_top");
			nm.addLayer("layer_164", border);

			txt = new TextLabel("Audio Commentary\nBy Film Critic\nPeter Holloway And\nFilm Professor\nSimon Ashcombe\nOFF", Font.get("text_small_s"), 288, 200);
			txt.setPosition(20, 30);
			nm.addLayer("text_118", txt);

			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 256);
			nm.addLayer("layer_165", border);
			
			selectOffNm = nm;
			fcs = new Panel(362, 260);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 256);
			fcs.addLayer("layer_167", border);

			txt =  new TextLabel("Audio Commentary\nBy Film Critic\nPeter Holloway And\nFilm Professor\nSimon Ashcombe\nOFF", Font.get("text_small_a"), 288, 200);
			txt.setPosition(20, 30);
			fcs.addLayer("text_119", txt);
			
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_170", border);
			
			selectOffFcs = fcs;
			
			txt = new TextLabel("Audio Commentary\nBy Film Critic\nPeter Holloway And\nFilm Professor\nSimon Ashcombe\nON", Font.get("text_small_s"), 288, 200);
			txt.setPosition(20, 30);
			txt.setOpacity(0.5F);
			
			selectOnNmSelected = txt;
			
			nm = new Panel(362, 260);
			border = ImageLibrary.get("option_select_top");
			nm.addLayer("layer_171", border);

			txt = new TextLabel("Audio Commentary\nBy Film Critic\nPeter Holloway And\nFilm Professor\nSimon Ashcombe\nON", Font.get("text_small_s"), 288, 200);
			txt.setPosition(20, 30);
			nm.addLayer("text_121", txt);

			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 256);
			nm.addLayer("layer_172", border);
			
			selectOnFcs = nm;
			fcs = new Panel(362, 260);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 256);
			fcs.addLayer("layer_173", border);

			txt =  new TextLabel("Audio Commentary\nBy Film Critic\nPeter Holloway And\nFilm Professor\nSimon Ashcombe\nON", Font.get("text_small_a"), 288, 200);
			txt.setPosition(20, 30);
			fcs.addLayer("text_122", txt);
			
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_174", border);
			
			selectOnFcsSelected = fcs;
			
			// This pairing matches the first commentary entry. It uses the 260 height, and the
			// three ON widgets go through addVariants in the same order.
			feature = new ButtonGroup("eng_ACOM_DIR_", 362, 260, selectOnNm , selectOffNm, selectOffFcs);
			feature.addVariants("activateSkin", selectOnNmSelected, selectOnFcs, selectOnFcsSelected, null);
			featuresList.addItem(feature);
			
			
			/* Chasing Ghosts:  Interview With Actor */
			txt = new TextLabel("Chasing Ghosts:\nInterview With\nActor Owen Marchetti", Font.get("text_small_s"), 325, 101);
			txt.setPosition(20, 30);
			txt.setOpacity(0.5F);
			
			selectOnNm = txt;
			nm = new Panel(362, 161);
			border = ImageLibrary.get("option_select_top");
			nm.addLayer("layer_175", border);

			txt = new TextLabel("Chasing Ghosts:\nInterview With\nActor Owen Marchetti", Font.get("text_small_s"), 325, 101);
			txt.setPosition(20, 30);
			nm.addLayer("text_124", txt);

			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 157);
			nm.addLayer("layer_176", border);
			
			selectOffNm = nm;
			fcs = new Panel(362, 161);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 157);
			fcs.addLayer("layer_177", border);

			txt =  new TextLabel("Chasing Ghosts:\nInterview With\nActor Owen Marchetti", Font.get("text_small_a"), 325, 101);
			txt.setPosition(20, 30);
			fcs.addLayer("text_125", txt);
			
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_178", border);
			
			selectOffFcs = fcs;

			// Interview and essay entries have a single state, so no addVariants call follows.
			feature = new ButtonGroup("SF_01_Chasing", 362, 161, selectOnNm , selectOffNm, selectOffFcs);
			featuresList.addItem(feature);
			
			
			/* Following:  An Interview with Actor */
			txt = new TextLabel("Following:\nInterview with Actor\nClara Bennington", Font.get("text_small_s"), 341, 101);
			txt.setPosition(20, 30);
			txt.setOpacity(0.5F);
			
			selectOnNm = txt;
			nm = new Panel(362, 161);
			border = ImageLibrary.get("option_select_top");
			nm.addLayer("layer_179", border);

			txt = new TextLabel("Following:\nInterview with Actor\nClara Bennington", Font.get("text_small_s"), 341, 101);
			txt.setPosition(20, 30);
			nm.addLayer("text_139", txt);

			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 157);
			nm.addLayer("layer_180", border);
			
			selectOffNm = nm;
			fcs = new Panel(362, 161);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 157);
			fcs.addLayer("layer_182", border);

			txt =  new TextLabel("Following:\nInterview with Actor\nClara Bennington", Font.get("text_small_a"), 341, 101);
			txt.setPosition(20, 30);
			fcs.addLayer("text_140", txt);
			
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_183", border);
			
			selectOffFcs = fcs;

			feature = new ButtonGroup("SF_02_Clara", 362, 161, selectOnNm , selectOffNm, selectOffFcs);
			featuresList.addItem(feature);
			
			
			/* It's In the House: An Interview With Producer */
			txt = new TextLabel("It's In the House:\nInterview With\nProducer\nHenry Westlake", Font.get("text_small_s"), 269, 134);
			txt.setPosition(20, 30);
			txt.setOpacity(0.5F);
			
			selectOnNm = txt;
			nm = new Panel(362, 194);
			border = ImageLibrary.get("option_select_top");
			nm.addLayer("layer_184", border);

			txt = new TextLabel("It's In the House:\nInterview With\nProducer\nHenry Westlake", Font.get("text_small_s"), 269, 134);
			txt.setPosition(20, 30);
			nm.addLayer("text_146", txt);

			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 190);
			nm.addLayer("layer_185", border);
			
			selectOffNm = nm;
			fcs = new Panel(362, 194);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 190);
			fcs.addLayer("layer_186", border);

			txt =  new TextLabel("It's In the House:\nInterview With\nProducer\nHenry Westlake", Font.get("text_small_a"), 269, 134);
			txt.setPosition(20, 30);
			fcs.addLayer("text_147", txt);
			
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_190", border);
			
			selectOffFcs = fcs;

			feature = new ButtonGroup("SF_03_Henry", 362, 194, selectOnNm , selectOffNm, selectOffFcs);
			featuresList.addItem(feature);
			
			
			/* Composing A Masterpiece: An Interview With Composer */
			txt = new TextLabel("Composing A\nMasterpiece:\nInterview With\nComposer\nLeon Farraday aka\nQuietharbor", Font.get("text_small_s"), 292, 200);
			txt.setPosition(20, 30);
			txt.setOpacity(0.5F);
			
			selectOnNm = txt;
			nm = new Panel(362, 260);
			border = ImageLibrary.get("option_select_top");
			nm.addLayer("layer_199", border);

			txt = new TextLabel("Composing A\nMasterpiece:\nInterview With\nComposer\nLeon Farraday aka\nQuietharbor", Font.get("text_small_s"), 292, 200);
			txt.setPosition(20, 30);
			nm.addLayer("text_149", txt);

			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 256);
			nm.addLayer("layer_200", border);
			
			selectOffNm = nm;
			fcs = new Panel(362, 260);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 256);
			fcs.addLayer("layer_201", border);

			txt =  new TextLabel("Composing A\nMasterpiece:\nInterview With\nComposer\nLeon Farraday aka\nQuietharbor", Font.get("text_small_a"), 292, 200);
			txt.setPosition(20, 30);
			fcs.addLayer("text_150", txt);
			
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_202", border);
			
			selectOffFcs = fcs;

			feature = new ButtonGroup("SF_04_Leon", 362, 260, selectOnNm , selectOffNm, selectOffFcs);
			featuresList.addItem(feature);
			
			
			/* A Girl's World: An Interview With Production Designer */
			txt = new TextLabel("A Girl's World:\nInterview With\nProduction Designer\nThomas Redgrave", Font.get("text_small_s"), 317, 134);
			txt.setPosition(20, 30);
			txt.setOpacity(0.5F);
			
			selectOnNm = txt;
			nm = new Panel(362, 194);
			border = ImageLibrary.get("option_select_top");
			nm.addLayer("layer_204", border);

			txt = new TextLabel("A Girl's World:\nInterview With\nProduction Designer\nThomas Redgrave", Font.get("text_small_s"), 317, 134);
			txt.setPosition(20, 30);
			nm.addLayer("text_152", txt);

			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 190);
			nm.addLayer("layer_205", border);
			
			selectOffNm = nm;
			fcs = new Panel(362, 194);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 190);
			fcs.addLayer("layer_206", border);

			txt =  new TextLabel("A Girl's World:\nInterview With\nProduction Designer\nThomas Redgrave", Font.get("text_small_a"), 317, 134);
			txt.setPosition(20, 30);
			fcs.addLayer("text_153", txt);
			
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_212", border);
			
			selectOffFcs = fcs;

			feature = new ButtonGroup("SF_05_Thomas", 362, 194, selectOnNm , selectOffNm, selectOffFcs);
			featuresList.addItem(feature);
			
			
			/* $ - The Architecture Of Loneliness: Video Essay */
			txt = new TextLabel("$ -\nThe Architecture\nof Loneliness:\nVideo Essay by\nArthur Lindqvist", Font.get("text_small_s"), 269, 167);
			txt.setPosition(20, 30);
			txt.setOpacity(0.5F);
			
			selectOnNm = txt;
			nm = new Panel(362, 227);
			border = ImageLibrary.get("option_select_top");
			nm.addLayer("layer_217", border);

			txt = new TextLabel("$ -\nThe Architecture\nof Loneliness:\nVideo Essay by\nArthur Lindqvist", Font.get("text_small_s"), 269, 167);
			txt.setPosition(20, 30);
			nm.addLayer("text_155", txt);

			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 223);
			nm.addLayer("layer_218", border);
			
			selectOffNm = nm;
			fcs = new Panel(362, 227);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 223);
			fcs.addLayer("layer_219", border);

			txt =  new TextLabel("$ -\nThe Architecture\nof Loneliness:\nVideo Essay by\nArthur Lindqvist", Font.get("text_small_a"), 269, 167);
			txt.setPosition(20, 30);
			fcs.addLayer("text_156", txt);
			
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_220", border);
			
			selectOffFcs = fcs;

			feature = new ButtonGroup("SF_06_Arthur", 362, 227, selectOnNm , selectOffNm, selectOffFcs);
			featuresList.addItem(feature);
			
			
			/* Legacy Special Features */
			nm = new Panel(362, 161);

			txt = new TextLabel("Legacy\nSpecial\nFeatures", Font.get("text_small_s"), 136, 101);
			txt.setPosition(20, 30);
			txt.setOpacity(0.5F);
			nm.addLayer("text_157", txt);
			
			border = ImageLibrary.get("submenu_indicator");
			border.setPosition(263, 37);
			border.setOpacity(0.5F);
			nm.addLayer("layer_5", border);
			
			// The second widget adds the top border before the label, uses text_small_s at full
			// opacity, and puts the indicator on the top layer.
			fcs = new Panel(362, 161);
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_221", border);
			txt =  new TextLabel("Legacy\nSpecial\nFeatures", Font.get("text_small_s"), 136, 101);
			txt.setPosition(20, 30);
			fcs.addLayer("text_158", txt);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 157);
			fcs.addLayer("layer_222", border);
			border = ImageLibrary.get("submenu_indicator");
			border.setPosition(263, 37);
			fcs.addLayer("layer_6", border);
			// selectOffNm is reused to hold the second widget, so fcs can be rebuilt for the
			// third.
			selectOffNm = fcs;

			// The third widget mirrors the second, with the bottom border first and the label font
			// switched to text_small_a.
			fcs = new Panel(362, 161);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 157);
			fcs.addLayer("layer_223", border);
			txt =  new TextLabel("Legacy\nSpecial\nFeatures", Font.get("text_small_a"), 136, 101);
			txt.setPosition(20, 30);
			fcs.addLayer("text_159", txt);
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_224", border);
			border = ImageLibrary.get("submenu_indicator");
			border.setPosition(263, 37);
			fcs.addLayer("layer_7", border);

			// There is no addVariants call, so this entry has a single state like the interviews.
			featuresList.addItem(new ButtonGroup("ExtrasMenu_Legacy", 362, 161, nm, selectOffNm, fcs));
			
			
			/* Bookmarks */
			nm = new Panel(362, 95);

			txt = new TextLabel("Bookmarks", Font.get("text_small_s"), 175, 35);
			txt.setPosition(20, 30);
			txt.setOpacity(0.5F);
			nm.addLayer("text_160", txt);
			
			border = ImageLibrary.get("submenu_indicator");
			border.setPosition(263, 2);
			border.setOpacity(0.5F);
			nm.addLayer("layer_8", border);
			
			fcs = new Panel(362, 95);
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_225", border);
			txt =  new TextLabel("Bookmarks", Font.get("text_small_s"), 175, 35);
			txt.setPosition(20, 30);
			fcs.addLayer("text_161", txt);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 91);
			fcs.addLayer("layer_226", border);
			border = ImageLibrary.get("submenu_indicator");
			border.setPosition(263, 2);
			fcs.addLayer("layer_9", border);
			selectOffNm = fcs;

			fcs = new Panel(362, 95);
			border = ImageLibrary.get("option_select_bottom");
			border.setPosition(0, 91);
			fcs.addLayer("layer_227", border);
			txt =  new TextLabel("Bookmarks", Font.get("text_small_a"), 175, 35);
			txt.setPosition(20, 30);
			fcs.addLayer("text_162", txt);
			border = ImageLibrary.get("option_select_top");
			fcs.addLayer("layer_228", border);
			border = ImageLibrary.get("submenu_indicator");
			border.setPosition(263, 2);
			fcs.addLayer("layer_18", border);

			// This is the tenth and last item, so it sits at the end of the list order.
			featuresList.addItem(new ButtonGroup("Bookmarks_Menu", 362, 95, nm, selectOffNm, fcs));
			
			// The list is added only after all ten items are in it, and it becomes the page's last
			// child.
			add(featuresList); /* Add the list to the gui component */
			
		} catch (Exception e) {
			// Only the stack trace is printed. init then returns normally, so the caller is not
			// told the page may be partly built.
			e.printStackTrace();
		}

	}

	/**
	 * The identifier comes from the shared MenuRegistry field, not a literal, so it has a single
	 * definition.
	 */
	@Override
	public String getId() {
		return MenuRegistry.specialFeaturesMenuId;
	}
}
