/*
 * Hosts a map inside a child fragment and turns map updates into value actions that run only once
 * the map exists. onCreateFragment wires the flow: it builds a MapFragmentBinder, lets the
 * subclass configure it through initController, and listens on mapEvent. When MapFragment
 * publishes a non-null GoogleMap, onMapReady stores it, runs the binder if the activity is
 * created, and raises visibleEvent, which createBridge has already registered. Actions built by
 * wrapAction read the map through mapSupplier and run again on each view refresh through
 * listenerRegistry. Zoom, path and marker actions are gated on a loaded flag fed by the Void
 * dispatcher that mapDestroyedEvent returns.
 */
package eu.pelravex.vas.map;

import android.os.Bundle;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.common.kotlin.Unit;
import app.events.filter.Consumers;
import app.events.filter.Predicates;
import app.events.filter.ValuePredicate;
import app.fragments.HostInfo;
import app.map.MapEvents;
import app.map.MapFragmentBinder;
import app.map.MapFragmentFactory;
import app.map.view.CameraUpdates;
import app.map.view.MapMarkerItem;
import app.map.view.MapViewActions;
import app.view2.ViewActions;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.lifecycle.LifecycleUtilsKt;
import com.dorrebex.android.toolkit.lifecycle.SimpleSafeLifecycleListener;
import com.dorrebex.android.toolkit.view.BaseDetachRegistry;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.fragment.Events;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.LazySupplier;
import eu.pelravex.vas.functional.SetterUtils;
import eu.pelravex.vas.impl.FragmentBase;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.impl.ViewLoaderFragment;
import eu.pelravex.vas.matchers.Enablable;
import eu.pelravex.vas.matchers.FloatRange;

import kotlin.jvm.functions.Function0;

import java.util.List;

public abstract class MapContainerFragment extends ViewLoaderFragment implements MapEvents {
    private MapFragmentBinder mapController;
    /**
     * Null until onMapReady runs; getMap and mapSupplier read this field at call time, not at bind
     * time.
     */
    private GoogleMap map;
    /**
     * Receives the GoogleMap from MapFragment; mapReadyEvent() hands this dispatcher out.
     */
    private SimpleEventDispatcher<GoogleMap> mapEvent = new SimpleEventDispatcher<>();
    /**
     * Despite its name, this is the Void dispatcher returned by mapDestroyedEvent(), which
     * MapFragment fires from the map's loaded callback.
     */
    private SimpleEventDispatcher<Void> mapReadyEvent = new SimpleEventDispatcher<>();
    private Function0<GoogleMap> mapSupplier;
    /**
     * Created on first getStateValue call, so the loaded flag and its listener exist only from
     * then on.
     */
    private LazySupplier<Enablable> stateHolder;
    private SimpleEventDispatcher<Boolean> visibleEvent;
    /**
     * Ties each bound action to the view refresh event and removes the listener again on detach.
     */
    private BaseDetachRegistry<GoogleMap, EventListener<Void>> listenerRegistry;

    public static <F extends MapContainerFragment> HostInfo<F> withMapOptions(F fragment, GoogleMapOptions options) {
        // The "MapOptions" key is the one MapFragment.newInstance writes; initViews passes these
        // arguments on to MapFragmentFactory.
        return FragmentBase.<F>wrap(fragment).putArgument("MapOptions", options);
    }

    public MapContainerFragment() {
        visibleEvent = new SimpleEventDispatcher<>();
        mapSupplier = () -> getMap();
        stateHolder = LazySupplier.of(() -> createLoadedFlag());
        listenerRegistry = new BaseDetachRegistry<GoogleMap, EventListener<Void>>() {
            @Override
            public EventListener<Void> registerRealListener(GoogleMap map, final Function0<Unit> action) {
                // Each refresh event calls the bound action; the Void payload is ignored.
                EventListener<Void> listener = voi -> notifyInvoke(action, voi);

                MapContainerFragment.this.getViewRefreshEvent().registerListener(Predicates.anything(), listener);

                return listener;
            }

            private static void notifyInvoke(Function0<Unit> action, Void voi) {
                action.invoke();
            }

            @Override
            public void removeRealListener(GoogleMap map, EventListener<Void> listener) {
                // Uses the same Predicates.anything() filter as registration, so the exact
                // listener returned there is the one removed.
                MapContainerFragment.this.getViewRefreshEvent().unregisterListener(Predicates.anything(), listener);
            }
        };
    }

