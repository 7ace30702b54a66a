/*
 * Supplies a driver-event channel of cart product data and a time-event channel of longs.
 */
package taxi;

import com.dorrebex.android.logic.event.EventChannel;

import eu.pelravex.vas.product2.CartProduct;

public interface TaxiEventSource {
	EventChannel<CartProduct.CartProductData> getDriverEvents();
	EventChannel<Long> getTimeEvents();
}
