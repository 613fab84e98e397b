/*
 * Builds a list of sixteen scene entries for a menu page. Each entry is a ButtonGroup that pairs a
 * hidden, scaled scene image with a 401 by 314 Panel holding a top bar, the same image, a centered
 * number label and a bottom bar. init loads every asset through AssetLoader and FontLoader, then
 * stacks the entries into one MenuContainer from scene1 to scene16. It registers the background,
 * the container and two arrow widgets with the page through addWidget. An exception during loading
 * stops the remaining steps and is only printed, so the page can end up partly built.
 */
package unnamed;

public class SceneSelectScreen extends BaseMenuPage
{
	/**
	 * All widgets are created inside one try block, so a failed load skips every later step. For
	 * example, a missing ss05 image leaves the background registered but never adds the scene
	 * container or either arrow, because those addWidget calls come afterwards.
	 */
	public void init()
	{
		try {
			// The underlay image is wrapped in a 425 by 774 BarBackground with the id
			// "background". It is the first widget added, before any scene entry exists.
			ImageAsset underlay_image = AssetLoader.loadImage("tier2_underlay");
			addWidget(new BarBackground("background", 425, 774, underlay_image));
			
			// The width 401 matches the width given to every entry Panel and ButtonGroup below, so
			// a change to the entry size should keep these in step. The row layout receives -80
			// and the slide transition receives 0.15f and false exactly as written.
			MenuContainer scenes = new MenuContainer("scenesList", 401, 650, new OpacityTrackingRowLayout(-80), new ItemSlideTransition(0.15f, false));
			
			// These locals are shared by all sixteen blocks. Each block assigns tmp, layer,
			// tmp_panel and tmp_button_group before reading them, so the order of assignments
			// inside a block has to stay intact.
			Widget tmp;
			Widget layer;
			Panel tmp_panel;
			ButtonGroup tmp_button_group;
			
			// The scene image is loaded here as a standalone widget, scaled to 200 by 113, hidden
			// and placed at (100, 100). It is never added to the panel; instead it is passed to
			// the ButtonGroup as its own argument next to the panel.
			tmp = AssetLoader.loadImage("ss01");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			// The panel's children are added in this order: top bar at (19, 0), a second load of
			// the same scene image at (0, 10), the number label at (195, 259), and the bottom bar
			// at (19, 310). Every later scene reuses these offsets, and only the label changes.
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_59", layer);
			layer = AssetLoader.loadImage("ss01");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_66", layer);
			
			// With centered alignment, the label box's midpoint is what places the number. Here it
			// is 195 + 10 / 2 = 200, next to the 401-wide panel's middle of 200.5. Later labels
			// change width and x together so this midpoint barely moves.
			TextLabel scene_tmp = new TextLabel("1", FontLoader.loadFont("text_small_s"), 10, 35);
			scene_tmp.setPosition(195, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_127", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_237", layer);
			// The ButtonGroup gets the entry id, the same 401 by 314 size as its panel, the hidden
			// scene image and the panel. Ids run from scene1 to scene16 in the order the entries
			// are added to the container.
			tmp_button_group = new ButtonGroup("scene1", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			// Each following block repeats the scene-1 pattern with the next image name (ss02,
			// ss03 and so on) and its own child names. Only the label text, width and x position
			// differ between blocks.
			tmp = AssetLoader.loadImage("ss02");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_68", layer);
			layer = AssetLoader.loadImage("ss02");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_69", layer);
			
			// Single-digit labels from here use width 15 at x 193, which gives a midpoint of 193 +
			// 15 / 2 = 200.5, the exact center of a 401-wide panel.
			scene_tmp = new TextLabel("2", FontLoader.loadFont("text_small_s"), 15, 35);
			scene_tmp.setPosition(193, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_128", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_238", layer);
			tmp_button_group = new ButtonGroup("scene2", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss03");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_71", layer);
			layer = AssetLoader.loadImage("ss03");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_241", layer);
			
			scene_tmp = new TextLabel("3", FontLoader.loadFont("text_small_s"), 15, 35);
			scene_tmp.setPosition(193, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_129", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_242", layer);
			tmp_button_group = new ButtonGroup("scene3", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss04");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_246", layer);
			layer = AssetLoader.loadImage("ss04");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_247", layer);
			
			scene_tmp = new TextLabel("4", FontLoader.loadFont("text_small_s"), 15, 35);
			scene_tmp.setPosition(193, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_130", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_248", layer);
			tmp_button_group = new ButtonGroup("scene4", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss05");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_250", layer);
			layer = AssetLoader.loadImage("ss05");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_251", layer);
			
			scene_tmp = new TextLabel("5", FontLoader.loadFont("text_small_s"), 15, 35);
			scene_tmp.setPosition(193, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_131", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_252", layer);
			tmp_button_group = new ButtonGroup("scene5", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss06");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_254", layer);
			layer = AssetLoader.loadImage("ss06");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_255", layer);
			
			scene_tmp = new TextLabel("6", FontLoader.loadFont("text_small_s"), 15, 35);
			scene_tmp.setPosition(193, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_132", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_256", layer);
			tmp_button_group = new ButtonGroup("scene6", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss07");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_258", layer);
			layer = AssetLoader.loadImage("ss07");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_259", layer);
			
			// Label 7 keeps x 193 but uses width 14, so its midpoint is 193 + 7 = 200, half a
			// pixel left of its neighbours.
			scene_tmp = new TextLabel("7", FontLoader.loadFont("text_small_s"), 14, 35);
			scene_tmp.setPosition(193, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_133", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_260", layer);
			tmp_button_group = new ButtonGroup("scene7", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss08");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_262", layer);
			layer = AssetLoader.loadImage("ss08");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_263", layer);
			
			scene_tmp = new TextLabel("8", FontLoader.loadFont("text_small_s"), 15, 35);
			scene_tmp.setPosition(193, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_134", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_264", layer);
			tmp_button_group = new ButtonGroup("scene8", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss09");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_266", layer);
			layer = AssetLoader.loadImage("ss09");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_267", layer);
			
			scene_tmp = new TextLabel("9", FontLoader.loadFont("text_small_s"), 15, 35);
			scene_tmp.setPosition(193, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_135", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_268", layer);
			tmp_button_group = new ButtonGroup("scene9", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss10");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_270", layer);
			layer = AssetLoader.loadImage("ss10");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_271", layer);
			
			// The two-character text gets a wider box, and x moves left to match. Here 186 + 29 /
			// 2 = 200.5, the same midpoint as the single-digit labels.
			scene_tmp = new TextLabel("10", FontLoader.loadFont("text_small_s"), 29, 35);
			scene_tmp.setPosition(186, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_136", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_272", layer);
			tmp_button_group = new ButtonGroup("scene10", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss11");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_274", layer);
			layer = AssetLoader.loadImage("ss11");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_308", layer);
			
			// Label 11 is narrower at 23 and shifted to x 189, which keeps it centered at 189 + 23
			// / 2 = 200.5.
			scene_tmp = new TextLabel("11", FontLoader.loadFont("text_small_s"), 23, 35);
			scene_tmp.setPosition(189, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_137", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_309", layer);
			tmp_button_group = new ButtonGroup("scene11", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss12");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_311", layer);
			layer = AssetLoader.loadImage("ss12");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_312", layer);
			
			// Labels 12 to 16 all use width 28 at x 186, which puts their midpoint at 186 + 14 =
			// 200.
			scene_tmp = new TextLabel("12", FontLoader.loadFont("text_small_s"), 28, 35);
			scene_tmp.setPosition(186, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_138", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_313", layer);
			tmp_button_group = new ButtonGroup("scene12", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss13");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_315", layer);
			layer = AssetLoader.loadImage("ss13");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_316", layer);
			
			scene_tmp = new TextLabel("13", FontLoader.loadFont("text_small_s"), 28, 35);
			scene_tmp.setPosition(186, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_141", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_317", layer);
			tmp_button_group = new ButtonGroup("scene13", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss14");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_319", layer);
			layer = AssetLoader.loadImage("ss14");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_320", layer);
			
			scene_tmp = new TextLabel("14", FontLoader.loadFont("text_small_s"), 28, 35);
			scene_tmp.setPosition(186, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_142", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_321", layer);
			tmp_button_group = new ButtonGroup("scene14", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			tmp = AssetLoader.loadImage("ss15");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_323", layer);
			layer = AssetLoader.loadImage("ss15");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_324", layer);
			
			scene_tmp = new TextLabel("15", FontLoader.loadFont("text_small_s"), 28, 35);
			scene_tmp.setPosition(186, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_143", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_325", layer);
			tmp_button_group = new ButtonGroup("scene15", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			// This is the sixteenth and last entry, so the container holds these sixteen
			// ButtonGroups when it is registered below.
			tmp = AssetLoader.loadImage("ss16");
			tmp.setSize(200, 113);
			tmp.setVisible(false);
			tmp.setPosition(100, 100);
			tmp_panel = new Panel(401, 314);
			layer = AssetLoader.loadImage("option_select_top");
			layer.setPosition(19, 0);
			tmp_panel.add("layer_327", layer);
			layer = AssetLoader.loadImage("ss16");
			layer.setPosition(0, 10);
			tmp_panel.add("layer_328", layer);
			
			scene_tmp = new TextLabel("16", FontLoader.loadFont("text_small_s"), 28, 35);
			scene_tmp.setPosition(186, 259);
			scene_tmp.setHorizontalAlignment(TextLabel.HORIZONTAL_CENTER);
			scene_tmp.setVerticalAlignment(TextLabel.VERTICAL_CENTER);
			
			tmp_panel.add("text_144", scene_tmp);
			layer = AssetLoader.loadImage("option_select_bottom");
			layer.setPosition(19, 310);
			tmp_panel.add("layer_329", layer);
			tmp_button_group = new ButtonGroup("scene16", 401, 314, tmp, tmp_panel);
			scenes.addItem(tmp_button_group);
			
			// The container is registered only after all sixteen entries are added. A load failure
			// partway through therefore leaves no scene list on the page rather than a partial
			// one.
			addWidget(scenes);
			
			// Both arrows are 80 by 26 BarBackground widgets with the ids "prev_arrow" and
			// "next_arrow". They are added after the scene list, and the local arrow is reused for
			// the second image.
			ImageAsset arrow = AssetLoader.loadImage("up_arrow");
			addWidget(new BarBackground("prev_arrow", 80, 26, arrow));
			
			arrow = AssetLoader.loadImage("down_arrow");
			addWidget(new BarBackground("next_arrow", 80, 26, arrow));
		}
		catch (Exception e) {
			// init returns normally whether or not loading succeeded. Whatever widgets were added
			// before the exception stay on the page.
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the shared constant MenuRegistry.scenesMenuId as this page's id, independent of
	 * whether init ran or completed.
	 */
	public String getId()
	{
		return MenuRegistry.scenesMenuId;
	}
}