    /**
     * Combines the map action with a setter that receives the value mapped through
     * Functions.truePredicate(), so applying the action also writes into the given visibility
     * holder.
     */
    private <T> ValueAction<T> createMapAction(ViewActionCreator<? super T, ? super GoogleMap> actionCreator, ValueSetter<Boolean> visible) {
        return ViewActions.combineActions(wrapAction(actionCreator),
                ViewActions.fromValueSetter(SetterUtils.mapSetter(visible, Functions.truePredicate())));
    }

    private void onMapReady(ValueAccessor<Boolean> activityState, GoogleMap map) {
        this.map = map;

        updateActivityState(activityState);

        // Raised only after the map is stored and the binder has had its chance to run, so
        // visibility listeners see a usable map.
        visibleEvent.propagateEvent(Boolean.TRUE);
    }

    /**
     * Recomputes the state from the lifecycle rather than from the incoming flag.
     */
    private void onVisibilityChanged(ValueAccessor<Boolean> activityState, Boolean isVisible) {
        updateActivityState(activityState);
    }

    /**
     * Stores true while the activity is not yet created, false once it is; the binder executes
     * only in the created case, so an early call just records pending state.
     */
    private void updateActivityState(ValueSetter<Boolean> activityState) {
        boolean activityCreated = LifecycleUtilsKt.isActivityCreated(this);

        activityState.setValue(!activityCreated);

        if (activityCreated) {
            mapController.execute();
        }
    }

    private Enablable createLoadedFlag() {
        // Starts FALSE and flips only through the listener below; events raised before this method
        // runs are not seen.
        SimpleValueHolder<Boolean> loaded = new SimpleValueHolder<>(Boolean.FALSE);

        mapReadyEvent.registerListener(Predicates.anything(), Consumers.setMappedValue(loaded, Functions.truePredicate()));

        // The returned Enablable tests the holder with Predicates.isTrueConstant(), so it reports
        // enabled only after a loaded event.
        return ValuePredicate.ofValue(loaded, Predicates.isTrueConstant());
    }

    private Enablable getStateValue() {
        return stateHolder.get();
    }

    private GoogleMap getMap() {
        return map;
    }

    @Override
    public EventPropagator<GoogleMap> mapReadyEvent() {
        return mapEvent;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds2.mapContainer;
    }

    @Override
    protected final void initViews(ScreenInitializer initializer, Bundle savedInstanceState) {
        // The tag string identifies the child map fragment; getMapContainerId() chooses the
        // container and can be overridden.
        initializer.addFragmentScreen("BaseInitializedGoogleMapContainerFragment.MAP_FRAGMENT", new MapFragmentFactory(getArguments(), getAppEnvironment().getMapSettings()), getMapContainerId());
    }

    @Override
    protected FragmentBridge createBridge() {
        FragmentBridge bridge = super.createBridge();

        // Lets the bridge track visibleEvent, which onMapReady raises with TRUE.
        bridge.addVisibilityEvent(visibleEvent);

        return bridge;
    }

    protected ValueAction<MapMarkerItem> createZoomAction(float zoom) {
        // The zoom is gated on the loaded flag from getStateValue, so it waits for the map's
        // loaded event.
        return wrapAction(MapViewActions.zoomViewAction(zoom, getStateValue()));
    }

