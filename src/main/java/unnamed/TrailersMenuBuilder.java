/*
 * Builds a trailers list from a hidden trailers button made of three panels, a row of download
 * option buttons and a download progress bar, added in that order to a panel placed in the given
 * menu. addTrailersButton measures its panels and stores the label position, label height and
 * container height in static fields. addOptionsList and addDownloadingBar then read those fields
 * for placement, so addTrailersButton must run first. Because the fields are static, every build
 * overwrites the same values.
 */
package unnamed;

public class TrailersMenuBuilder {

    /**
     * Largest trailers button height from any build so far; it only grows and is never reset.
     */
    private static int maxButtonHeight = 0;
    /**
     * progressY and progressHeight hold the trailers label position and text height, used to place
     * the progress bar below it.
     */
    private static int progressY;
    private static int progressHeight;
    /**
     * Height of the third trailers panel, used to centre the options row and the cancel button
     * vertically.
     */
    private static int containerHeight;

    public TrailersMenuBuilder() {
    }

    /**
     * Creates a trailers list holding the trailers button, its options list
     * and its download bar, and adds it to the given menu.
     *
     * @param idPrefix prefix for id
     * @param m panel whose size the trailers list takes
     * @param menu parent menu of the trailers list
     */
    public static void buildTrailers(String idPrefix, ButtonPanel m, ButtonPanel menu) {
        ButtonPanel trailersList;
        trailersList = new ButtonPanel(idPrefix + "_trailersList", m.getWidth(), m.getHeight());
        addTrailersButton(idPrefix, trailersList);

        addOptionsList(idPrefix, trailersList);
        addDownloadingBar(idPrefix, trailersList);
        menu.add(trailersList);

        trailersList.setDisplayState(0);
        // Set after adding, using the shared maximum, so this list may end up taller than its own
        // button.
        trailersList.setHeight(maxButtonHeight); //set the parent height to max button height
    }

    private static void addOptionsList(String idPrefix, ButtonPanel parent) {
        ButtonGroup trailerToolsButton;
        // The download and complete buttons are not positioned, and the complete one starts
        // hidden; preview and cancel go to x 60 and 120.
        ButtonPanel trailerToolsList = new ButtonPanel(idPrefix + "onlineTrailersOptionsList", 161, 48);

        // The download button takes four images of one asset, with the two widgets at half scale.
        Widget widget = AssetLoader.getImage("download_offline");
        widget.setScale(0.5f);
        ImageAsset asset = AssetLoader.getImage("download_offline");
        Widget widget2 = AssetLoader.getImage("download_offline");
        widget2.setScale(0.5f);
        ImageAsset asset2 = AssetLoader.getImage("download_offline");
        trailerToolsButton = new ButtonGroup(idPrefix + "_downloadButton", 48, 48, widget, asset, widget2, asset2);
        trailerToolsList.add(trailerToolsButton);

        widget = AssetLoader.getImage("download_complete");
        widget.setScale(0.5f);
        widget2 = AssetLoader.getImage("download_complete");
        widget2.setScale(0.5f);
        Widget widget3 = AssetLoader.getImage("download_complete");
        widget3.setScale(0.5f);
        asset = AssetLoader.getImage("download_complete");
        trailerToolsButton = new ButtonGroup(idPrefix + "_completeButton", 48, 48, widget, widget2, widget3, asset);
        trailerToolsList.add(trailerToolsButton);
        trailerToolsButton.setVisible(false);

        // preview button
        widget = AssetLoader.getImage("download_preview");
        widget.setScale(0.5f);
        asset = AssetLoader.getImage("download_preview");
        asset2 = AssetLoader.getImage("download_preview");
        ImageAsset asset_3 = AssetLoader.getImage("download_preview");
        ButtonGroup previewButton = new ButtonGroup(idPrefix + "_previewButton", 41, 41, widget, asset, asset2, asset_3);
        trailerToolsList.add(previewButton);

        // cancel button
        widget = AssetLoader.getImage("download_cancel");
        widget.setScale(0.5f);
        asset = AssetLoader.getImage("download_cancel");
        asset2 = AssetLoader.getImage("download_cancel");
        asset_3 = AssetLoader.getImage("download_cancel");
        ButtonGroup cancelButton = new ButtonGroup(idPrefix + "_cancelButton", 41, 41, widget, asset, asset2, asset_3);
        trailerToolsList.add(cancelButton);

        // add options list
        parent.add(trailerToolsList);

        previewButton.setPosition(60, 4);
        cancelButton.setPosition(120, 4);

        // set pos
        trailerToolsList.setPosition(430, containerHeight / 2 - trailerToolsList.getHeight() / 2);
        trailerToolsList.setDisplayState(0);
    }

