package unnamed;

/**
 * Contains the application event handler routines.
 * 
 */
public class AppEventHandlers extends BaseApplication {
	/**
	 * Handler for the application start event.
	 * 
	 * @param eventObject The EventObject associated to this event.
	 * @param data Any additional data associated to this event.
	 */
	public void app_start(Object eventObject, Object data) { 
	}
	
	/**
	 * Handler for the application exit event.
	 * 
	 * @param eventObject The EventObject associated to this event.
	 * @param data Any additional data associated to this event.
	 */
	public void app_exit(Object eventObject, Object data) {
	}
}
