/*
 * Shows a map for one taxi order and feeds it marker updates. On creation it reads the order id,
 * product id and taxi name from the intent and builds a map initializer. It registers that
 * initializer with TaxiServiceRegistrar, together with a handler that converts each
 * TaxiStatusResponse to a marker item and sends it through mapEvents. The initializer also runs on
 * every resume. The fragment reads markers through getMarkerEvents, while area events come from an
 * empty composite channel.
 */
package eu.pelravex.vas.standalone.taxi;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventDispatcherImpl;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.lifecycle.LifecycleUtilsKt;
import com.google.android.gms.maps.GoogleMapOptions;

import app.events.filter.CompositeEvent;
import app.events.filter.Consumers;
import mapevents.AreaEvents;
import mapevents.MarkerEvents;
import app.map.view.MapMarkerItem;
import app.map.view.ZoomLevelExtra;
import order.OrderIdExtractor;
import taxiorder.MapInitializer;
import taxi.MapFragmentFactory;
import taxi.TaxiNameIntent;
import taxi.TaxiServiceRegistrar;
import app.view2.ViewProviders;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.taxi.model.TaxiStatusResponse;
import eu.pelravex.vas.taxi.model.TaxiStatusResponseIntentManipulator;
import eu.pelravex.vas.impl.SingleFragmentScreen;
import eu.pelravex.vas.location5.CircleArea;
import eu.pelravex.vas.location5.TriggerMode;
import eu.pelravex.vas.product.ProductIntents;

public class TaxiMapActivity extends SingleFragmentScreen implements AreaEvents, MarkerEvents {

    /**
     * Tag the base screen uses for the map fragment.
     */
    private static final String SUPPORT_MAP_TAXI_FRAGMENT = "TaxiMapActivity.SUPPORT_MAP_TAXI_FRAGMENT";
    private EventDispatcherImpl<MapMarkerItem> mapEvents = new EventDispatcherImpl<>();

    @Override
    protected Fragment createFragment() {
        // The map fragment uses TriggerMode.ONCE, default Google map options and the zoom level
        // carried in the intent.
        return new MapFragmentFactory(TriggerMode.ONCE, new GoogleMapOptions(), ZoomLevelExtra.fromIntent(getIntent()))
                .build();
    }

    @Override
    protected String getFragmentTag() {
        return SUPPORT_MAP_TAXI_FRAGMENT;
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Long reservationId = OrderIdExtractor.fromIntent(intent);
        Long productId = ProductIntents.getProductIdFromIntent(intent);
        String taxiName = TaxiNameIntent.fromIntent(intent);
        // Values from the intent are passed to MapInitializer as they are. The saved location is a
        // constant empty Optional, and the status response is read from the intent once and then
        // held constant.
        VoidAction initialization = MapInitializer.create(getContext(),
                reservationId,
                productId,
                taxiName,
                getComponent().getLocationProvider().getExecutor(),
                getSettings(),
                ConstantValue.wrap(Optional.empty()),
                ConstantValue.wrap(TaxiStatusResponseIntentManipulator.fromIntent(getIntent())));

        // Wraps the marker handler with a no-op executor as its cleanup step.
        ValueAction chain = ActionCallbacks.wrapWithCleanup(createMapEventHandler(mapEvents), NoOpExecutor.getInstance());
        // Passes the handler, the bare initializer, and an action that runs the initializer inside
        // a progress indicator shown over the container view.
        TaxiServiceRegistrar.registerServiceListener(
                getComponent(),
                chain,
                initialization,
                ActionCallbacks.fromRunnable(ProgressWrappers.wrapWithProgress(initialization, ViewProviders.activityProvider(getContainerId(), this)))
        );
        // Runs initialization again on every RESUME lifecycle event.
        getLifecycleBus().registerListener(LifecycleUtilsKt.RESUME, Consumers.executeVoidAction(initialization));
    }

    /**
     * Each response goes through the text extractor built for this context, then through a
     * synchronized action that propagates the result to the given marker dispatcher.
     */
    private ValueAction<TaxiStatusResponse> createMapEventHandler(EventPropagator<MapMarkerItem> synchronizedPersister) {
        return ActionCallbacks.mapped(ActionCallbacks.synchronizedAction(ActionCallbacks.fromEvent(synchronizedPersister)),
                TextExtractors.createTextExtractor(getContext()));
    }

    /**
     * Returns an empty composite channel; this screen sends no area events.
     */
    @Override
    public EventChannel<CircleArea> getAreaEvents() {
        return CompositeEvent.empty();
    }

    @Override
    public EventChannel<MapMarkerItem> getMarkerEvents() {
        return mapEvents;
    }
}