    protected ViewActionCreator<List<LatLng>, GoogleMap> createPathAction(float delay, FloatRange widthRange) {
        // Points are already LatLng, so the identity converter passes them through unchanged.
        return createTypedPathAction(Functions.<LatLng>identity(), delay, widthRange);
    }

    /**
     *
     * @param pointCreator - a function to convert the source items to latitude and longitude
     */
    protected <T> ViewActionCreator<List<T>, GoogleMap> createTypedPathAction(Converter<? super T, ? extends LatLng> pointCreator, float delay, FloatRange widthRange) {
        // mapReadyEvent is passed as the trigger and the loaded flag as the gate; delay and
        // widthRange go straight to MapViewActions.boundsViewAction.
        return MapViewActions.boundsViewAction(pointCreator, delay, mapReadyEvent, getStateValue(), widthRange);
    }

    /**
     * Called once from onCreateFragment, after the binder is built and before the map listener is
     * registered.
     */
    protected abstract void initController(MapFragmentBinder mapController);

    protected <T> ValueAction<? super T> createIndexedMarkerAction(int zoom, Converter<? super T, ? extends LatLng> converter) {
        // Starts FALSE; createMapAction writes into it, and Predicates.trueValue reads it to gate
        // the camera updates.
        ValueAccessor<Boolean> selectedValue = createValue(Boolean.FALSE);

        return createMapAction(MapViewActions.cameraUpdateViewAction(
                Events.from(Predicates.trueValue(selectedValue))
                        .add(CameraUpdates.cameraUpdateOfZoom(converter, zoom))
                        .add(CameraUpdates.cameraUpdateOf(converter)), getStateValue()), selectedValue);
    }

    protected <T> ValueAction<T> wrapAction(ViewActionCreator<? super T, ? super GoogleMap> actionCreator) {
        // Binds through the lazy map supplier, so actions created before the map exists still
        // reach it once onMapReady has stored it.
        return bindViewAction(getMapSupplier(), actionCreator, listenerRegistry);
    }

    public Function0<GoogleMap> getMapSupplier() {
        return mapSupplier;
    }

    @Override
    protected void onCreateFragment(Bundle savedInstanceState) {
        super.onCreateFragment(savedInstanceState);

        // Shared by the lifecycle listener and the map listener below; both hand it to
        // updateActivityState.
        final ValueAccessor<Boolean> activityState = new SimpleValueHolder<>(Boolean.FALSE);

        getLifecycleRegistry().registerListener(new SimpleSafeLifecycleListener(ActionCallbacks.fromSupplier(
                ActionCallbacks.connectSink(Predicates.isTrueConstant(),
                        b -> onVisibilityChanged(activityState, b)), activityState)));

        // savedInstanceState == null tells the binder whether this is a fresh creation or a
        // restore.
        mapController = new MapFragmentBinder(getScreenHost(), savedInstanceState == null, getChildFragmentManager(), getContext(), getMapSupplier(), getLifecycleRegistry());

        initController(mapController);

        // The nonNullTester filter drops null maps, so onMapReady never stores null.
        mapEvent.registerListener(Predicates.nonNullTester(), map -> onMapReady(activityState, map));
    }

    protected int getMapContainerId() {
        return WidgetIds.mapFragmentContainer;
    }

    protected ValueAction<MapMarkerItem> createLocationAction() {
        return wrapAction(MapViewActions.markerActionCreator());
    }

    protected ValueAction<? super LatLng> createLatLngMarkerAction(int zoom) {
        // LatLng needs no conversion, so the identity converter feeds both the zoomed and the
        // plain camera update.
        return createIndexedMarkerAction(zoom, Functions.<LatLng>identity());
    }

    protected ValueAction<LatLng> createIconAction(int icon) {
        return wrapAction(MapViewActions.markerAtIcon(resolveIcon(icon)));
    }

    @Override
    public EventPropagator<Void> mapDestroyedEvent() {
        // Returns the dispatcher named mapReadyEvent, the one the loaded flag listens on.
        return mapReadyEvent;
    }
}
