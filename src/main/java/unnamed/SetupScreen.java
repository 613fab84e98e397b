/*
 * Builds a settings menu page with a "SET UP" title and a vertical list of two entries, Audio and
 * Subtitles. Each entry is a ButtonGroup given three 362 by 95 panels, passed as normal, selected
 * and active. init registers the background, the title, the list and two arrows in that order, and
 * any exception stops the build and is only printed.
 */
package unnamed;

public class SetupScreen extends BaseMenuPage
{
	public void init()
	{
		try {
			ImageAsset underlay_image = AssetLoader.loadImage("tier2_underlay");
			addWidget(new BarBackground("background", 425, 774, underlay_image));
			
			// The title label and its BarBackground wrapper share the size 111 by 41.
			TextLabel title = new TextLabel("SET UP", FontLoader.loadFont("text_large_a"), 111, 41);
			addWidget(new BarBackground("setupTitle", 111, 41, title));
			
			// Items are 362 wide inside a 372-wide container. VerticalItemLayout receives 10 as
			// written.
			MenuContainer setups = new MenuContainer("setupContainer", 372, 553, new VerticalItemLayout(10), new ItemFlipTransition(0.15f, false));
			ButtonGroup tmp_button_group;
			Panel normal_panel;
			Panel selected_panel;
			Panel active_panel;
			Widget tmp;
			
			// The normal panel shows the label and indicator at 0.5f alpha with no bars. The
			// selected panel adds the top and bottom bars at full alpha. The active panel also has
			// both bars but loads its label with text_small_a instead of text_small_s.
			normal_panel = new Panel(362, 95);
			// The label box is 82 wide for "Audio", while the Subtitles entry uses 148 at the same
			// (20, 30) position.
			tmp = new TextLabel("Audio", FontLoader.loadFont("text_small_s"), 82, 35);
			tmp.setPosition(20, 30);
			tmp.setAlpha(0.5f);
			
			normal_panel.add("text_64", tmp);
			tmp = AssetLoader.loadImage("submenu_indicator");
			tmp.setPosition(263, 3);
			tmp.setAlpha(0.5f);
			normal_panel.add("layer_181", tmp);
			
			selected_panel = new Panel(362, 95);
			selected_panel.add("layer_10", AssetLoader.loadImage("option_select_top"));
			tmp = new TextLabel("Audio", FontLoader.loadFont("text_small_s"), 82, 35);
			tmp.setPosition(20, 30);
			
			selected_panel.add("text_65", tmp);
			tmp = AssetLoader.loadImage("submenu_indicator");
			tmp.setPosition(263, 3);
			
			selected_panel.add("layer_187", tmp);
			tmp = AssetLoader.loadImage("option_select_bottom");
			tmp.setPosition(0, 91);
			selected_panel.add("layer_11", tmp);
			
			active_panel = new Panel(362, 95);
			tmp = new TextLabel("Audio", FontLoader.loadFont("text_small_a"), 82, 35);
			tmp.setPosition(20, 30);
			
			active_panel.add("text_66", tmp);
			tmp = AssetLoader.loadImage("submenu_indicator");
			tmp.setPosition(263, 3);
			
			active_panel.add("layer_188", tmp);
			tmp = AssetLoader.loadImage("option_select_bottom");
			tmp.setPosition(0, 91);
			active_panel.add("layer_189", tmp);
			active_panel.add("layer_208", AssetLoader.loadImage("option_select_top"));
			
			// The ids "audioButton" and "subtitleButton" name the two entries, which are added to
			// the container in that order.
			tmp_button_group = new ButtonGroup("audioButton", 362, 95, normal_panel, selected_panel, active_panel);
			setups.addItem(tmp_button_group);
			
			normal_panel = new Panel(362, 95);
			tmp = new TextLabel("Subtitles", FontLoader.loadFont("text_small_s"), 148, 35);
			tmp.setPosition(20, 30);
			tmp.setAlpha(0.5f);
			
			normal_panel.add("text_67", tmp);
			tmp = AssetLoader.loadImage("submenu_indicator");
			tmp.setPosition(263, 3);
			tmp.setAlpha(0.5f);
			
			normal_panel.add("layer_211", tmp);
			
			selected_panel = new Panel(362, 95);
			selected_panel.add("layer_12", AssetLoader.loadImage("option_select_top"));
			tmp = new TextLabel("Subtitles", FontLoader.loadFont("text_small_s"), 148, 35);
			tmp.setPosition(20, 30);
			
			selected_panel.add("text_68", tmp);
			tmp = AssetLoader.loadImage("submenu_indicator");
			tmp.setPosition(263, 3);
			
			selected_panel.add("layer_213", tmp);
			tmp = AssetLoader.loadImage("option_select_bottom");
			tmp.setPosition(0, 91);
			selected_panel.add("layer_13", tmp);
			
			active_panel = new Panel(362, 95);
			tmp = new TextLabel("Subtitles", FontLoader.loadFont("text_small_a"), 148, 35);
			tmp.setPosition(20, 30);
			
			active_panel.add("text_69", tmp);
			tmp = AssetLoader.loadImage("submenu_indicator");
			tmp.setPosition(263, 3);
			
			active_panel.add("layer_214", tmp);
			tmp = AssetLoader.loadImage("option_select_bottom");
			tmp.setPosition(0, 91);
			active_panel.add("layer_215", tmp);
			active_panel.add("layer_216", AssetLoader.loadImage("option_select_top"));
			
			tmp_button_group = new ButtonGroup("subtitleButton", 362, 95, normal_panel, selected_panel, active_panel);
			setups.addItem(tmp_button_group);
			
			addWidget(setups);
			
			ImageAsset arrow = AssetLoader.loadImage("up_arrow");
			addWidget(new BarBackground("prev_arrow", 80, 26, arrow));
			
			arrow = AssetLoader.loadImage("down_arrow");
			addWidget(new BarBackground("next_arrow", 80, 26, arrow));
		}
		catch (Exception e) {
			// If an asset is missing, only the widgets added before it remain. For example, a
			// failed title font leaves just the background.
			e.printStackTrace();
		}
	}
	
	public String getId()
	{
		return MenuRegistry.setupMenuId;
	}
}
