/*
 * Builds the audio selection page: a framed background, the AUDIO title, a vertical list holding
 * two audio-track buttons, and previous/next arrow images. Each button is a ButtonGroup given
 * three 362x140 panels. It then gets, through addVariants, three more panels that copy those and
 * add an active_stream image, so every look of an option shares the same layout numbers. All
 * assets load inside one try block, so a failed load ends set-up early, keeps the widgets already
 * added and prints the stack trace. getId ties the page to the registry's audio menu id.
 */
package unnamed;

public class AudioSettingsPage extends BaseMenuPage {
	
	
	@Override
	public void init() {
		try {
	
			
		
			// Setup background
			ImageAsset bgImg = AssetLoader.loadImage("tier2_underlay");
			// The background bar covers 425x774; the option list built below is 372 wide, 53
			// pixels narrower than this bar.
			Widget bgWdg = new BarBackground("background", 425, 774, bgImg);
			this.add( bgWdg );
			
			// Setup presentation title text
			TextLabel titleText = new TextLabel("AUDIO", FontLoader.loadFont("text_large_a"), 94, 41);
			// The title bar takes the same 94x41 size as the label it wraps.
			Widget titleTextWdg = new BarBackground("audioTitle", 94, 41, titleText );
			this.add(titleTextWdg);
			
			// Setup container menu widget
			MenuContainer audioOptionBox = new MenuContainer("audioContainer", 372, 548, new VerticalItemLayout(10), new ItemFlipTransition(0.15f,false));
			
			// Sets up first button as group
			Panel l_top_nf = new Panel(362, 140);

			// First look of the first option: only a language label and an atmos_s image, both
			// dimmed to 0.5 and with no option_select frame images. Every panel is 362 wide, 10
			// less than the 372-wide list.
			TextLabel l_top_nf_lang = new TextLabel("English", FontLoader.loadFont("text_small_s"), 112, 35);
			// The label sits at (19,30) and the icon at (19,75) in every panel of both options, so
			// text and icon keep the same place whichever look is shown.
			l_top_nf_lang.setPosition(19, 30);
			l_top_nf_lang.setOpacity(0.5f);
	
			l_top_nf.addWidget("text_57", l_top_nf_lang );
			
			Widget l_top_nf_atmos = AssetLoader.loadImage("atmos_s");
			l_top_nf_atmos.setPosition(19, 75);
			l_top_nf_atmos.setOpacity(0.5f);

			l_top_nf.addWidget("layer_19", l_top_nf_atmos );

			// Second look: the same label and icon at full opacity, framed by option_select_top at
			// the panel origin and option_select_bottom below.
			Panel l_top_f = new Panel(362, 140);
			
			Widget l_top_f_bg = AssetLoader.loadImage("option_select_top");
			l_top_f.addWidget("layer_20", l_top_f_bg );
			
			TextLabel l_top_f_lang = new TextLabel("English", FontLoader.loadFont("text_small_s"), 112, 35);
			l_top_f_lang.setPosition(19, 30);
			l_top_f.addWidget("text_58", l_top_f_lang );
			
			Widget l_top_f_atmos = AssetLoader.loadImage("atmos_s");
			l_top_f_atmos.setPosition(19, 75);
			l_top_f.addWidget("layer_22", l_top_f_atmos );
			
			Widget l_top_f_bg_bot = AssetLoader.loadImage("option_select_bottom");
			// The bottom frame goes at y = 140 - 4 = 136, four pixels above the panel's lower
			// edge. A taller panel needs this offset moved with it, as the other pages do (161 to
			// 157, 194 to 190).
			l_top_f_bg_bot.setPosition(0, 136);
			l_top_f.addWidget("layer_23", l_top_f_bg_bot );

			// Third look: framed like the second, but it uses the _a font and the atmos_a image in
			// place of the _s ones.
			Panel r_top_nf = new Panel(362, 140);
			
			Widget r_top_nf_bg = AssetLoader.loadImage("option_select_top");
			r_top_nf.addWidget("layer_49", r_top_nf_bg );
			
			TextLabel r_top_nf_lang = new TextLabel("English", FontLoader.loadFont("text_small_a"), 112, 35);
			r_top_nf_lang.setPosition(19, 30);
			r_top_nf.addWidget("text_59", r_top_nf_lang );
			
			Widget r_top_nf_atmos = AssetLoader.loadImage("atmos_a");
			r_top_nf_atmos.setPosition(19, 75);
			r_top_nf.addWidget("layer_25", r_top_nf_atmos );
			
			Widget r_top_nf_bg_bot = AssetLoader.loadImage("option_select_bottom");
			r_top_nf_bg_bot.setPosition(0, 136);
			r_top_nf.addWidget("layer_50", r_top_nf_bg_bot );

			// The next three panels repeat the first three in the same order and each adds
			// active_stream at (273,28), toward the right of the 362-wide panel. In the dimmed
			// panel the stream image is dimmed to 0.5 as well.
			Panel l_bot_nf = new Panel(362, 140);
			
			TextLabel l_bot_nf_lang = new TextLabel("English", FontLoader.loadFont("text_small_s"), 112, 35);
			l_bot_nf_lang.setPosition(19, 30);
			l_bot_nf_lang.setOpacity(0.5f);
			l_bot_nf.addWidget("text_60", l_bot_nf_lang );
			
			Widget l_bot_nf_atmos = AssetLoader.loadImage("atmos_s");
			l_bot_nf_atmos.setPosition(19, 75);
			l_bot_nf_atmos.setOpacity(0.5f);
			l_bot_nf.addWidget("layer_40", l_bot_nf_atmos );
			
			Widget l_bot_nf_stream = AssetLoader.loadImage("active_stream");
			l_bot_nf_stream.setPosition(273, 28);
			l_bot_nf_stream.setOpacity(0.5f);
			l_bot_nf.addWidget("layer_51", l_bot_nf_stream );

			Panel l_bot_f = new Panel(362, 140);
			
			Widget l_bot_f_bg = AssetLoader.loadImage("option_select_top");
			l_bot_f.addWidget("layer_52", l_bot_f_bg );
			
			TextLabel l_bot_f_lang = new TextLabel("English", FontLoader.loadFont("text_small_s"), 112, 35);
			l_bot_f_lang.setPosition(19, 30);
			l_bot_f.addWidget("text_61", l_bot_f_lang );
			
			Widget l_bot_f_atmos = AssetLoader.loadImage("atmos_s");
			l_bot_f_atmos.setPosition(19, 75);
			l_bot_f.addWidget("layer_53", l_bot_f_atmos );
			
			Widget l_bot_f_bg_bot = AssetLoader.loadImage("option_select_bottom");
			l_bot_f_bg_bot.setPosition(0, 136);
			l_bot_f.addWidget("layer_73", l_bot_f_bg_bot );
			
			Widget l_bot_f_stream = AssetLoader.loadImage("active_stream");
			l_bot_f_stream.setPosition(273, 28);
			l_bot_f.addWidget("layer_86", l_bot_f_stream );
			
			Panel r_bot_nf = new Panel(362, 140);
			
			Widget r_bot_nf_bg = AssetLoader.loadImage("option_select_top");
			r_bot_nf.addWidget("layer_87", r_bot_nf_bg );
			
			TextLabel r_bot_nf_lang = new TextLabel("English", FontLoader.loadFont("text_small_a"), 112, 35);
			r_bot_nf_lang.setPosition(19, 30);
			r_bot_nf.addWidget("text_62", r_bot_nf_lang );
			
			Widget r_bot_nf_atmos = AssetLoader.loadImage("atmos_a");
			r_bot_nf_atmos.setPosition(19, 75);
			r_bot_nf.addWidget("layer_88", r_bot_nf_atmos );
			
			Widget r_bot_nf_stream = AssetLoader.loadImage("active_stream");
			r_bot_nf_stream.setPosition(273, 28);
			r_bot_nf.addWidget("layer_89", r_bot_nf_stream );
			
			Widget r_bot_nf_bg_bot = AssetLoader.loadImage("option_select_bottom");
			r_bot_nf_bg_bot.setPosition(0, 136);
			r_bot_nf.addWidget("layer_90", r_bot_nf_bg_bot );

			// The constructor takes the id prefix, the 362x140 size and the three panels in the
			// order plain-dimmed, framed _s, framed _a.
			ButtonGroup enMLPButton = new ButtonGroup("eng_MLP_", 362, 140, l_top_nf, l_top_f, r_top_nf );
			// The activateSkin set lists the stream-marked panels in the same order as the
			// constructor's three, followed by null.
			enMLPButton.addVariants("activateSkin", l_bot_nf, l_bot_f, r_bot_nf, null);
			audioOptionBox.addItem( enMLPButton );
			
			
			Panel l_top_nf_2 = new Panel(362, 140);

			// The second option repeats the first with the text English 5.1 and digital_* images.
			// Its label box is 165 wide instead of 112, for the longer text.
			TextLabel l_top_nf_lang_2 = new TextLabel("English 5.1", FontLoader.loadFont("text_small_s"), 165, 35);
			l_top_nf_lang_2.setPosition(19, 30);
			l_top_nf_lang_2.setOpacity(0.5f);
	
			l_top_nf_2.addWidget("text_70", l_top_nf_lang_2 );
			
			Widget l_top_nf_atmos_2 = AssetLoader.loadImage("digital_s");
			l_top_nf_atmos_2.setPosition(19, 75);
			l_top_nf_atmos_2.setOpacity(0.5f);

			l_top_nf_2.addWidget("layer_26", l_top_nf_atmos_2 );
			
			
			Panel l_top_f_2 = new Panel(362, 140);
			
			Widget l_top_f_bg_2 = AssetLoader.loadImage("option_select_top");
			l_top_f_2.addWidget("layer_27", l_top_f_bg_2 );
			
			TextLabel l_top_f_lang_2 = new TextLabel("English 5.1", FontLoader.loadFont("text_small_s"), 165, 35);
			l_top_f_lang_2.setPosition(19, 30);
			l_top_f_2.addWidget("text_71", l_top_f_lang_2 );
			
			Widget l_top_f_atmos_2 = AssetLoader.loadImage("digital_s");
			l_top_f_atmos_2.setPosition(19, 75);
			l_top_f_2.addWidget("layer_28", l_top_f_atmos_2 );
			
			Widget l_top_f_bg_bot_2 = AssetLoader.loadImage("option_select_bottom");
			l_top_f_bg_bot_2.setPosition(0, 136);
			l_top_f_2.addWidget("layer_29", l_top_f_bg_bot_2 );
			

			Panel r_top_nf_2 = new Panel(362, 140);
			
			Widget r_top_nf_bg_2 = AssetLoader.loadImage("option_select_top");
			r_top_nf_2.addWidget("layer_54", r_top_nf_bg_2 );
			
			TextLabel r_top_nf_lang_2 = new TextLabel("English 5.1", FontLoader.loadFont("text_small_a"), 165, 35);
			r_top_nf_lang_2.setPosition(19, 30);
			r_top_nf_2.addWidget("text_72", r_top_nf_lang_2 );
			
			Widget r_top_nf_atmos_2 = AssetLoader.loadImage("digital_a");
			r_top_nf_atmos_2.setPosition(19, 75);
			r_top_nf_2.addWidget("layer_30", r_top_nf_atmos_2 );
			
			Widget r_top_nf_bg_bot_2 = AssetLoader.loadImage("option_select_bottom");
			r_top_nf_bg_bot_2.setPosition(0, 136);
			r_top_nf_2.addWidget("layer_55", r_top_nf_bg_bot_2 );

			Panel l_bot_nf_2 = new Panel(362, 140);
			
			TextLabel l_bot_nf_lang_2 = new TextLabel("English 5.1", FontLoader.loadFont("text_small_s"), 165, 35);
			l_bot_nf_lang_2.setPosition(19, 30);
			l_bot_nf_lang_2.setOpacity(0.5f);
			l_bot_nf_2.addWidget("text_73", l_bot_nf_lang_2 );
			
			Widget l_bot_nf_atmos_2 = AssetLoader.loadImage("digital_s");
			l_bot_nf_atmos_2.setPosition(19, 75);
			l_bot_nf_atmos_2.setOpacity(0.5f);
			l_bot_nf_2.addWidget("layer_41", l_bot_nf_atmos_2 );
			
			Widget l_bot_nf_stream_2 = AssetLoader.loadImage("active_stream");
			l_bot_nf_stream_2.setPosition(273, 28);
			l_bot_nf_stream_2.setOpacity(0.5f);
			l_bot_nf_2.addWidget("layer_61", l_bot_nf_stream_2 );

			Panel l_bot_f_2 = new Panel(362, 140);
			
			Widget l_bot_f_bg_2 = AssetLoader.loadImage("option_select_top");
			l_bot_f_2.addWidget("layer_62", l_bot_f_bg_2 );
			
			TextLabel l_bot_f_lang_2 = new TextLabel("English 5.1", FontLoader.loadFont("text_small_s"), 165, 35);
			l_bot_f_lang_2.setPosition(19, 30);
			l_bot_f_2.addWidget("text_74", l_bot_f_lang_2 );
			
			Widget l_bot_f_atmos_2 = AssetLoader.loadImage("digital_s");
			l_bot_f_atmos_2.setPosition(19, 75);
			l_bot_f_2.addWidget("layer_63", l_bot_f_atmos_2 );
			
			Widget l_bot_f_bg_bot_2 = AssetLoader.loadImage("option_select_bottom");
			l_bot_f_bg_bot_2.setPosition(0, 136);
			l_bot_f_2.addWidget("layer_74", l_bot_f_bg_bot_2 );
			
			Widget l_bot_f_stream_2 = AssetLoader.loadImage("active_stream");
			l_bot_f_stream_2.setPosition(273, 28);
			l_bot_f_2.addWidget("layer_91", l_bot_f_stream_2 );
			
			Panel r_bot_nf_2 = new Panel(362, 140);
			
			Widget r_bot_nf_bg_2 = AssetLoader.loadImage("option_select_top");
			r_bot_nf_2.addWidget("layer_92", r_bot_nf_bg_2 );
			
			TextLabel r_bot_nf_lang_2 = new TextLabel("English 5.1", FontLoader.loadFont("text_small_a"), 165, 35);
			r_bot_nf_lang_2.setPosition(19, 30);
			r_bot_nf_2.addWidget("text_75", r_bot_nf_lang_2 );
			
			Widget r_bot_nf_atmos_2 = AssetLoader.loadImage("digital_a");
			r_bot_nf_atmos_2.setPosition(19, 75);
			r_bot_nf_2.addWidget("layer_93", r_bot_nf_atmos_2 );
			
			Widget r_bot_nf_stream_2 = AssetLoader.loadImage("active_stream");
			r_bot_nf_stream_2.setPosition(273, 28);
			r_bot_nf_2.addWidget("layer_94", r_bot_nf_stream_2 );
			
			Widget r_bot_nf_bg_bot_2 = AssetLoader.loadImage("option_select_bottom");
			r_bot_nf_bg_bot_2.setPosition(0, 136);
			r_bot_nf_2.addWidget("layer_95", r_bot_nf_bg_bot_2 );

			
			// Built the same way as the first button, so both list items share the 362x140 size
			// and the same ordering of looks.
			ButtonGroup enAC3Button = new ButtonGroup("eng_AC3_", 362, 140, l_top_nf_2, l_top_f_2, r_top_nf_2 );
			enAC3Button.addVariants("activateSkin", l_bot_nf_2, l_bot_f_2, r_bot_nf_2, null);
			
			audioOptionBox.addItem( enAC3Button );



			// The container is added to the page once both items are in it, and before the arrows.
			this.add( audioOptionBox );
			
			// Setup list arrows
			ImageAsset upArrowAsset = AssetLoader.loadImage("up_arrow");
			// Each arrow image is wrapped as an 80x26 bar named prev_arrow or next_arrow.
			Widget upArrow = new BarBackground("prev_arrow", 80, 26, upArrowAsset);
			this.add( upArrow );
			
			ImageAsset downArrowAsset = AssetLoader.loadImage("down_arrow");
			Widget downArrow = new BarBackground("next_arrow", 80, 26, downArrowAsset);
			this.add( downArrow );
			
		} catch( Exception e ) {
			// A failure from any loader or constructor above lands here. It is printed and init
			// returns normally, so earlier widgets stay on the page and later ones are never
			// created.
			e.printStackTrace();
		}
		
	}

	@Override
	public String getId() {
		// Returns the shared registry constant rather than a literal, so the id matches wherever
		// that registry value is used.
		return MenuRegistry.audioMenuId;
	}

}
