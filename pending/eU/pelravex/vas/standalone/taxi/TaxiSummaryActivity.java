/*
 * Hosts the taxi summary fragment, created for the product id read from the launching intent, and
 * applies the shared taxi setup after that fragment is created. Through TaxiStatusEvents and
 * TaxiEventSource it exposes three dispatchers kept in fields: order status, time values and
 * driver cart data. Each is created with the activity, so every caller of a getter gets the same
 * instance.
 */
package eu.pelravex.vas.standalone.taxi;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventDispatcherImpl;

import taxi.TaxiEventSource;
import taxi.TaxiStatusEvents;

import eu.pelravex.vas.cart.Cart.CartProductData;
import eu.pelravex.vas.taxi.model.TaxiOrderStatus;
import eu.pelravex.vas.impl.SingleFragmentScreen;
import eu.pelravex.vas.product.ProductIntents;

public class TaxiSummaryActivity extends SingleFragmentScreen implements TaxiStatusEvents, TaxiEventSource {

    /**
     * Tag the base screen uses for the summary fragment.
     */
    private static final String TAXI_SUMMARY_FRAGMENT = "TAXI_SUMMARY_FRAGMENT";
    private final EventChannel<TaxiOrderStatus> summaryStatusEvents = new EventDispatcherImpl<>();
    private final EventChannel<Long> summaryOrderIdEvents = new EventDispatcherImpl<>();
    private EventChannel<CartProductData> summaryEvents = new EventDispatcherImpl<>();

    @Override
    protected Fragment createFragment() {
        // The product id comes from the intent as is and is passed unchanged to the fragment
        // factory.
        Long productId = ProductIntents.getProductIdFromIntent(getIntent());
        return TaxiOrderFragment3.newInstance(productId);
    }

    @Override
    protected String getFragmentTag() {
        return TAXI_SUMMARY_FRAGMENT;
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        TaxiSetup.configure(this);
    }

    @Override
    public EventChannel<CartProductData> getDriverEvents() {
        return summaryEvents;
    }

    @Override
    public EventChannel<TaxiOrderStatus> getStatusEvents() {
        return summaryStatusEvents;
    }

    @Override
    public EventChannel<Long> getTimeEvents() {
        return summaryOrderIdEvents;
    }
}
