/*
 * Hosts the order-status fragment, built from the order id, product id, taxi name, status response
 * and payment id in the launching intent. It gives that fragment event channels for status, time,
 * markers, areas and driver data. On creation it may show partner information and send terms,
 * applies the shared taxi setup, and attaches lifecycle handlers for the ACTIVE state. Back
 * presses go to the back executor.
 */
package eu.pelravex.vas.standalone.taxi;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventDispatcherImpl;

import mapevents.AreaEvents;
import mapevents.MarkerEvents;
import app.map.view.MapMarkerItem;
import order.OrderIdExtractor;
import taxiorder.LifecycleHandlers;
import taxiorder.PaymentIdIntent;
import taxi.TaxiEventSource;
import taxi.TaxiNameIntent;
import taxi.TaxiStatusEvents;

import eu.pelravex.android.lifecycle.LifecycleStates;
import eu.pelravex.vas.actions.PartnerInformation;
import eu.pelravex.vas.cart.Cart.CartProductData;
import eu.pelravex.vas.taxi.model.TaxiOrderStatus;
import eu.pelravex.vas.taxi.model.TaxiStatusResponseIntentManipulator;
import eu.pelravex.vas.impl.SingleFragmentScreen;
import eu.pelravex.vas.location5.CircleArea;
import eu.pelravex.vas.product.ProductIntents;
import eu.pelravex.vas.terms2.TermsMenu;

public class TaxiOrderStatusActivity extends SingleFragmentScreen implements TaxiStatusEvents, TaxiEventSource, AreaEvents, MarkerEvents {

    /**
     * Tag the base screen uses for the order-status fragment.
     */
    private static final String ORDER_STATUS_FRAGMENT_TAG = "TaxiOrderStatusActivity.ORDER_STATUS_FRAGMENT_TAG";
    private final EventChannel<TaxiOrderStatus> statusEvents = new EventDispatcherImpl<>();
    /**
     * Long values exposed through getTimeEvents.
     */
    private EventDispatcherImpl<Long> orderIdEvents = new EventDispatcherImpl<>();
    /**
     * Marker items exposed through getMarkerEvents.
     */
    private EventDispatcherImpl<MapMarkerItem> orderEvents = new EventDispatcherImpl<>();
    /**
     * Circle areas exposed through getAreaEvents.
     */
    private EventDispatcherImpl<CircleArea> paymentEvents = new EventDispatcherImpl<>();

    @Override
    protected Fragment createFragment() {
        return createOrderStatusFragment(getIntent());
    }

    @Override
    protected String getFragmentTag() {
        return ORDER_STATUS_FRAGMENT_TAG;
    }

    /**
     * Base creation runs first, then partner information, terms, taxi setup and the ACTIVE-state
     * handlers, in that order.
     */
    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        PartnerInformation.maybeShowInformationAboutPartner(this);
        TermsMenu.maybeSendTermsToServer(this);
        TaxiSetup.configure(this);
        getLifecycleBus().registerListener(LifecycleStates.ACTIVE, LifecycleHandlers.create());
    }

    @Override
    public EventChannel<CircleArea> getAreaEvents() {
        return paymentEvents;
    }

    @Override
    public EventChannel<MapMarkerItem> getMarkerEvents() {
        return orderEvents;
    }

    @Override
    public EventChannel<CartProductData> getDriverEvents() {
        return new EventDispatcherImpl<>();
    }

    @Override
    public EventChannel<TaxiOrderStatus> getStatusEvents() {
        return statusEvents;
    }

    /**
     * Back handling is passed to getBackExecutor with a null argument; the default back behaviour
     * is not called here.
     */
    @Override
    public void onBackPressed() {
        getBackExecutor().execute(null);
    }

    private TaxiOrderFragment2 createOrderStatusFragment(Intent intent) {
        return TaxiOrderFragment2.newInstance(
                OrderIdExtractor.fromIntent(intent),
                ProductIntents.getProductIdFromIntent(intent),
                TaxiNameIntent.fromIntent(intent),
                TaxiStatusResponseIntentManipulator.fromIntent(intent),
                PaymentIdIntent.fromIntent(intent)
        );
    }

    @Override
    public EventChannel<Long> getTimeEvents() {
        return orderIdEvents;
    }
}
