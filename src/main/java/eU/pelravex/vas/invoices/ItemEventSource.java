/*
 * Exposes an event source that emits highway product actions.
 */
package eu.pelravex.vas.invoices;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.standalone.autopay.HighwayProductAction;

public interface ItemEventSource {

	EventSource<HighwayProductAction> getEvents();
}
