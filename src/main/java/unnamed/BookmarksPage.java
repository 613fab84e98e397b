/*
 * Builds the bookmarks page: background, centred title, a one-item list holding a template
 * bookmark button, up/down arrows, a framed message for when there are no bookmarks, and two
 * 940x132 bars. Those bars lay out four coloured bookmark icons with Add, Delete and Toggle
 * labels. The two bars share every image, text and position and differ only in opacity: the second
 * dims the green, blue and yellow icons and the Add and Toggle labels to 0.3. Loading runs in one
 * try block; a failure prints the trace and leaves the page with whatever was added before it.
 */
package unnamed;

public class BookmarksPage extends BaseMenuPage {
	
	
	@Override
	public void init() {
	    try {
	
	        ImageAsset bgImg = AssetLoader.loadImage("tier2_underlay");
	        Widget bgWdg = new BarBackground("background", 425, 774, bgImg);
	        this.add( bgWdg );
	
	        // Setup presentation title text
	        TextLabel titleText = new TextLabel("BOOKMARKS", FontLoader.loadFont("text_large_a"), 200, 41);
	        // Centred inside a 200-wide box, with the wrapping bar given the same 200x41 size.
	        titleText.setHorizontalAlignment(TextLabel.ALIGN_CENTER);
	        Widget titleTextWdg = new BarBackground("bkTitle", 200, 41, titleText );
	        this.add(titleTextWdg);
	
	        // Setup container menu widget
	        MenuContainer bkBox = new MenuContainer("bkList", 372, 548, new VerticalItemLayout(10), new ItemFlipTransition(0.15f,false));
	        // Sets up first button as group
	        TextLabel fullChapTemp = new TextLabel("chapter 010\n00:00:00", FontLoader.loadFont("text_small_s"), 188, 68);
	        // Two-line text (chapter, then time) in a 188x68 box at (87,30). 87 + 188 = 275 leaves
	        // 87 on the right of the 362 panel, so the box sits centred.
	        fullChapTemp.setPosition(87, 30);
	        // This first look is the bare label dimmed to 0.5, with no frame images.
	        fullChapTemp.setOpacity(0.5f);
	        fullChapTemp.setHorizontalAlignment(TextLabel.ALIGN_CENTER);
	        fullChapTemp.setVerticalAlignment(TextLabel.ALIGN_TOP);
	
	        // Panel height 128 = 30 top offset + 68 text height + 30 below; the bottom frame sits
	        // 4 pixels up, at 124.
	        Panel panel01A = new Panel(362, 128);
	
	        Widget topbgStatic = AssetLoader.loadImage("option_select_top");
	        panel01A.addWidget("topSelector", topbgStatic );
	
	        TextLabel fullChapStatic = new TextLabel("chapter 010\n00:00:00", FontLoader.loadFont("text_small_s"), 188, 68);
	        fullChapStatic.setPosition(87, 30);
	        fullChapStatic.setHorizontalAlignment(TextLabel.ALIGN_CENTER);
	        fullChapStatic.setVerticalAlignment(TextLabel.ALIGN_TOP);
	        panel01A.addWidget("text_177", fullChapStatic );
	
	        Widget botbgStatic = AssetLoader.loadImage("option_select_bottom");
	        botbgStatic.setPosition(0, 124);
	        panel01A.addWidget("bottomSelector", botbgStatic );
	
	        // Only two looks are passed here, the bare label and the framed panel, unlike the
	        // three-panel groups on the audio page, and no variants are added.
	        ButtonGroup bkButton = new ButtonGroup("templatebookmarkbutton", 362, 128, fullChapTemp, panel01A );
	
	        // The list gets just this one item, built from fixed text.
	        bkBox.addItem( bkButton );
	
	        this.add(bkBox);
	
	        // Setup BK list
	        ImageAsset upArrowAsset = AssetLoader.loadImage("up_arrow");
	        Widget upArrow = new BarBackground("prev_arrow", 80, 26, upArrowAsset);
	        this.add( upArrow );
	
	        ImageAsset downArrowAsset = AssetLoader.loadImage("down_arrow");
	        Widget downArrow = new BarBackground("next_arrow", 80, 26, downArrowAsset);
	        this.add( downArrow );
	
	
	        // Panel for the empty case: 161 = 30 + the 101-high three-line message + 30, with the
	        // bottom frame at 157.
	        Panel panelNoBK = new Panel(362, 161);
	
	        // The same locals are reassigned to newly loaded images and a new label, so panel01A
	        // keeps its own widget objects and does not share them with this panel.
	        topbgStatic = AssetLoader.loadImage("option_select_top");
	        panelNoBK.addWidget("layer_210", topbgStatic );
	
	        fullChapStatic = new TextLabel("You currently\nhave no\nbookmarks.", FontLoader.loadFont("text_small_s"), 224, 101);
	        // 69 + 224 = 293 leaves 69 on the right of 362, which centres the message box the same
	        // way as the template label.
	        fullChapStatic.setPosition(69, 30);
	        fullChapStatic.setHorizontalAlignment(TextLabel.ALIGN_CENTER);
	        fullChapStatic.setVerticalAlignment(TextLabel.ALIGN_TOP);
	        panelNoBK.addWidget("text_25", fullChapStatic );
	
	        botbgStatic = AssetLoader.loadImage("option_select_bottom");
	        botbgStatic.setPosition(0, 157);
	        panelNoBK.addWidget("layer_209", botbgStatic );
	        // Wrapped as its own bar named noBK and added to the page directly, not to the list.
	        BarBackground noBKBar = new BarBackground("noBK", 362, 161, panelNoBK);
	
	        this.add(noBKBar );
	
	        //BK menu options in inmovie
	        Panel inMovieBKmenu = new Panel(940, 132);
	        // In-movie bar: the background image sits at the panel origin, every icon sits at y=23
	        // and every label at y=32.
	        Widget inMovieBKmenuBg= AssetLoader.loadImage("bookmark_bg");
	        inMovieBKmenu.addWidget("bk_Bg", inMovieBKmenuBg);
	        Widget inMovieBKmenugreenBK= AssetLoader.loadImage("Bookmark_green");
	        inMovieBKmenugreenBK.setPosition(286, 23);
	        inMovieBKmenu.addWidget("greenbk", inMovieBKmenugreenBK);
	        Widget inMovieBKmenuredBK= AssetLoader.loadImage("Bookmark_red");
	        // Icons and labels alternate across the 940 width: red at 13 with Delete at 85, green
	        // at 286 with Add at 359, then blue at 562 and yellow at 635 with Toggle at 700.
	        inMovieBKmenuredBK.setPosition(13, 23);
	        inMovieBKmenu.addWidget("redbk", inMovieBKmenuredBK);
	        Widget inMovieBKmenubluebk= AssetLoader.loadImage("Bookmark_blue");
	        inMovieBKmenubluebk.setPosition(562, 23);
	        inMovieBKmenu.addWidget("bluebk", inMovieBKmenubluebk);
	        Widget inMovieBKmenuyellowbk= AssetLoader.loadImage("bookmark_yellow");
	        inMovieBKmenuyellowbk.setPosition(635, 23);
	        inMovieBKmenu.addWidget("yellowbk", inMovieBKmenuyellowbk);
	        TextLabel ADDBKTxt = new TextLabel("Add\nBookmark", FontLoader.loadFont("text_small_s"), 157, 68);
	        ADDBKTxt.setPosition(359, 32);
	        ADDBKTxt.setHorizontalAlignment(TextLabel.ALIGN_CENTER);
	        inMovieBKmenu.addWidget("addbk", ADDBKTxt);
	        TextLabel deleteBKTxt = new TextLabel("Delete\nBookmark", FontLoader.loadFont("text_small_s"), 157, 68);
	        deleteBKTxt.setPosition(85, 32);
	        deleteBKTxt.setHorizontalAlignment(TextLabel.ALIGN_CENTER);
	        inMovieBKmenu.addWidget("delete", deleteBKTxt);
	        // Toggle's box is 175 wide rather than 157, for the longer word Bookmarks.
	        TextLabel toggleBKTxt = new TextLabel("Toggle\nBookmarks", FontLoader.loadFont("text_small_s"), 175, 68);
	        toggleBKTxt.setPosition(700, 32);
	        toggleBKTxt.setHorizontalAlignment(TextLabel.ALIGN_CENTER);
	        inMovieBKmenu.addWidget("toggle", toggleBKTxt);
	        BarBackground inMovieBKmenuBar = new BarBackground("inmoviebk", 940, 132, inMovieBKmenu);
	        this.add( inMovieBKmenuBar);
	
	
	        // Second bar: the same images, texts and positions as the first, with widget keys
	        // suffixed _1; only opacity differs.
	        Panel tMBKNum = new Panel(940, 132);
	        Widget tMBKNumBg= AssetLoader.loadImage("bookmark_bg");
	        tMBKNum.addWidget("bk_Bg_1", tMBKNumBg);
	        Widget tMBKNumgreenBK= AssetLoader.loadImage("Bookmark_green");
	        // Dimmed to 0.3, while the red icon and the Delete label beside it stay at full
	        // opacity.
	        tMBKNumgreenBK.setOpacity(0.3f);
	        tMBKNumgreenBK.setPosition(286, 23);
	        tMBKNum.addWidget("greenbk_1", tMBKNumgreenBK);
	        Widget tMBKNumredBK= AssetLoader.loadImage("Bookmark_red");
	        tMBKNumredBK.setPosition(13, 23);
	        tMBKNum.addWidget("redbk_1", tMBKNumredBK);
	        Widget tMBKNumbluebk= AssetLoader.loadImage("Bookmark_blue");
	        tMBKNumbluebk.setOpacity(0.3f);
	        tMBKNumbluebk.setPosition(562, 23);
	        tMBKNum.addWidget("bluebk_1", tMBKNumbluebk);
	        Widget tMBKNumyellowbk= AssetLoader.loadImage("bookmark_yellow");
	        tMBKNumyellowbk.setOpacity(0.3f);
	        tMBKNumyellowbk.setPosition(635, 23);
	        tMBKNum.addWidget("yellowbk_1", tMBKNumyellowbk);
	        TextLabel ADDBKNumTxt = new TextLabel("Add\nBookmark", FontLoader.loadFont("text_small_s"), 157, 68);
	        ADDBKNumTxt.setPosition(359, 32);
	        ADDBKNumTxt.setOpacity(0.3f);
	        ADDBKNumTxt.setHorizontalAlignment(TextLabel.ALIGN_CENTER);
	        tMBKNum.addWidget("addbk_1", ADDBKNumTxt);
	        TextLabel deleteBKNumTxt = new TextLabel("Delete\nBookmark", FontLoader.loadFont("text_small_s"), 157, 68);
	        deleteBKNumTxt.setPosition(85, 32);
	        deleteBKNumTxt.setHorizontalAlignment(TextLabel.ALIGN_CENTER);
	        tMBKNum.addWidget("delete_1", deleteBKNumTxt);
	        TextLabel toggleBKNumTxt = new TextLabel("Toggle\nBookmarks", FontLoader.loadFont("text_small_s"), 175, 68);
	        toggleBKNumTxt.setPosition(700, 32);
	        toggleBKNumTxt.setOpacity(0.3f);
	        toggleBKNumTxt.setHorizontalAlignment(TextLabel.ALIGN_CENTER);
	        tMBKNum.addWidget("toggle_1", toggleBKNumTxt);
	        BarBackground tMBKNumBar = new BarBackground("tMBK", 940, 132, tMBKNum);
	        this.add( tMBKNumBar );

	
	    } catch( Exception e ) {
	        // Any loader or constructor failure ends set-up here, so the bars after the failing
	        // step are not created.
	        e.printStackTrace();
	    }

	}

	@Override
	public String getId() {
		// Returns the registry's bookmarks id, the value this page is identified by.
		return MenuRegistry.bookmarksMenuId;
	}
	
	
}
