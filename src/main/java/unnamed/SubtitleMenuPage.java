/*
 * Builds the subtitle selection page from new widgets rather than moving existing ones. init loads
 * a background, a title label, a vertical list of three subtitle options and two arrow images, and
 * adds them to the page. Each option is a ButtonGroup built from three base state widgets, plus
 * "activateSkin" states that repeat the base visuals with an active_stream marker. Any exception
 * while loading is printed and ends init, leaving only what was already added. getId links the
 * page to MenuRegistry.subtitleMenuId.
 */
package unnamed;

public class SubtitleMenuPage extends BaseMenuPage
{
	/**
	 * Nothing is built here; all widgets are created in init.
	 */
	public SubtitleMenuPage()
	{
	
	}
	
	@Override
	public void init()
	{
		// All construction is in one try block: if, say, "up_arrow" fails to load, the background,
		// title and full list are already added but neither arrow is.
		try
		{
			ImageAsset bgunderlay = AssetLoader.loadAsset("tier2_underlay");
			String subtitleBkName = "background";
			BarBackground subtitlebk = new BarBackground(subtitleBkName, 425, 774, bgunderlay);
			add(subtitlebk);
			
			Font titleFont = FontLoader.loadFont("text_large_a");
			TextLabel titleLabel = new TextLabel("SUBTITLES", titleFont, 169, 41);
			// The label and its BarBackground wrapper are given the same two values, 169 and 41.
			BarBackground subtitlesTitle = new BarBackground("subtitlesTitle", 169, 41, titleLabel);
			add(subtitlesTitle);
			
			int rowSpacing = 10;
			// Rows are spaced by rowSpacing, 10; the container is added to the page only after all
			// three rows are in it.
			MenuContainer subtitleList = new MenuContainer("subtitleList", 372, 548, new VerticalItemLayout(rowSpacing),
					new ItemFlipTransition(0.15f, false));
			
			// eng sdh group progress ------------------
			
			// non focused state
			Widget engSdhProgress1 = new TextLabel("English SDH", FontLoader.loadFont("text_small_s"), 179, 35);
			// The non focused state is a bare label with no frame assets, dimmed to opacity 0.5,
			// the value every dimmed element in this page uses.
			engSdhProgress1.setPosition(20, 30);
			engSdhProgress1.setOpacity(0.5f);
			
			// focused state
			Panel engSdhProgress2 = new Panel(362, 95);
			// Focused and selected states frame the label with option_select_top at the origin and
			// option_select_bottom at y 91; each panel loads its own copies rather than sharing
			// one instance.
			Widget selectTopProg = AssetLoader.loadAsset("option_select_top");
			engSdhProgress2.add("layer_239", selectTopProg);
			Widget eng2 = new TextLabel("English SDH", FontLoader.loadFont("text_small_s"), 179, 35);
			eng2.setPosition(20, 30);
			engSdhProgress2.add("text_197", eng2);
			Widget selectBtmProg = AssetLoader.loadAsset("option_select_bottom");
			selectBtmProg.setPosition(0, 91);
			engSdhProgress2.add("layer_240", selectBtmProg);
			
			// selected state
			Panel engSdhProgress3 = new Panel(362, 95);
			Widget selectTopSel = AssetLoader.loadAsset("option_select_top");
			engSdhProgress3.add("layer_415", selectTopSel);
			// Only the selected and focus-selected panels use text_small_a; every other state uses
			// text_small_s.
			Widget eng3 = new TextLabel("English SDH", FontLoader.loadFont("text_small_a"), 179, 35);
			eng3.setPosition(20, 30);
			engSdhProgress3.add("text_207", eng3);
			Widget selectBtmSel = AssetLoader.loadAsset("option_select_bottom");
			selectBtmSel.setPosition(0, 91);
			engSdhProgress3.add("layer_416", selectBtmSel);
			
			// non focused state - selected
			Panel engSdhSelected1NonFoc = new Panel(362, 95);
			Widget eng4 = new TextLabel("English SDH", FontLoader.loadFont("text_small_s"), 179, 35);
			eng4.setPosition(20, 30);
			eng4.setOpacity(0.5f);
			engSdhSelected1NonFoc.add("text_245", eng4);
			
			// The activateSkin variants add an active_stream marker at (273, 3); in this non
			// focused variant the marker is dimmed to 0.5 along with the text.
			Widget activeStream3a = AssetLoader.loadAsset("active_stream");
			activeStream3a.setPosition(273, 3);
			activeStream3a.setOpacity(0.5f);
			engSdhSelected1NonFoc.add("layer_441", activeStream3a);
			
			// non focused state - focus in
			Panel engSdhSelected2FocIn = new Panel(362, 95);
			// Focus in is the focused frame plus an undimmed marker, still with text_small_s.
			Widget engSelTopFocIn = AssetLoader.loadAsset("option_select_top");
			engSdhSelected2FocIn.add("layer_443", engSelTopFocIn);
			Widget eng5 = new TextLabel("English SDH", FontLoader.loadFont("text_small_s"), 179, 35);
			eng5.setPosition(20, 30);
			engSdhSelected2FocIn.add("text_246", eng5);
			Widget activeStream2Foc = AssetLoader.loadAsset("active_stream");
			activeStream2Foc.setPosition(273, 3);
			engSdhSelected2FocIn.add("layer_444", activeStream2Foc);
			Widget engSelBtmFocIn = AssetLoader.loadAsset("option_select_bottom");
			engSelBtmFocIn.setPosition(0, 91);
			engSdhSelected2FocIn.add("layer_445", engSelBtmFocIn);
			
			// focus state - selected
			Panel engSdhSelected3Foc = new Panel(362, 95);
			Widget engSelTopFoc = AssetLoader.loadAsset("option_select_top");
			engSdhSelected3Foc.add("layer_543", engSelTopFoc);
			Widget eng6 = new TextLabel("English SDH", FontLoader.loadFont("text_small_a"), 179, 35);
			eng6.setPosition(20, 30);
			engSdhSelected3Foc.add("text_247", eng6);
			Widget activeStream3Foc = AssetLoader.loadAsset("active_stream");
			activeStream3Foc.setPosition(273, 3);
			engSdhSelected3Foc.add("layer_560", activeStream3Foc);
			Widget engSelBtmFoc = AssetLoader.loadAsset("option_select_bottom");
			engSelBtmFoc.setPosition(0, 91);
			engSdhSelected3Foc.add("layer_561", engSelBtmFoc);
			
			// create ButtonGroup -----
			
			ButtonGroup engSdhGroup = new ButtonGroup("eng_SDH_", 362, 95, engSdhProgress1, engSdhProgress2, engSdhProgress3);
			// The constructor takes the base states in the order non focused, focused, selected;
			// the activateSkin states follow the same order, and the fourth slot is passed as
			// null.
			engSdhGroup.setSkinStates("activateSkin", engSdhSelected1NonFoc, engSdhSelected2FocIn, engSdhSelected3Foc, null);
			
			// Rows enter the list in the order English SDH, Spanish, Subtitles Off, which is the
			// order the vertical layout receives them.
			subtitleList.add(engSdhGroup);
			
			// spa txt group progress -----------------------
			
			 // non focused state
			Widget spaTxtProg1 = new TextLabel("Spanish", FontLoader.loadFont("text_small_s"), 118, 35);
			// The Spanish row repeats the English SDH construction with label width 118 instead of
			// 179 and its own layer names.
			spaTxtProg1.setPosition(20, 30);
			spaTxtProg1.setOpacity(0.5f);
			
			// focused state
			Panel spaTxtProg2 = new Panel(362, 95);
			Widget selectTopProgSp = AssetLoader.loadAsset("option_select_top");
			spaTxtProg2.add("layer_275", selectTopProgSp);
			Widget spa2 = new TextLabel("Spanish", FontLoader.loadFont("text_small_s"), 118, 35);
			spa2.setPosition(20, 30);
			spaTxtProg2.add("text_199", spa2);
			Widget selectBtmProgSp = AssetLoader.loadAsset("option_select_bottom");
			selectBtmProgSp.setPosition(0, 91);
			spaTxtProg2.add("layer_276", selectBtmProgSp);
			
			// selected state
			Panel spaTxtProg3 = new Panel(362, 95);
			Widget selectTopSelSp = AssetLoader.loadAsset("option_select_top");
			spaTxtProg3.add("layer_417", selectTopSelSp);
			Widget spa3 = new TextLabel("Spanish", FontLoader.loadFont("text_small_a"), 118, 35);
			spa3.setPosition(20, 30);
			spaTxtProg3.add("text_208", spa3);
			Widget selectBtmSelSp = AssetLoader.loadAsset("option_select_bottom");
			selectBtmSelSp.setPosition(0, 91);
			spaTxtProg3.add("layer_419", selectBtmSelSp);
			
			// non focused state - selected
			Panel spaTxtSel1NonFoc = new Panel(362, 95);
			Widget spa4 = new TextLabel("Spanish", FontLoader.loadFont("text_small_s"), 118, 35);
			spa4.setPosition(20, 30);
			spa4.setOpacity(0.5f);
			spaTxtSel1NonFoc.add("text_248", spa4);
			
			Widget activeStream4a = AssetLoader.loadAsset("active_stream");
			activeStream4a.setPosition(273, 3);
			activeStream4a.setOpacity(0.5f);
			spaTxtSel1NonFoc.add("layer_446", activeStream4a);
			
			// non focused state - focus in
			Panel spaTxtSel2FocIn = new Panel(362, 95);
			Widget spaSelTopFocIn = AssetLoader.loadAsset("option_select_top");
			spaTxtSel2FocIn.add("layer_447", spaSelTopFocIn);
			
			Widget spa5 = new TextLabel("Spanish", FontLoader.loadFont("text_small_s"), 118, 35);
			spa5.setPosition(20, 30);
			spaTxtSel2FocIn.add("text_249", spa5);
			
			Widget activeStream4aNamelabel = AssetLoader.loadAsset("active_stream");
			activeStream4aNamelabel.setPosition(273, 3);
			spaTxtSel2FocIn.add("layer_448", activeStream4aNamelabel);
			
			Widget spaSelBtmFocIn = AssetLoader.loadAsset("option_select_bottom");
			spaSelBtmFocIn.setPosition(0, 91);
			spaTxtSel2FocIn.add("layer_449", spaSelBtmFocIn);
			
			// focus state - selected
			Panel spaTxtSel3Foc = new Panel(362, 95);
			Widget spaSelTopFoc = AssetLoader.loadAsset("option_select_top");
			spaTxtSel3Foc.add("layer_562", spaSelTopFoc);
			
			Widget spa6 = new TextLabel("Spanish", FontLoader.loadFont("text_small_a"), 118, 35);
			spa6.setPosition(20, 30);
			spaTxtSel3Foc.add("text_250", spa6);
			
			Widget activeStream4aNamelabelFoc = AssetLoader.loadAsset("active_stream");
			activeStream4aNamelabelFoc.setPosition(273, 3);
			spaTxtSel3Foc.add("layer_563", activeStream4aNamelabelFoc);
			
			Widget spaSelBtmFoc = AssetLoader.loadAsset("option_select_bottom");
			spaSelBtmFoc.setPosition(0, 91);
			spaTxtSel3Foc.add("layer_564", spaSelBtmFoc);
			
			// create ButtonGroup
			
			ButtonGroup spaTxtGroup = new ButtonGroup("spa_TXT_", 362, 95, spaTxtProg1, spaTxtProg2, spaTxtProg3);
			// Same skin state order as the English SDH group.
			spaTxtGroup.setSkinStates("activateSkin", spaTxtSel1NonFoc, spaTxtSel2FocIn, spaTxtSel3Foc, null);
			
			subtitleList.add(spaTxtGroup);
			
			// none group progress --------------------
			
			// non focused state
			Widget noneProgress1 = new TextLabel("Subtitles Off", FontLoader.loadFont("text_small_s"), 211, 35);
			// Subtitles Off uses label width 211; its group id is "none", without the trailing
			// underscore of "eng_SDH_" and "spa_TXT_".
			noneProgress1.setPosition(20, 30);
			noneProgress1.setOpacity(0.5f);
			
			// focused state
			Panel noneProgress2 = new Panel(362, 95);
			Widget selectTopProgNo = AssetLoader.loadAsset("option_select_top");
			noneProgress2.add("layer_277", selectTopProgNo);
			Widget none2 = new TextLabel("Subtitles Off", FontLoader.loadFont("text_small_s"), 211, 35);
			none2.setPosition(20, 30);
			noneProgress2.add("text_201", none2);
			Widget selectBtmProgNo = AssetLoader.loadAsset("option_select_bottom");
			selectBtmProgNo.setPosition(0, 91);
			noneProgress2.add("layer_278", selectBtmProgNo);
			
			// selected state
			Panel noneProgress3 = new Panel(362, 95);
			Widget selectTopSelNo = AssetLoader.loadAsset("option_select_top");
			noneProgress3.add("layer_420", selectTopSelNo);
			Widget none3 = new TextLabel("Subtitles Off", FontLoader.loadFont("text_small_a"), 211, 35);
			none3.setPosition(20, 30);
			noneProgress3.add("text_209", none3);
			Widget selectBtmSelNo = AssetLoader.loadAsset("option_select_bottom");
			selectBtmSelNo.setPosition(0, 91);
			noneProgress3.add("layer_421", selectBtmSelNo);
			
			// non focused state - selected
			Panel noneSel1NonFoc = new Panel(362, 95);
			Widget none4 = new TextLabel("Subtitles Off", FontLoader.loadFont("text_small_s"), 211, 35);
			none4.setPosition(20, 30);
			none4.setOpacity(0.5f);
			noneSel1NonFoc.add("text_251", none4);
			
			Widget activeStream5a = AssetLoader.loadAsset("active_stream");
			activeStream5a.setPosition(273, 3);
			// As in the other two rows, only the non focused variant dims the marker.
			activeStream5a.setOpacity(0.5f);
			noneSel1NonFoc.add("layer_450", activeStream5a);
			
			// non focused state - focus in
			Panel noneSel2FocIn = new Panel(362, 95);
			Widget noSelTopFocIn = AssetLoader.loadAsset("option_select_top");
			noneSel2FocIn.add("layer_451", noSelTopFocIn);
			
			Widget none5 = new TextLabel("Subtitles Off", FontLoader.loadFont("text_small_s"), 211, 35);
			none5.setPosition(20, 30);
			noneSel2FocIn.add("text_258", none5);
			
			Widget activeStream5aNamelabel = AssetLoader.loadAsset("active_stream");
			activeStream5aNamelabel.setPosition(273, 3);
			noneSel2FocIn.add("layer_452", activeStream5aNamelabel);
			
			Widget noSelBtmFocIn = AssetLoader.loadAsset("option_select_bottom");
			noSelBtmFocIn.setPosition(0, 91);
			noneSel2FocIn.add("layer_453", noSelBtmFocIn);
			
			// focus state - selected
			Panel noneSel3Foc = new Panel(362, 95);
			Widget noSelTopFoc = AssetLoader.loadAsset("option_select_top");
			noneSel3Foc.add("layer_565", noSelTopFoc);
			
			Widget none6 = new TextLabel("Subtitles Off", FontLoader.loadFont("text_small_a"), 211, 35);
			none6.setPosition(20, 30);
			noneSel3Foc.add("text_259", none6);
			
			Widget activeStream5aNamelabelFoc = AssetLoader.loadAsset("active_stream");
			activeStream5aNamelabelFoc.setPosition(273, 3);
			noneSel3Foc.add("layer_566", activeStream5aNamelabelFoc);
			
			Widget noSelBtmFoc = AssetLoader.loadAsset("option_select_bottom");
			noSelBtmFoc.setPosition(0, 91);
			noneSel3Foc.add("layer_567", noSelBtmFoc);
			
			// Create none ButtonGroup
			
			ButtonGroup noneGroup = new ButtonGroup("none", 362, 95, noneProgress1, noneProgress2, noneProgress3);
			noneGroup.setSkinStates("activateSkin", noneSel1NonFoc, noneSel2FocIn, noneSel3Foc, null);
			
			subtitleList.add(noneGroup);
			// The list is added once, with all three rows already in place.
			add(subtitleList);
			
			// up/down arrows
			ImageAsset arrowup = AssetLoader.loadAsset("up_arrow");
			// Both arrows get 80 and 26 and are added after the list; their names match the
			// "prev_arrow" and "next_arrow" the layout classes look up.
			BarBackground prev = new BarBackground("prev_arrow", 80, 26, arrowup);
			add(prev);
			ImageAsset arrowdown = AssetLoader.loadAsset("down_arrow");
			BarBackground next = new BarBackground("next_arrow", 80, 26, arrowdown);
			add(next);
			
		}
		catch (Exception e)
		{
			// Errors are only printed; init returns normally and the caller gets no sign that the
			// page is incomplete.
			e.printStackTrace();
		}
	}
	
	@Override
	public String getId()
	{
		// Returns the shared subtitleMenuId constant, so the page can be found by that id.
		return MenuRegistry.subtitleMenuId;
	}
}
