/*
 * Exposes the cart's four event channels: item additions and removals as screen hits, results as
 * event hits and status as page hits.
 */
package app.cart;

import com.dorrebex.android.logic.event.EventPropagator;

import eu.pelravex.vas.analytics.EventHit;
import eu.pelravex.vas.analytics.PageHit;
import eu.pelravex.vas.analytics.ScreenHit;

public interface CartEventSource {

	EventPropagator<ScreenHit> getAddItemEvents();

	EventPropagator<ScreenHit> getRemoveItemEvents();

	EventPropagator<EventHit> getResultEvents();

	EventPropagator<PageHit> getStatusEvents();

}
