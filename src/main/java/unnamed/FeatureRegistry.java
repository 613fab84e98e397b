package unnamed;

/**
 * Remembers which feature the viewer chose last (its playlist name).
 */
public class FeatureRegistry {

	private static String lastFeature;

	public static void recordFeature(String featureId) {
		lastFeature = featureId;
		Log.log("Feature chosen: " + lastFeature, 50);
	}
}
