/*
 * Main menu xlet that sets up a full-screen scene and video mode, loads configuration, starts the
 * menu engine and binds a messenger in IXC so the title-bound xlet can report title starts and
 * ends. initXlet sets up the scene, the video mode, the default configuration and the UI, then
 * does the IXC binding, and creates a LegacyXlet only for non-UHD discs. startXlet loads the title
 * configuration, registers event handlers, opens the playback menu, draws the background once and
 * starts the menus. destroyXlet saves resume and bookmark state, unbinds the messenger and tears
 * down the screen. Many steps read static state in Screen, Region and Config that earlier steps
 * set.
 */
package com.lge.radius.xlet;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.util.ArrayList;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.bluray.ti.DiscManager;
import org.bluray.ui.BDVideoConfigTemplate;
import org.dvb.io.ixc.IxcRegistry;
import org.havi.ui.HConfigurationException;
import org.havi.ui.HPermissionDeniedException;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.havi.ui.HSceneTemplate;
import org.havi.ui.HScreen;
import org.havi.ui.HScreenDevice;
import org.havi.ui.HScreenDimension;
import org.havi.ui.HScreenPoint;
import org.havi.ui.HVideoConfiguration;
import org.havi.ui.HVideoDevice;

import unnamed.PlayerFeatures;
import unnamed.KeyUtils;
import unnamed.ResumeStore;
import unnamed.RentalInfo;
import unnamed.AppEventHandlers;
import unnamed.MenuRegistry;
import unnamed.ExtrasScreen;
import unnamed.BDTouchPlaybackHandler;
import unnamed.EmptyPage;
import unnamed.EmptyLayout;
import unnamed.MenuNames;
import unnamed.LoadingScreen;
import unnamed.ProgressOverlay;
import unnamed.DiscGraphSetup;
import unnamed.BookmarkManager;
import unnamed.ConfigLoader;
import unnamed.FileNames;
import unnamed.Region;
import unnamed.Log;
import unnamed.Delay;
import unnamed.ChapterTimeline;
import unnamed.DiscIndex;
import unnamed.ImageFactory;
import unnamed.ControllerHub;
import unnamed.RemoteRegistry;
import unnamed.ConfigStream;
import unnamed.ConfigException;
import unnamed.MediaPlayer;
import unnamed.AppSettings;
import unnamed.PlayerHost;
import unnamed.PlayerLogger;
import unnamed.PlaylistManager;
import unnamed.StateManager;
import unnamed.Screen;
import unnamed.EventManager;
import unnamed.BaseMenuPage;
import unnamed.ProcessManager;
import unnamed.ColorFill;
import unnamed.BarBackground;
import unnamed.GameEngine;
import unnamed.CountdownTimer;
import unnamed.VideoPlaneController;
import unnamed.MenuSetup;
import unnamed.Config;
import unnamed.DefaultPlayerFeatures;

public class StandardMenuXlet implements Xlet {

	/**
	 * Set by drawBackground so that startXlet draws the background at most once per instance.
	 */
	private boolean backgroundDrawn = false;
	private LegacyXlet legacyXlet;

	@Override
	public void destroyXlet(boolean force) throws XletStateChangeException {
		if (Config.HAS_BD_TOUCH)
			BDTouchPlaybackHandler.getInstance().handleXletDestroyed();

		ResumeStore.saveState();
		BookmarkManager.getInstance().save();

		if (Region.resourceRepo != null)
			Region.resourceRepo.flush();

		// Removes the binding made in bindRemote; if nothing is bound, the NotBoundException is
		// printed and teardown continues.
		try {
			IxcRegistry.unbind(Screen.xletContext,
					com.lge.radius.LookupNames.getMessengerName());
		} catch (NotBoundException e) {
			e.printStackTrace();
		}

		Screen.destroy();

		ImageFactory.releaseImages();

		// The legacy xlet exists only for non-UHD discs, hence the null check.
		if (legacyXlet != null)
			legacyXlet.destroyXlet(force);
	}

