/*
 * Exposes a single channel of taxi order status updates.
 */
package taxi;

import com.dorrebex.android.logic.event.EventChannel;

import eu.pelravex.vas.taxi.model.TaxiOrderStatus;

public interface TaxiStatusEvents {
	EventChannel<TaxiOrderStatus> getStatusEvents();
}
