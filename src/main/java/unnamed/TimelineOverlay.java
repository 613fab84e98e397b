/*
 * Builds the widgets of a slider-style playback overlay page in one pass of init. The pieces are a
 * timeline bar with time labels, two selectable lists of rows, play and pause images, and forward
 * and rewind arrow buttons. Each piece is assembled from ImageLoader images and TextLabel text
 * layered into Panels, then wrapped and handed to addWidget under a string id. Every load and
 * construction happens inside one try block, so the first exception stops the rest of the build.
 * getId ties the page to a constant from MenuRegistry.
 */
package unnamed;

/**
 * Holds no fields of its own; all state it creates is passed to the BaseMenuPage side through
 * addWidget, and to the two ButtonPanels through addButton.
 */
public class TimelineOverlay extends BaseMenuPage {
	/**
	 * Each widget is built and registered in straight-line order, and a row's panels must exist
	 * before the ButtonGroup that takes them. A call that throws part way leaves every widget
	 * registered before it in place and skips the rest.
	 */
	@Override
	public void init() {
		// One try covers the whole build, so a missing image or font name aborts everything after
		// the failing call rather than only that widget.
		try {

			/*
			* timeline background resources
			* */
			Panel timelineBg = new Panel(1551, 152);
			// The image layer is added before the text layer, and the label then sits at (24, 88)
			// inside the 1551 by 152 panel.
			timelineBg.addLayer("layer_335", ImageLoader.load("timeline_bg"));
			// The text is fixed at "00:00:00" here; the label is 104 wide by 27 high, the same box
			// used for the current-time label below.
			Widget timelineLabel = new TextLabel("00:00:00", FontLoader.load("sliderfont"), 104, 27);
			timelineLabel.setPosition(24, 88);
			timelineBg.addLayer("text_113", timelineLabel);

			// The wrapper is given the same 1551 by 152 size as the panel it holds, so the panel's
			// own layout fits the wrapper exactly.
			addWidget(new BarBackground("background", 1551,
							152, timelineBg));
			ImageAsset timelineFill = ImageLoader.load("timeline_fill");
			// The fill image is registered under "progress" with a 1246 by 17 size, narrower than
			// the 1551-wide background it is meant to overlay.
			addWidget(new ProgressBar("progress", 1246, 17, timelineFill));
			ImageAsset chapterMark = ImageLoader.load("chapter_mark");
			// A small 5 by 15 widget registered under "chaptertemplate"; the bookmark widget
			// further down uses the same size with a different image.
			addWidget(new BarBackground("chaptertemplate", 5, 15, chapterMark));


			/**
			 * current timeline play position resources
			 */
			Panel currentTime = new Panel(159, 87);
			// Same two-layer pattern as the timeline panel: background image first, then a 104 by
			// 27 label, placed here at (27, 54) in a 159 by 87 panel.
			currentTime.addLayer("layer_334", ImageLoader.load("current_time_bg"));
			Widget currentTimeLabel = new TextLabel("00:00:00", FontLoader.load("sliderfont"), 104, 27);
			currentTimeLabel.setPosition(27, 54);
			currentTime.addLayer("text_23", currentTimeLabel);
			// Registered as "currenttime" at the panel's own 159 by 87 size.
			addWidget(new BarBackground("currenttime", 159, 87, currentTime));


			/**
			 * bookmark tick template
			 */
			ImageAsset bookmark = ImageLoader.load("tick_bookmark");
			// Differs from the chapter widget only in its image and id; both are 5 by 15.
			addWidget(new BarBackground("bookmarktemplate", 5, 15, bookmark));

			/**
			 * timeline end time
			 */
			Widget endTimeLabel = new TextLabel("00:05:29", FontLoader.load("sliderfont"), 103, 27);
			// Here the TextLabel itself is wrapped, with no Panel, and the wrapper takes the
			// label's 103 by 27 box; the "00:05:29" text is a fixed string.
			addWidget(new BarBackground("endtime", 103, 27, endTimeLabel));

			/**
			 * Audio List Panel
			 */

			ButtonPanel audioList = new ButtonPanel("audiolist", 399, 208);

			// Each row of a list is built as three same-size panels handed to one ButtonGroup.
			// This first panel uses the "_n" images, and the next two use the "_s" images.
			Panel audioPanel_1 = new Panel(399, 42);
			// A row's layers stack top to bottom: a first slice at y 0, a second slice at y 20,
			// the text at (23, 7) and a divider at y 40. That places the divider two pixels above
			// the 42-pixel bottom edge.
			Widget firstSlice = ImageLoader.load("top_n");
			firstSlice.setAlpha(0.85F);
			audioPanel_1.addLayer("layer_588", firstSlice);
			// Every slice and divider in these rows is set to alpha 0.85 before being added,
			// except the dividers noted below.
			Widget secondSlice = ImageLoader.load("center_tile_n");
			secondSlice.setPosition(0, 20);
			secondSlice.setAlpha(0.85F);
			audioPanel_1.addLayer("layer_591", secondSlice);

			// The label is 232 wide here. The other rows size their labels per string: 266 for the
			// Dolby Digital rows, 238 and 243 for the commentary rows, and 355 across the subtitle
			// list.
			Widget audio_text_1 = new TextLabel("English Dolby Atmos", FontLoader.load("sliderfont"), 232, 27);
			audio_text_1.setPosition(23, 7);
			audioPanel_1.addLayer("text_271", audio_text_1);

			Widget divider1 = ImageLoader.load("divider");
			divider1.setPosition(0, 40);
			divider1.setAlpha(0.85F);
			audioPanel_1.addLayer("layer_594", divider1);

			// The second panel of the row. Its divider gets no setAlpha call, while the dividers
			// of the first and third panels do, and this pattern repeats in each row that has
			// dividers.
			Panel audioPanel_0 = new Panel(399, 42);
			Widget firstSlice_1 = ImageLoader.load("top_s");
			firstSlice_1.setAlpha(0.85F);
			audioPanel_0.addLayer("layer_595", firstSlice_1);
			Widget secondSlice_1 = ImageLoader.load("center_tile_s");
			secondSlice_1.setPosition(0, 20);
			secondSlice_1.setAlpha(0.85F);
			audioPanel_0.addLayer("layer_596", secondSlice_1);

			Widget audio_text_0 = new TextLabel("English Dolby Atmos", FontLoader.load("sliderfont"), 232, 27);
			audio_text_0.setPosition(23, 7);
			audioPanel_0.addLayer("text_272", audio_text_0);

			Widget divider0 = ImageLoader.load("divider");
			divider0.setPosition(0, 40);
			audioPanel_0.addLayer("layer_597", divider0);

			// The third panel repeats the second one's "_s" images and text; only the layer ids
			// differ and the divider's alpha is set.
			Panel audioPanel_2 = new Panel(399, 42);
			Widget firstSlice_11 = ImageLoader.load("top_s");
			firstSlice_11.setAlpha(0.85F);
			audioPanel_2.addLayer("layer_598", firstSlice_11);
			Widget secondSlice_11 = ImageLoader.load("center_tile_s");
			secondSlice_11.setPosition(0, 20);
			secondSlice_11.setAlpha(0.85F);
			audioPanel_2.addLayer("layer_599", secondSlice_11);

			Widget audio_text_2 = new TextLabel("English Dolby Atmos", FontLoader.load("sliderfont"), 232, 27);
			audio_text_2.setPosition(23, 7);
			audioPanel_2.addLayer("text_273", audio_text_2);

			Widget divider2 = ImageLoader.load("divider");
			divider2.setPosition(0, 40);
			divider2.setAlpha(0.85F);
			audioPanel_2.addLayer("layer_600", divider2);

			// The ButtonGroup takes an id, the row size (399 by 42) and the three panels in the
			// order first, second, third, so swapping the arguments swaps which look each state
			// draws.
			ButtonGroup audioButton0 = new ButtonGroup("eng_ADLG_DTS__Slider_4", 399, 42,
						audioPanel_1, audioPanel_0, audioPanel_2);
			// Rows are added in the order their ids end 4, 5, 8, 6, 7, so the numeric suffix of
			// the ids does not follow the insertion order.
			audioList.addButton(audioButton0);

			// Middle rows of a list use centre tiles for both slices, where the first row used a
			// top slice at y 0; the rest of the layout matches the first row.
			Panel audioPanel_5 = new Panel(399, 42);
			Widget firstSlice1 = ImageLoader.load("center_tile_n");
			firstSlice1.setAlpha(0.85F);
			audioPanel_5.addLayer("layer_601", firstSlice1);
			Widget secondSlice1 = ImageLoader.load("center_tile_n");
			secondSlice1.setPosition(0, 20);
			secondSlice1.setAlpha(0.85F);
			audioPanel_5.addLayer("layer_602", secondSlice1);

			Widget audio_text_5 = new TextLabel("English 5.1 Dolby Digital", FontLoader.load("sliderfont"), 266, 27);
			audio_text_5.setPosition(23, 7);
			audioPanel_5.addLayer("text_274", audio_text_5);

			Widget divider5 = ImageLoader.load("divider");
			divider5.setPosition(0, 40);
			divider5.setAlpha(0.85F);
			audioPanel_5.addLayer("layer_603", divider5);

			Panel audioPanel_6 = new Panel(399, 42);
			Widget firstSlice_3 = ImageLoader.load("center_tile_s");
			firstSlice_3.setAlpha(0.85F);
			audioPanel_6.addLayer("layer_604", firstSlice_3);
			Widget secondSlice_3 = ImageLoader.load("center_tile_s");
			secondSlice_3.setPosition(0, 20);
			secondSlice_3.setAlpha(0.85F);
			audioPanel_6.addLayer("layer_605", secondSlice_3);

			Widget audio_text_6 = new TextLabel("English 5.1 Dolby Digital", FontLoader.load("sliderfont"), 266, 27);
			audio_text_6.setPosition(23, 7);
			audioPanel_6.addLayer("text_275", audio_text_6);

			Widget divider6 = ImageLoader.load("divider");
			divider6.setPosition(0, 40);
			audioPanel_6.addLayer("layer_606", divider6);

			Panel audioPanel_7 = new Panel(399, 42);
			Widget firstSlice_2 = ImageLoader.load("center_tile_s");
			firstSlice_2.setAlpha(0.85F);
			audioPanel_7.addLayer("layer_607", firstSlice_2);
			Widget secondSlice_2 = ImageLoader.load("center_tile_s");
			secondSlice_2.setPosition(0, 20);
			secondSlice_2.setAlpha(0.85F);
			audioPanel_7.addLayer("layer_608", secondSlice_2);

			Widget audio_text_7 = new TextLabel("English 5.1 Dolby Digital", FontLoader.load("sliderfont"), 266, 27);
			audio_text_7.setPosition(23, 7);
			audioPanel_7.addLayer("text_276", audio_text_7);

			Widget divider7 = ImageLoader.load("divider");
			divider7.setPosition(0, 40);
			divider7.setAlpha(0.85F);
			audioPanel_7.addLayer("layer_609", divider7);

			// Second audio row, built from the same three-panel recipe with the "English 5.1 Dolby
			// Digital" text.
			ButtonGroup audioButton1 = new ButtonGroup("eng_ADLG_DTS__Slider_5", 399, 42,
						audioPanel_5, audioPanel_6, audioPanel_7);
			audioList.addButton(audioButton1);


			Panel audioPanel_8 = new Panel(399, 42);
			Widget firstSlice_8 = ImageLoader.load("center_tile_n");
			firstSlice_8.setAlpha(0.85F);
			audioPanel_8.addLayer("layer_621", firstSlice_8);
			Widget secondSlice_8 = ImageLoader.load("center_tile_n");
			secondSlice_8.setPosition(0, 20);
			secondSlice_8.setAlpha(0.85F);
			audioPanel_8.addLayer("layer_624", secondSlice_8);

			Widget audio_text_8 = new TextLabel("Audio Commentary 1", FontLoader.load("sliderfont"), 238, 27);
			audio_text_8.setPosition(23, 7);
			audioPanel_8.addLayer("text_283", audio_text_8);

			Widget divider8 = ImageLoader.load("divider");
			divider8.setPosition(0, 40);
			divider8.setAlpha(0.85F);
			audioPanel_8.addLayer("layer_627", divider8);

			Panel audioPanel_9 = new Panel(399, 42);
			Widget firstSlice_9 = ImageLoader.load("center_tile_s");
			firstSlice_9.setAlpha(0.85F);
			audioPanel_9.addLayer("layer_628", firstSlice_9);
			Widget secondSlice_9 = ImageLoader.load("center_tile_s");
			secondSlice_9.setPosition(0, 20);
			secondSlice_9.setAlpha(0.85F);
			audioPanel_9.addLayer("layer_629", secondSlice_9);

			Widget audio_text_9 = new TextLabel("Audio Commentary 1", FontLoader.load("sliderfont"), 238, 27);
			audio_text_9.setPosition(23, 7);
			audioPanel_9.addLayer("text_284", audio_text_9);

			Widget divider9 = ImageLoader.load("divider");
			divider9.setPosition(0, 40);
			audioPanel_9.addLayer("layer_630", divider9);

			Panel audioPanel_10 = new Panel(399, 42);
			Widget firstSlice_10 = ImageLoader.load("center_tile_s");
			firstSlice_10.setAlpha(0.85F);
			audioPanel_10.addLayer("layer_631", firstSlice_10);
			Widget secondSlice_10 = ImageLoader.load("center_tile_s");
			secondSlice_10.setPosition(0, 20);
			secondSlice_10.setAlpha(0.85F);
			audioPanel_10.addLayer("layer_632", secondSlice_10);

			Widget audio_text_10 = new TextLabel("Audio Commentary 1", FontLoader.load("sliderfont"), 238, 27);
			audio_text_10.setPosition(23, 7);
			audioPanel_10.addLayer("text_285", audio_text_10);

			Widget divider10 = ImageLoader.load("divider");
			divider10.setPosition(0, 40);
			divider10.setAlpha(0.85F);
			audioPanel_10.addLayer("layer_633", divider10);

			// Third row added, with the id ending in 8; the commentary rows reuse the middle-row
			// recipe unchanged.
			ButtonGroup audioButton4 = new ButtonGroup("eng_ADLG_DTS__Slider_8", 399, 42,
						audioPanel_8, audioPanel_9, audioPanel_10);
			audioList.addButton(audioButton4);

			Panel audioPanel_11 = new Panel(399, 42);
			Widget firstSlice_11a = ImageLoader.load("center_tile_n");
			firstSlice_11a.setAlpha(0.85F);
			audioPanel_11.addLayer("layer_610", firstSlice_11a);
			Widget secondSlice_11a = ImageLoader.load("center_tile_n");
			secondSlice_11a.setPosition(0, 20);
			secondSlice_11a.setAlpha(0.85F);
			audioPanel_11.addLayer("layer_611", secondSlice_11a);

			Widget audio_text_11 = new TextLabel("Audio Commentary 2", FontLoader.load("sliderfont"), 243, 27);
			audio_text_11.setPosition(23, 7);
			audioPanel_11.addLayer("text_277", audio_text_11);

			Widget divider11 = ImageLoader.load("divider");
			divider11.setPosition(0, 40);
			divider11.setAlpha(0.85F);
			audioPanel_11.addLayer("layer_612", divider11);

			Panel audioPanel_12 = new Panel(399, 42);
			Widget firstSlice_12 = ImageLoader.load("center_tile_s");
			firstSlice_12.setAlpha(0.85F);
			audioPanel_12.addLayer("layer_613", firstSlice_12);
			Widget secondSlice_12 = ImageLoader.load("center_tile_s");
			secondSlice_12.setPosition(0, 20);
			secondSlice_12.setAlpha(0.85F);
			audioPanel_12.addLayer("layer_614", secondSlice_12);

			Widget audio_text_12 = new TextLabel("Audio Commentary 2", FontLoader.load("sliderfont"), 243, 27);
			audio_text_12.setPosition(23, 7);
			audioPanel_12.addLayer("text_278", audio_text_12);

			Widget divider12 = ImageLoader.load("divider");
			divider12.setPosition(0, 40);
			audioPanel_12.addLayer("layer_615", divider12);

			Panel audioPanel_13 = new Panel(399, 42);
			Widget firstSlice_13 = ImageLoader.load("center_tile_s");
			firstSlice_13.setAlpha(0.85F);
			audioPanel_13.addLayer("layer_616", firstSlice_13);
			Widget secondSlice_13 = ImageLoader.load("center_tile_s");
			secondSlice_13.setPosition(0, 20);
			secondSlice_13.setAlpha(0.85F);
			audioPanel_13.addLayer("layer_617", secondSlice_13);

			Widget audio_text_13 = new TextLabel("Audio Commentary 2", FontLoader.load("sliderfont"), 243, 27);
			audio_text_13.setPosition(23, 7);
			audioPanel_13.addLayer("text_279", audio_text_13);

			Widget divider13 = ImageLoader.load("divider");
			divider13.setPosition(0, 40);
			divider13.setAlpha(0.85F);
			audioPanel_13.addLayer("layer_618", divider13);

			// Fourth row, id ending in 6, using the same 399 by 42 size as the rows above it.
			ButtonGroup audioButton5 = new ButtonGroup("eng_ADLG_DTS__Slider_6", 399, 42,
						audioPanel_11, audioPanel_12, audioPanel_13);
			audioList.addButton(audioButton5);

			// The last row is 40 high, not 42. It swaps its second slice for a bottom image and
			// has no divider layer, since nothing follows it in the list.
			Panel audioPanel_14 = new Panel(399, 40);
			Widget firstSlice_14 = ImageLoader.load("center_tile_n");
			firstSlice_14.setAlpha(0.85F);
			audioPanel_14.addLayer("layer_619", firstSlice_14);
			Widget secondSlice_14 = ImageLoader.load("bottom_n");
			secondSlice_14.setPosition(0, 20);
			secondSlice_14.setAlpha(0.85F);
			audioPanel_14.addLayer("layer_620", secondSlice_14);

			Widget audio_text_14 = new TextLabel("Audio Commentary 3", FontLoader.load("sliderfont"), 243, 27);
			// Text is placed at y 6 rather than 7 in this shorter row, in all three of its panels.
			audio_text_14.setPosition(23, 6);
			audioPanel_14.addLayer("text_280", audio_text_14);

			Panel audioPanel_15 = new Panel(399, 40);
			Widget firstSlice_15 = ImageLoader.load("center_tile_s");
			firstSlice_15.setAlpha(0.85F);
			audioPanel_15.addLayer("layer_622", firstSlice_15);
			Widget secondSlice_15 = ImageLoader.load("bottom_s");
			secondSlice_15.setPosition(0, 20);
			secondSlice_15.setAlpha(0.85F);
			audioPanel_15.addLayer("layer_623", secondSlice_15);

			Widget audio_text_15 = new TextLabel("Audio Commentary 3", FontLoader.load("sliderfont"), 243, 27);
			audio_text_15.setPosition(23, 6);
			audioPanel_15.addLayer("text_281", audio_text_15);

			Panel audioPanel_16 = new Panel(399, 40);
			Widget firstSlice_16 = ImageLoader.load("center_tile_s");
			firstSlice_16.setAlpha(0.85F);
			audioPanel_16.addLayer("layer_625", firstSlice_16);
			Widget secondSlice_16 = ImageLoader.load("bottom_s");
			secondSlice_16.setPosition(0, 20);
			secondSlice_16.setAlpha(0.85F);
			audioPanel_16.addLayer("layer_626", secondSlice_16);

			Widget audio_text_16 = new TextLabel("Audio Commentary 3", FontLoader.load("sliderfont"), 243, 27);
			audio_text_16.setPosition(23, 6);
			audioPanel_16.addLayer("text_282", audio_text_16);

			// The ButtonGroup size must match the shorter panels, so it is 399 by 40 here.
			ButtonGroup audioButton6 = new ButtonGroup("eng_ADLG_DTS__Slider_7", 399, 40,
						audioPanel_14, audioPanel_15, audioPanel_16);
			audioList.addButton(audioButton6);

			// The ButtonPanel was sized 399 by 208 at construction, which equals four 42-high rows
			// plus one 40-high row: 4 × 42 + 40 = 208. Adding or removing a row means changing
			// that height by hand.
			addWidget(audioList);


			/**
			 * Subtitle List Panel
			 */
			ButtonPanel subtitleList = new ButtonPanel("subslist", 399, 124);

			// The subtitle list repeats the audio list's row recipe: a first row with top slices,
			// middle rows with centre tiles, and a 40-high last row with bottom slices and no
			// divider.
			Panel subPanel_0 = new Panel(399, 42);
			Widget subTopBg_0 = ImageLoader.load("top_n");
			subTopBg_0.setAlpha(0.85F);
			subPanel_0.addLayer("layer_427", subTopBg_0);
			Widget subCenterBg_0 = ImageLoader.load("center_tile_n");
			subCenterBg_0.setPosition(0, 20);
			subCenterBg_0.setAlpha(0.85F);
			subPanel_0.addLayer("layer_428", subCenterBg_0);

			// All subtitle labels share the 355 by 27 box whatever their text, unlike the audio
			// rows.
			Widget subtitle_text_0 = new TextLabel("English SDH", FontLoader.load("sliderfont"), 355, 27);
			subtitle_text_0.setPosition(23, 7);
			subPanel_0.addLayer("text_210", subtitle_text_0);

			Widget subdivider0 = ImageLoader.load("divider");
			subdivider0.setPosition(0, 40);
			subdivider0.setAlpha(0.85F);
			subPanel_0.addLayer("layer_383", subdivider0);

			Panel subPanel_1 = new Panel(399, 42);
			Widget subTopBg_1 = ImageLoader.load("top_s");
			subTopBg_1.setAlpha(0.85F);
			subPanel_1.addLayer("layer_429", subTopBg_1);
			Widget subCenterBg_1 = ImageLoader.load("center_tile_s");
			subCenterBg_1.setPosition(0, 20);
			subCenterBg_1.setAlpha(0.85F);
			subPanel_1.addLayer("layer_435", subCenterBg_1);

			Widget subtitle_text_1 = new TextLabel("English SDH", FontLoader.load("sliderfont"), 355, 27);
			subtitle_text_1.setPosition(23, 7);
			subPanel_1.addLayer("text_214", subtitle_text_1);

			Widget subdivider1 = ImageLoader.load("divider");
			subdivider1.setPosition(0, 40);
			subPanel_1.addLayer("layer_384", subdivider1);

			Panel subPanel_2 = new Panel(399, 42);
			Widget subTopBg_2 = ImageLoader.load("top_s");
			subTopBg_2.setAlpha(0.85F);
			subPanel_2.addLayer("layer_436", subTopBg_2);
			Widget subCenterBg_2 = ImageLoader.load("center_tile_s");
			subCenterBg_2.setPosition(0, 20);
			subCenterBg_2.setAlpha(0.85F);
			subPanel_2.addLayer("layer_437", subCenterBg_2);

			Widget subtitle_text_2 = new TextLabel("English SDH", FontLoader.load("sliderfont"), 355, 27);
			subtitle_text_2.setPosition(23, 7);
			subPanel_2.addLayer("text_215", subtitle_text_2);

			Widget subdivider2 = ImageLoader.load("divider");
			subdivider2.setPosition(0, 40);
			subdivider2.setAlpha(0.85F);
			subPanel_2.addLayer("layer_439", subdivider2);

			// First subtitle row, 399 by 42, with its three panels in the same first, second,
			// third order as the audio rows.
			ButtonGroup subButton0 = new ButtonGroup("eng_SDH_Slider_4", 399, 42,
						subPanel_0, subPanel_1, subPanel_2);
			subtitleList.addButton(subButton0);

			// Middle row. As in the audio list, the second panel's divider further down is added
			// without an alpha call.
			Panel subPanel_3 = new Panel(399, 42);
			Widget subTopBg_3 = ImageLoader.load("center_tile_n");
			subTopBg_3.setAlpha(0.85F);
			subPanel_3.addLayer("layer_440", subTopBg_3);
			Widget subCenterBg_3 = ImageLoader.load("center_tile_n");
			subCenterBg_3.setPosition(0, 20);
			subCenterBg_3.setAlpha(0.85F);
			subPanel_3.addLayer("layer_461", subCenterBg_3);

			Widget subtitle_text_3 = new TextLabel("Spanish", FontLoader.load("sliderfont"), 355, 27);
			subtitle_text_3.setPosition(23, 7);
			subPanel_3.addLayer("text_216", subtitle_text_3);

			Widget subdivider3 = ImageLoader.load("divider");
			subdivider3.setPosition(0, 40);
			subdivider3.setAlpha(0.85F);
			subPanel_3.addLayer("layer_385", subdivider3);

			Panel subPanel_4 = new Panel(399, 42);
			Widget subTopBg_4 = ImageLoader.load("center_tile_s");
			subTopBg_4.setAlpha(0.85F);
			subPanel_4.addLayer("layer_462", subTopBg_4);
			Widget subCenterBg_4 = ImageLoader.load("center_tile_s");
			subCenterBg_4.setPosition(0, 20);
			subCenterBg_4.setAlpha(0.85F);
			subPanel_4.addLayer("layer_463", subCenterBg_4);

			Widget subtitle_text_4 = new TextLabel("Spanish", FontLoader.load("sliderfont"), 355, 27);
			subtitle_text_4.setPosition(23, 7);
			subPanel_4.addLayer("text_223", subtitle_text_4);

			Widget subdivider4 = ImageLoader.load("divider");
			subdivider4.setPosition(0, 40);
			subPanel_4.addLayer("layer_386", subdivider4);

			Panel subPanel_5 = new Panel(399, 42);
			Widget subTopBg_5 = ImageLoader.load("center_tile_s");
			subTopBg_5.setAlpha(0.85F);
			subPanel_5.addLayer("layer_464", subTopBg_5);
			Widget subCenterBg_5 = ImageLoader.load("center_tile_s");
			subCenterBg_5.setPosition(0, 20);
			subCenterBg_5.setAlpha(0.85F);
			subPanel_5.addLayer("layer_465", subCenterBg_5);

			Widget subtitle_text_5 = new TextLabel("Spanish", FontLoader.load("sliderfont"), 355, 27);
			subtitle_text_5.setPosition(23, 7);
			subPanel_5.addLayer("text_224", subtitle_text_5);

			Widget subdivider5 = ImageLoader.load("divider");
			subdivider5.setPosition(0, 40);
			subdivider5.setAlpha(0.85F);
			subPanel_5.addLayer("layer_466", subdivider5);

			// The variable is named subButton5 but its id ends in 5 and it follows subButton0
			// directly; only the id string, not the variable name, is passed on.
			ButtonGroup subButton5 = new ButtonGroup("eng_SDH_Slider_5", 399, 42,
					subPanel_3, subPanel_4, subPanel_5);
			subtitleList.addButton(subButton5);

			// Last subtitle row, 40 high with bottom slices at y 20. Unlike the last audio row,
			// its text stays at y 7.
			Panel subPanel_6 = new Panel(399, 40);
			Widget subTopBg_6 = ImageLoader.load("center_tile_n");
			subTopBg_6.setAlpha(0.85F);
			subPanel_6.addLayer("layer_467", subTopBg_6);
			Widget subCenterBg_6 = ImageLoader.load("bottom_n");
			subCenterBg_6.setPosition(0, 20);
			subCenterBg_6.setAlpha(0.85F);
			subPanel_6.addLayer("layer_476", subCenterBg_6);

			Widget subtitle_text_6 = new TextLabel("Subtitles Off", FontLoader.load("sliderfont"), 355, 27);
			subtitle_text_6.setPosition(23, 7);
			subPanel_6.addLayer("text_228", subtitle_text_6);

			Panel subPanel_7 = new Panel(399, 40);
			Widget subTopBg_7 = ImageLoader.load("center_tile_s");
			subTopBg_7.setAlpha(0.85F);
			subPanel_7.addLayer("layer_477", subTopBg_7);
			Widget subCenterBg_7 = ImageLoader.load("bottom_s");
			subCenterBg_7.setPosition(0, 20);
			subCenterBg_7.setAlpha(0.85F);
			subPanel_7.addLayer("layer_478", subCenterBg_7);

			Widget subtitle_text_7 = new TextLabel("Subtitles Off", FontLoader.load("sliderfont"), 355, 27);
			subtitle_text_7.setPosition(23, 7);
			subPanel_7.addLayer("text_229", subtitle_text_7);

			Panel subPanel_8 = new Panel(399, 40);
			Widget subTopBg_8 = ImageLoader.load("center_tile_s");
			subTopBg_8.setAlpha(0.85F);
			subPanel_8.addLayer("layer_479", subTopBg_8);
			Widget subCenterBg_8 = ImageLoader.load("bottom_s");
			subCenterBg_8.setPosition(0, 20);
			subCenterBg_8.setAlpha(0.85F);
			subPanel_8.addLayer("layer_480", subCenterBg_8);

			Widget subtitle_text_8 = new TextLabel("Subtitles Off", FontLoader.load("sliderfont"), 355, 27);
			subtitle_text_8.setPosition(23, 7);
			subPanel_8.addLayer("text_230", subtitle_text_8);

			// The 40-high group closes the list, so the ButtonPanel height of 124 works out as 42
			// + 42 + 40.
			ButtonGroup subButton6 = new ButtonGroup("eng_SDH_Slider_6", 399, 40,
					subPanel_6, subPanel_7, subPanel_8);
			subtitleList.addButton(subButton6);

			// Adding the subtitle list after the audio list makes it the later of the two in
			// addWidget order.
			addWidget(subtitleList);

			/**
			 * play buttons resources
			 */
			ImageAsset playImage = ImageLoader.load("play_n");
			// Play has a single image registered as "playn" at 101 by 108, while pause gets two
			// separate widgets for its "_n" and "_s" images.
			addWidget(new BarBackground("playn", 101, 108, playImage));

			/**
			 * pause buttons resources
			 */
			ImageAsset pauseImage = ImageLoader.load("pause_n");
			// The two pause widgets are the same 84 by 107 size, so either can take the other's
			// place without changing the layout.
			addWidget(new BarBackground("pausen", 84, 107, pauseImage));

			ImageAsset pauseSelectedImage = ImageLoader.load("pause_s");
			addWidget(new BarBackground("pauses", 84, 107, pauseSelectedImage));


			/**
			 * audio Text media element resources
			 */
			Panel subAudioText = new Panel(399, 40);
			// The header panel for the audio list has the top image at y 0, the bottom image at y
			// 20 and the expand arrow at (366, 8), added in that order.
			subAudioText.addLayer("layer_418", ImageLoader.load("top_n"));
			Widget bottomElement = ImageLoader.load("bottom_n");
			bottomElement.setPosition(0, 20);
			subAudioText.addLayer("layer_422", bottomElement);
			Widget arrowElement = ImageLoader.load("expand");
			arrowElement.setPosition(366, 8);
			subAudioText.addLayer("layer_426", arrowElement);

			// The header label is 322 wide starting at x 23, so its right edge reaches x 345,
			// short of the arrow at x 366.
			TextLabel audioText = new TextLabel("Audio", FontLoader.load("sliderfont"), 322, 27);
			// Alignment is set through the two TextLabel constants before positioning; the row
			// labels above never call setAlignment.
			audioText.setAlignment(TextLabel.ALIGN_HORIZONTAL, TextLabel.ALIGN_VERTICAL);
			audioText.setPosition(23, 8);
			subAudioText.addLayer("text_192", audioText);

			// Registered as "audiotext" at the panel's 399 by 40 size, the same width as the list
			// rows.
			addWidget(new BarBackground("audiotext", 399, 40, subAudioText));


			/**
			 * subtitle Text media element resources
			 */
			Panel subSubtitleText = new Panel(399, 40);
			// The subtitle header adds the bottom image before the top one, the reverse of the
			// audio header's order; the positions are the same.
			Widget subBottomElement = ImageLoader.load("bottom_n");
			subBottomElement.setPosition(0, 20);
			subSubtitleText.addLayer("layer_430", subBottomElement);
			subSubtitleText.addLayer("layer_434", ImageLoader.load("top_n"));
			Widget subArrowElement = ImageLoader.load("expand");
			subArrowElement.setPosition(366, 8);
			subSubtitleText.addLayer("layer_438", subArrowElement);

			TextLabel subtitleText = new TextLabel("Subtitles", FontLoader.load("sliderfont"), 322, 27);
			// Same alignment and 23, 8 placement as the audio header label, with the text
			// "Subtitles".
			subtitleText.setAlignment(TextLabel.ALIGN_HORIZONTAL, TextLabel.ALIGN_VERTICAL);
			subtitleText.setPosition(23, 8);
			subSubtitleText.addLayer("text_193", subtitleText);

			// Registered as "substext"; the two headers differ only in text, layer ids and the
			// order of the two background layers.
			addWidget(new BarBackground("substext", 399, 40, subSubtitleText));


			// Each of the three forward buttons loads its own pair of arrow images instead of
			// sharing one pair, so each ButtonGroup gets its own image objects from the loader.
			ImageAsset fwd0_n = ImageLoader.load("ff_arrow_n");
			ImageAsset fwd0_s = ImageLoader.load("ff_arrow_s");
			// This ButtonGroup takes two plain images instead of panels, with the "_n" image first
			// and the "_s" image second, at 85 by 85.
			addWidget(new ButtonGroup("fwd0", 85, 85, fwd0_n, fwd0_s));
			ImageAsset fwd1_n = ImageLoader.load("ff_arrow_n");
			ImageAsset fwd1_s = ImageLoader.load("ff_arrow_s");
			addWidget(new ButtonGroup("fwd1", 85, 85, fwd1_n, fwd1_s));
			ImageAsset fwd2_n = ImageLoader.load("ff_arrow_n");
			ImageAsset fwd2_s = ImageLoader.load("ff_arrow_s");
			addWidget(new ButtonGroup("fwd2", 85, 85, fwd2_n, fwd2_s));

			// The rewind buttons mirror the forward ones: three 85 by 85 groups, "rwd0" to "rwd2",
			// each with its own pair of rewind images.
			ImageAsset rwd0_n = ImageLoader.load("rw_arrow_n");
			ImageAsset rwd0_s = ImageLoader.load("rw_arrow_s");
			addWidget(new ButtonGroup("rwd0", 85, 85, rwd0_n, rwd0_s));
			ImageAsset rwd1_n = ImageLoader.load("rw_arrow_n");
			ImageAsset rwd1_s = ImageLoader.load("rw_arrow_s");
			addWidget(new ButtonGroup("rwd1", 85, 85, rwd1_n, rwd1_s));
			ImageAsset rwd2_n = ImageLoader.load("rw_arrow_n");
			ImageAsset rwd2_s = ImageLoader.load("rw_arrow_s");
			addWidget(new ButtonGroup("rwd2", 85, 85, rwd2_n, rwd2_s));


		} catch (Exception e) {
			// The exception is only printed; init returns normally, and the page keeps whatever
			// widgets were added before the failure.
			e.printStackTrace();
		}
	}

	/**
	 * The page is identified by the shared MenuRegistry.sliderId constant, so anything looking the
	 * page up by that id reaches this class.
	 */
	@Override
	public String getId() {
		return MenuRegistry.sliderId;
	}

}