	@Override
	public void initXlet(XletContext context) throws XletStateChangeException {
		HSceneFactory factory = HSceneFactory.getInstance();
		HSceneTemplate template = new HSceneTemplate();
		// Both preferences are REQUIRED, asking for a scene that covers the whole screen from its
		// top-left corner.
		template.setPreference(HSceneTemplate.SCENE_SCREEN_DIMENSION,
				new HScreenDimension(1.0f, 1.0f), HSceneTemplate.REQUIRED);
		template.setPreference(HSceneTemplate.SCENE_SCREEN_LOCATION,
				new HScreenPoint(0, 0), HSceneTemplate.REQUIRED);
		setupVideoConfig();
		Screen.setContainer(factory.getBestScene(template));
		HScene scene = Screen.getScene();
		// The bounds match the 1920x1080 video size requested in setupVideoConfig.
		scene.setBounds(0, 0, 1920, 1080);
		scene.setBackgroundMode(HScene.BACKGROUND_FILL);
		scene.setVisible(true);
		scene.requestFocus();

		// This must be set before loadDefaultConfiguration, which reads the org and app IDs from
		// this context.
		Screen.xletContext = context;

		try {

			// Configuration errors are only printed, so initialisation continues and the Config
			// flags below are read anyway.
			loadDefaultConfiguration();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (ConfigException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// UHD discs get the player-features setup, and other discs get a LegacyXlet at the end of
		// this method instead.
		if (Config.IS_UHD_DISC) {
			PlayerFeatures.init();
			DefaultPlayerFeatures.getInstance();
		}

		initUi();

		bindRemote(context);

		if (!Config.IS_UHD_DISC) {
			legacyXlet = new LegacyXlet(this);
			legacyXlet.init();
		}
	}

	private void drawBackground() {
		backgroundDrawn = true;
		// A black full-screen layer is rendered on the top layer while the background image is
		// applied to the video plane. The layer is then detached and the scene rendered again.
		ColorFill background = new ColorFill(1920, 1080, Color.black);
		BarBackground barBG = new BarBackground("Dcontrol", 1920, 1080,
				background);
		barBG.setPosition(0, 0);
		barBG.setLayer(Integer.MAX_VALUE);
		GameEngine engine = GameEngine.getInstance();
		barBG.attach(engine);
		engine.render();
		VideoPlaneController.getInstance().setBackgroundImage(
				Region.RESOURCES_PATH + File.separator + "background.jpg");
		// A failure to apply the background image is ignored, and commit still runs.
		try {
			VideoPlaneController.getInstance().applyBackground();
		} catch (Exception e) {
		}
		VideoPlaneController.getInstance().commit();
		barBG.detach(engine);
		engine.render();
	}

	private void bindRemote(XletContext context) {

		StandardMenuXletRemote menuRemote = new StandardMenuXletRemote();
		try {
			Object orgId = context.getXletProperty("dvb.org.id");
			// Sets the shared org ID from this xlet's dvb.org.id property before binding.
			com.lge.radius.LookupNames.orgID = orgId.toString();
			IxcRegistry
					.bind(context, com.lge.radius.LookupNames.getMessengerName(),
							menuRemote);
		} catch (AlreadyBoundException e) {
			// An existing binding under this name is kept, and the conflict is only logged.
			Log.log("Messenger already bound!");

		} catch (Exception e) {
			Log.log("Error " + e);
		}

	}

	private void setupVideoConfig() {
		BDVideoConfigTemplate configTemplate = new BDVideoConfigTemplate();
		// The template requires a 1920x1080 video size.
		configTemplate.setPreference(8, new Dimension(1920, 1080),
				BDVideoConfigTemplate.REQUIRED);
		HScreen screen = HScreen.getDefaultHScreen();
		HVideoDevice videoDevice = screen.getDefaultHVideoDevice();
		HVideoConfiguration configuration = videoDevice
				.getBestConfiguration(configTemplate);
		((HScreenDevice) videoDevice)
				.reserveDevice(new MenuReleaseHandler(this));
		try {
			videoDevice.setVideoConfiguration(configuration);
		} catch (HPermissionDeniedException e) {
			e.printStackTrace();
		} catch (HConfigurationException e) {
			e.printStackTrace();
		}
		((HScreenDevice) videoDevice).releaseDevice();
	}

	@Override
	public void pauseXlet() {
		if (legacyXlet != null)
			legacyXlet.pauseXlet();
	}

	private void initUi() {
		Screen.init();
		// This reads the font from the buffer graphics, so Screen.init must run first.
		Region.DEFAULT_FONT_NAME = Screen.bufferGraphics.getFont().getName();
		// Key events on the container are routed to EventManager.
		Screen.getContainer().addKeyListener(EventManager.getInstance());
		Region.isOnPC = false;
	}

	@Override
	public void startXlet() throws XletStateChangeException {
		if (legacyXlet != null)
			legacyXlet.startXlet();

		// A stored current title below 0 or above 999 counts as first play and clears the stored
		// playback values.
		if (isFirstPlayTitle())
			resetPlayState();

		try {
			// Networking is flagged as supported only if the SSL TrustManager class loads;
			// otherwise the flag keeps its value.
			Class.forName("javax.net.ssl.TrustManager");
			Region.isNetworkingSupported = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		loadTitleConfiguration();
		ResumeStore.updateDiscId();
		Screen.progressiveResourceLoading = Config.PROGRESSIVE_RESOUCE_LOADING;
		EventManager eventManager = EventManager.getInstance();
		eventManager.register(new AppEventHandlers());
		ControllerHub.getInstance().init();

		eventManager.register(new LoadingScreen(), new ProgressOverlay(),
				new ExtrasScreen());
		ProcessManager.getInstance().setup(null);
		CountdownTimer.start();
		MenuSetup.init();
		// The project language list is replaced with the single entry "eng".
		Config.projectsLanguages = new ArrayList<String>();
		Config.projectsLanguages.add("eng");
		MenuRegistry.registerMenuControllers(eventManager);
		configureEvents(eventManager);
		// This opens the playback menu with no parent page and no data. When BD-Touch is enabled,
		// configureEvents has already opened its page.
		eventManager.openPresentation(MenuRegistry.playbackMenuId,
				(BaseMenuPage) null, (Object) null);
		if (!backgroundDrawn) {
			drawBackground();
		}

		startMenus();
		// Bookmarks are loaded after the menus start and are saved again in destroyXlet.
		BookmarkManager.getInstance().load();

		if (Config.HAS_BD_TOUCH) {
			// BD-Touch receives the IDs read in loadDefaultConfiguration and the name of the
			// project loaded in startMenus.
			BDTouchPlaybackHandler.setOrgID(Region.ORG_ID);
			BDTouchPlaybackHandler.setAppID(Region.APP_ID);
			BDTouchPlaybackHandler.setProjectName(DiscIndex.objFromBin.name);
			BDTouchPlaybackHandler.getInstance().handleXletStarted();
		}
	}

	private void startMenus() {
		// initUi and loadDefaultConfiguration both clear isOnPC before this runs.
		if (Region.isOnPC) {
			RemoteRegistry.getInstance().register(new StandardMenuXletRemote());
		}

		// This loads the project index whose name the BD-Touch setup in startXlet reads.
		DiscIndex.loadProject((Region.RESOURCES_PATH + "bluray_project.bin"));

		// The player starts from the playlist template named "TMPL Main Menu".
		MediaPlayer.getInstance().init(
				PlaylistManager.getInstance().findTemplate("TMPL Main Menu")
						.getId());

		Log.log("Initiate the Contoso Model", 50);
		DiscGraphSetup.init();
		Delay.init();
		ChapterTimeline.loadChapterData();
		KeyUtils.setup();
		StateManager.getInstance().start();
		// The player logger runs only in debug builds.
		if (Region.DEBUG_BUILD)
			PlayerLogger.getInstance().start();
	}

	private void loadTitleConfiguration() {
		try {
			// The title configuration is loaded into a new RentalInfo. Any exception is printed
			// and start-up continues.
			ConfigLoader.load(
					new ConfigStream(new FileInputStream(
							Region.RESOURCES_PATH
									+ FileNames.TITLE_CONFIGURATION_FILENAME)),
					new RentalInfo(), "_attr_");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (ConfigException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void configureEvents(EventManager eventManager) {
		// BD-Touch's handler takes the page its methods are named after, opened under the
		// playback menu, so it hears the player's events while the menus come and go.
		if (Config.HAS_BD_TOUCH) {
			eventManager.register(new EmptyPage(), new EmptyLayout(),
					BDTouchPlaybackHandler.getInstance());
			eventManager.openPresentation(MenuNames.bdTouchName, null, null);
		}
	}

	/**
	 * Loads the defaults into a fresh Config, then records the org, app and disc IDs.
	 * Screen.xletContext must already be set.
	 */
	private void loadDefaultConfiguration() throws FileNotFoundException,
			ConfigException, IOException {
		Config config = new Config();
		ConfigLoader.load(
				new ConfigStream(new FileInputStream(Region.RESOURCES_PATH
						+ Region.DEFAULT_CONFIGURATION_FILENAME)), config,
				"_attr_");
		Region.isOnPC = false;

		Region.ORG_ID = Screen.xletContext
				.getXletProperty("dvb.org.id").toString();
		Region.APP_ID = Screen.xletContext
				.getXletProperty("dvb.app.id").toString();
		Region.DISC_ID = DiscManager.getDiscManager().getCurrentDisc().getId();

	}

	private boolean isFirstPlayTitle() {
		// For example, a stored title of -1 or 1000 counts as first play, but 0 through 999 does
		// not.
		return AppSettings.getInstance().getCurrentTitle() < 0
				|| AppSettings.getInstance().getCurrentTitle() > 999;
	}

	private void resetPlayState() {
		// clear the stored playback values
		AppSettings appSettings = AppSettings.getInstance();
		appSettings.setValue(912, 0L);
		appSettings.setValue(902, 0L);
		appSettings.setValue(916, 0L);
		appSettings.setValue(918, -1L);
	}

	/**
	 * Returns true only when title 88 was opened. It returns false on a PC, when menus are not
	 * allowed, or when opening throws.
	 */
	private boolean enterTitleMenu() {
		try {
			if (Region.isOnPC || !AppSettings.getInstance().isMenuAllowed())
				return false;
			PlayerHost.getInstance().openTitle(88);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
