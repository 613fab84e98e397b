/*
 * Lazily supplies a single shared DefaultPlayerFeatures through the inherited instance field.
 */
package unnamed;

public class DefaultPlayerFeatures extends PlayerFeatures
{
	
	public static PlayerFeatures getInstance() {
		// Created on first call and reused afterwards.
		if (instance == null) {
			instance = new DefaultPlayerFeatures();
		}
		return instance;
	}


}
