/*
 * Bundles an event source, payload and name in final fields, matching sendEvent's argument order.
 */
package unnamed;

public class PendingEvent {
	public final EventSource source;
	public final Object data;
	public final String eventName;
	
	public PendingEvent(EventSource source, Object data, String eventName) {
		this.source = source;
		this.data = data;
		this.eventName = eventName;
	}
}
