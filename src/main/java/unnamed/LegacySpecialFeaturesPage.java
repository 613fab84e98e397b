/*
 * Builds the legacy special-features page: background, a two-line centred title, up/down arrows,
 * and a list of three feature buttons. Each button gets a bare dimmed label plus two framed
 * panels, one with the _s font and one with the _a font. Only the first also gets an activateSkin
 * set, whose text ends ON instead of OFF. Each panel's height is the label height plus 30 above
 * and 30 below, so an item grows with its line count. A failed load is printed and stops set-up
 * part way.
 */
package unnamed;

public class LegacySpecialFeaturesPage extends BaseMenuPage {
	
	
	@Override
	public void init() {
		try {
	
			// Background
			ImageAsset bgImg = AssetLoader.loadImage("tier2_underlay");
			Widget bgWdg = new BarBackground("background", 425, 774, bgImg);
			this.add( bgWdg );
			
			// TEXT
			TextLabel titleText = new TextLabel("LEGACY\nSPECIAL FEATURES", FontLoader.loadFont("text_large_a"), 303, 80);
			// The 303x80 title box holds two lines, taller than the 41 used for the one-line
			// titles on the other pages.
			titleText.setHorizontalAlignment(TextLabel.ALIGN_CENTER);
			Widget titleTextWdg = new BarBackground("specialFeaturesTitle_1", 303, 80, titleText );
			this.add(titleTextWdg);
			
			// Prev Next Arrows
			ImageAsset upArrowAsset = AssetLoader.loadImage("up_arrow");
			Widget upArrow = new BarBackground("prev_arrow", 80, 26, upArrowAsset);
			this.add( upArrow );
			
			ImageAsset downArrowAsset = AssetLoader.loadImage("down_arrow");
			Widget downArrow = new BarBackground("next_arrow", 80, 26, downArrowAsset);
			this.add( downArrow );
						
			// Options
			MenuContainer featuresList = new MenuContainer("specialFeaturesList_1", 372, 548, new VerticalItemLayout(10), new ItemFlipTransition(0.15f,false));
			
			// Four-line label in a 323x134 box at (20,30): 30 + 134 + 30 = 194 gives the panel
			// height, and the bottom frame goes 4 pixels up, at 190.
			TextLabel l_top_nf_text1 = new TextLabel("Critics' Commentary\nHosted By\nScott Weinberg\nOFF", FontLoader.loadFont("text_small_s"), 323, 134);
			l_top_nf_text1.setPosition(20, 30);
			// This bare label, dimmed to 0.5, is itself the first look passed to the ButtonGroup,
			// with no panel around it.
			l_top_nf_text1.setOpacity(0.5f);

			// Framed look with the _s font at full opacity, added as top frame, then text, then
			// bottom frame.
			Panel l_top_nf = new Panel( 362, 194);
			l_top_nf.addWidget("layer_139", AssetLoader.loadImage("option_select_top"));
			TextLabel l_top_f_text1 = new TextLabel("Critics' Commentary\nHosted By\nScott Weinberg\nOFF", FontLoader.loadFont("text_small_s"), 323, 134);
			l_top_f_text1.setPosition(20, 30);
			l_top_nf.addWidget("text_104", l_top_f_text1 );
			
			Widget l_top_nf_bg_bot = AssetLoader.loadImage("option_select_bottom");
			l_top_nf_bg_bot.setPosition(0, 190);
			l_top_nf.addWidget("layer_140", l_top_nf_bg_bot );
			

			// Same framing with the _a font; here the widgets are added bottom frame first, then
			// text, then top frame.
			Panel l_top_f = new Panel( 362, 194);
			Widget l_top_f_bg_bot = AssetLoader.loadImage("option_select_bottom");
			l_top_f_bg_bot.setPosition(0, 190);
			l_top_f.addWidget("layer_141", l_top_f_bg_bot );
			TextLabel l_top_f_text2 = new TextLabel("Critics' Commentary\nHosted By\nScott Weinberg\nOFF", FontLoader.loadFont("text_small_a"), 323, 134);
			l_top_f_text2.setPosition(20, 30);
				l_top_f.addWidget("text_105", l_top_f_text2 );
			Widget l_top_f_bg1 = AssetLoader.loadImage("option_select_top");
				l_top_f.addWidget("layer_154", l_top_f_bg1);
			
					
			// The next three looks repeat the set above with text ending ON; they become the
			// activateSkin variants.
			TextLabel r_top_nf_text1 = new TextLabel("Critics' Commentary\nHosted By\nScott Weinberg\nON", FontLoader.loadFont("text_small_s"), 323, 134);
			r_top_nf_text1.setPosition(20, 30);
			r_top_nf_text1.setOpacity(0.5f);

			Panel r_top_nf = new Panel( 362, 194);
			r_top_nf.addWidget("layer_142", AssetLoader.loadImage("option_select_top"));
			TextLabel r_top_f_text1 = new TextLabel("Critics' Commentary\nHosted By\nScott Weinberg\nON", FontLoader.loadFont("text_small_s"), 323, 134);
			r_top_f_text1.setPosition(20, 30);
			r_top_nf.addWidget("text_108", r_top_f_text1 );
			
			Widget r_top_nf_bg_bot = AssetLoader.loadImage("option_select_bottom");
			r_top_nf_bg_bot.setPosition(0, 190);
			r_top_nf.addWidget("layer_143", r_top_nf_bg_bot );
			

			Panel r_top_f = new Panel( 362, 194);
			Widget r_top_f_bg_bot = AssetLoader.loadImage("option_select_bottom");
			r_top_f_bg_bot.setPosition(0, 190);
			r_top_f.addWidget("layer_144", r_top_f_bg_bot );
			TextLabel r_top_f_text2 = new TextLabel("Critics' Commentary\nHosted By\nScott Weinberg\nON", FontLoader.loadFont("text_small_a"), 323, 134);
			r_top_f_text2.setPosition(20, 30);
			r_top_f.addWidget("text_109", r_top_f_text2 );
			Widget r_top_f_bg1 = AssetLoader.loadImage("option_select_top");
			r_top_f.addWidget("layer_155", r_top_f_bg1);
			
			// The constructor takes the OFF looks, and addVariants takes the ON looks in the same
			// order, followed by null.
			ButtonGroup option01 = new ButtonGroup("eng_ACOM_PRO_", 362, 194, l_top_nf_text1, l_top_nf, l_top_f );
			option01.addVariants("activateSkin", r_top_nf_text1, r_top_nf, r_top_f, null);
			
			featuresList.addItem( option01 );
			
			

			// Three-line label, 101 high, so the panel is 30 + 101 + 30 = 161, with the bottom
			// frame at 157.
			TextLabel l_bot_nf_text2 = new TextLabel("A Conversation\nWith Film Composer\nDisasterpeace", FontLoader.loadFont("text_small_s"), 311, 101);
			l_bot_nf_text2.setPosition(20, 30);
			l_bot_nf_text2.setOpacity(0.5f);

			Panel l_bot_nf = new Panel( 362, 161);
			l_bot_nf.addWidget("layer_145", AssetLoader.loadImage("option_select_top"));
			TextLabel l_bot_f_text3 = new TextLabel("A Conversation\nWith Film Composer\nDisasterpeace", FontLoader.loadFont("text_small_s"), 311, 101);
			l_bot_f_text3.setPosition(20, 30);
			l_bot_nf.addWidget("text_111", l_bot_f_text3 );
			
			Widget l_bot_nf_bg_bot = AssetLoader.loadImage("option_select_bottom");
			l_bot_nf_bg_bot.setPosition(0, 157);
			l_bot_nf.addWidget("layer_146", l_bot_nf_bg_bot );
			

			Panel l_bot_f = new Panel( 362, 161);
			Widget l_bot_f_bg_bot = AssetLoader.loadImage("option_select_bottom");
			l_bot_f_bg_bot.setPosition(0, 157);
			l_bot_f.addWidget("layer_147", l_bot_f_bg_bot );
			TextLabel l_bot_f_text4 = new TextLabel("A Conversation\nWith Film Composer\nDisasterpeace", FontLoader.loadFont("text_small_a"), 311, 101);
			l_bot_f_text4.setPosition(20, 30);
			l_bot_f.addWidget("text_112", l_bot_f_text4 );
			Widget l_bot_f_bg1 = AssetLoader.loadImage("option_select_top");
			l_bot_f.addWidget("layer_160", l_bot_f_bg1);
					
			// There is no addVariants call, so this item has only its three constructor looks.
			ButtonGroup option02 = new ButtonGroup("SF_Legacy_07_Conv_Composer", 362, 161, l_bot_nf_text2, l_bot_nf, l_bot_f );
			
			featuresList.addItem( option02 );
			
			
			
			
			// One-line label, 35 high: 30 + 35 + 30 = 95, with the bottom frame at 91.
			TextLabel l_top_nf_text2 = new TextLabel("Theatrical Trailer", FontLoader.loadFont("text_small_s"), 298, 35);
			l_top_nf_text2.setPosition(20, 30);
			l_top_nf_text2.setOpacity(0.5f);

			Panel l_top_nf_2 = new Panel( 362, 95);
			l_top_nf_2.addWidget("layer_148", AssetLoader.loadImage("option_select_top"));
			TextLabel l_top_f_text5 = new TextLabel("Theatrical Trailer", FontLoader.loadFont("text_small_s"), 298, 35);
			l_top_f_text5.setPosition(20, 30);
			l_top_nf_2.addWidget("text_116", l_top_f_text5 );
			
			Widget l_top_nf_bg_bot_2 = AssetLoader.loadImage("option_select_bottom");
			l_top_nf_bg_bot_2.setPosition(0, 91);
			l_top_nf_2.addWidget("layer_149", l_top_nf_bg_bot_2 );
			

			Panel l_top_f_2 = new Panel( 362, 95);
			Widget l_top_f_bg_bot_2 = AssetLoader.loadImage("option_select_bottom");
			l_top_f_bg_bot_2.setPosition(0, 91);
			l_top_f_2.addWidget("layer_161", l_top_f_bg_bot_2 );
			TextLabel l_top_f_text6 = new TextLabel("Theatrical Trailer", FontLoader.loadFont("text_small_a"), 298, 35);
			l_top_f_text6.setPosition(20, 30);
			l_top_f_2.addWidget("text_117", l_top_f_text6 );
			Widget l_top_f_bg2 = AssetLoader.loadImage("option_select_top");
			l_top_f_2.addWidget("layer_162", l_top_f_bg2);
					
			// Like the second item, this one gets no variants.
			ButtonGroup option03 = new ButtonGroup("SF_Legacy_08_Trailer", 362, 95, l_top_nf_text2, l_top_nf_2, l_top_f_2 );
			
			featuresList.addItem( option03 );


			// The list is added last, after its three items and after the arrows.
			this.add(featuresList);

		} catch( Exception e ) {
			// Any failure above is printed here and init returns; widgets added before the failing
			// step stay on the page.
			e.printStackTrace();
		}
		
		
	}

	@Override
	public String getId() {
		// Returns the registry's legacy extras id, the value this page is identified by.
		return MenuRegistry.extrasMenuLegacyId;
	}
	
	
}
