package unnamed;

/**
 * Holds the currently selected scene and the key prefixes used for the deleted and alternate scene menus.
 */
public class SceneState {
	public static String primaryKeyPrefix = null;
	public static String secondaryKeyPrefix = null;
	public static String deletedScenesMenuPrefix = "deletedScenesMenu_";
	public static String extendedAlternateScenesPrefix = "extendedAlternateScenes_";
	public static String currentSceneName = "";
	/**
	 * -1 means no scene is selected; resetCurrentScene restores it together with the empty name.
	 */
	public static int currentSceneIndex = -1;

	public static boolean sceneFlag = false;
	public static byte sceneByte;
	public static boolean sceneEnabled;
	public static String sceneLabel;

	/**
	 * Name and index are stored as given, without checking that they match.
	 */
	public static void setCurrentScene(String sceneName, int sceneIndex) {

		currentSceneName = sceneName;
		currentSceneIndex = sceneIndex;
	}

	public static void resetCurrentScene() {

		currentSceneName = "";
		currentSceneIndex = -1;
	}

}