    private static void addDownloadingBar(String idPrefix, ButtonPanel parent) {
        ButtonGroup trailerToolsButton;
        // Holds the cancel button, bar background and fill bar; it is shifted to x 88 and given
        // containerHeight after joining the parent.
        ButtonPanel downloadingContainer = new ButtonPanel(idPrefix + "_downloadingcontainer", 477, 47);

        ImageAsset downloadcancelasset = AssetLoader.getImage("download_cancel");
        ImageAsset downloadcancelasset2 = AssetLoader.getImage("download_cancel");
        ImageAsset downloadcancelasset3 = AssetLoader.getImage("download_cancel");
        ImageAsset downloadcancelasset4 = AssetLoader.getImage("download_cancel");
        trailerToolsButton = new ButtonGroup(idPrefix + "_canceldownloadbutton", 41, 41, downloadcancelasset, downloadcancelasset2, downloadcancelasset3, downloadcancelasset4);
        downloadingContainer.add(trailerToolsButton);

        ImageAsset background = AssetLoader.getImage("download_progress");
        BarBackground bg = new BarBackground(idPrefix + "_downloadbg", 238, 22, background);
        downloadingContainer.add(bg);

        ImageAsset downloading = AssetLoader.getImage("download_progress_fill");
        ProgressBar downloadingBar = new ProgressBar(idPrefix + "_downloadProgressBar", 238, 22, downloading);
        downloadingContainer.add(downloadingBar);

        downloadingContainer.setX(88);

        // Integer division centres the 41-high button: with containerHeight 100, y = 50 - 20 = 30.
        trailerToolsButton.setPosition(436, containerHeight / 2 - trailerToolsButton.getHeight() / 2);
        // Background and fill share one spot, two pixels below the end of the label text, with the
        // fill added after the background.
        bg.setPosition(0, progressY + progressHeight + 2);
        downloadingBar.setPosition(0, progressY + progressHeight + 2);

        parent.add(downloadingContainer);
        downloadingContainer.setHeight(containerHeight);
        downloadingContainer.setDisplayState(0);
    }

    private static void addTrailersButton(String idPrefix, ButtonPanel parent) {
        // First panel: the label alone at half scale, with the panel height cut to the text
        // height.
        Panel m = new Panel(280, 42); //Rectangle bounds = { 280, 42 }
        TextLabel text_168;
        Widget curW;
        Widget curEffW;
        text_168 = new TextLabel(idPrefix.toUpperCase(), FontLoader.getFont("text_large_s"));
        text_168.setScale(0.5f);
        m.addLayer(idPrefix + "_text_168", text_168);
        m.setPosition(20, 20);
        m.setHeight(text_168.getTextBounds().height);
        int y = 0;

        Panel m1 = new Panel(415, 100); //Rectangle bounds = { 415, 100 }
        Widget layer_254 = AssetLoader.getImage("option_select_top");
        m1.addLayer(idPrefix + "_layer_254", layer_254);
        text_168 = new TextLabel(idPrefix.toUpperCase(), FontLoader.getFont("text_large_s"));
        text_168.setPosition(20, 20);
        m1.addLayer(idPrefix + "_text_169", text_168);
        // Puts the bottom image 33 pixels below the end of the text: for text y 20 and text height
        // 30, y = 83, and a 17-high bottom image makes the panel 100 high.
        y = text_168.getTextY() + text_168.getTextBounds().height + 33;
        layer_254 = AssetLoader.getImage("option_select_bottom");
        layer_254.setPosition(0, y);
        m1.addLayer(idPrefix + "_layer_256", layer_254);
        m1.setHeight(y + layer_254.getHeight());

        Panel m2 = new Panel(415, 100); //Rectangle bounds = { 415, 100 }
        curW = AssetLoader.getImage("option_select_top");
        m2.addLayer("layer_322", curW);
        Widget text_184 = new TextLabel(idPrefix.toUpperCase(), FontLoader.getFont("text_large_s"));
        text_184.setPosition(20, 20);
        m2.addLayer("text_184", text_184);
        curEffW = AssetLoader.getImage("option_select_bottom");
        // Reuses y from the second panel's label; this panel's own label is never measured.
        curEffW.setPosition(0, y);
        m2.addLayer("layer_323", curEffW);
        m2.setHeight(y + curEffW.getHeight());

        // text_168 now refers to the second panel's label at (20, 20).
        progressY = text_168.getY();
        progressHeight = text_168.getTextBounds().height;

        containerHeight = m2.getHeight();

        ButtonGroup trailers = new ButtonGroup(idPrefix + "_onlineTrailers", 415, m2.getHeight(), m, m1, m2);
        trailers.setVisible(false);
        parent.add(trailers);

        // Keeps the running maximum across builds, which buildTrailers applies to the list height.
        if (maxButtonHeight < trailers.getHeight()) {
            maxButtonHeight = trailers.getHeight();
        }
    }

}
