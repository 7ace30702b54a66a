/*
 * A TrackingHit whose payload is an Event, adding nothing beyond the typed constructor.
 */
package eu.pelravex.vas.analytics;

public class EventHit extends TrackingHit<Event> {

	public EventHit(Event event) {
		super(event);
	}
}
