/*
 * Static factories that wire converters and fillers into ViewActionCreators, which create a value
 * action for a given GoogleMap. Marker creators build a MarkerFiller per map. Camera creators
 * convert each value to a CameraUpdate and pass it to a CameraFiller. The bounds creator splits
 * single-item lists from larger ones before reaching the camera.
 */
package app.map.view;

import app.collections3.CollectionFunctions;
import app.collections3.CollectionPredicates;
import app.events.filter.ListenerDelegate;
import app.view2.ActionFactory;
import app.view2.ViewActions;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds.Builder;
import com.google.android.gms.maps.model.MarkerOptions;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.location3.LatLngGetter;
import eu.pelravex.vas.matchers.Enablable;
import eu.pelravex.vas.matchers.FloatRange;

import app.collect.Converter;
import app.collect.Factory;

import java.util.List;

public final class MapViewActions {

    /**
     * Raw construction; the generic types are only checked at this method's signature.
     */
    private static <T> Factory<Builder, List<T>> boundsCollectorOf(Converter<? super T, ? extends LatLng> positionFunction) {
        return new LatLngBoundsCollector(positionFunction);
    }

    private static ValueAction markerFillerOf(Converter optionsFactory, Converter positionFunction, GoogleMap map) {
        return new MarkerFiller(map, optionsFactory, positionFunction);
    }

    /**
     * One camera filler is created per map and shared by both branches below, so single-item and
     * multi-item lists both move the camera through it, with the same animation setting.
     */
    private static ValueAction boundsFillerOf(ViewActionCreator cameraActionCreator, Converter positionFunction, float fallbackZoom, ListenerDelegate listenerDelegate, FloatRange zoomRange, GoogleMap map) {
        ValueAction cameraAction = cameraActionCreator.createViewAction(map);
        Converter cameraUpdateOfZoom = CameraUpdates.cameraUpdateOfZoom(positionFunction, fallbackZoom);
        Converter cameraUpdate = Functions.wrap(CollectionFunctions.firstOfList()).andThen(cameraUpdateOfZoom);
        // Lists matching singleElementCollection take their first element, converted to a zoom
        // update at fallbackZoom. Other lists go to a new CameraBoundsFiller that registers with
        // listenerDelegate.
        return ViewActions.fromMapper((Converter) Functions.selectWhen(CollectionPredicates.singleElementCollection(), ViewActions.mapFunction(cameraAction, cameraUpdate), new CameraBoundsFiller(map, listenerDelegate, MapViewActions.boundsCollectorOf(positionFunction), fallbackZoom, cameraAction, zoomRange)));
    }

    private static ValueAction cameraFillerOf(Enablable runsAnimation, GoogleMap map) {
        return new CameraFiller(map, runsAnimation);
    }

    /**
     * Markers for MapMarkerItem take their title and icon from the item and their position from
     * LatLngGetter.
     */
    public static ViewActionCreator<MapMarkerItem, GoogleMap> markerActionCreator() {
        return markerViewAction(MarkerFactories.defaultMarkerOptions(), LatLngGetter.getInstance());
    }

    /**
     * Items are LatLng values used directly as positions via identity, and every marker gets the
     * mapPin icon.
     */
    public static ViewActionCreator<LatLng, GoogleMap> markerAtIcon(int mapPin) {
        return markerViewAction(MarkerFactories.markerOptionsFrom(MarkerOptionsBinders.iconOptions(mapPin)), Functions.identity());
    }

    public static <T> ViewActionCreator<List<T>, GoogleMap> boundsViewAction(final Converter<? super T, ? extends LatLng> positionFunction, final float fallbackZoom, EventSource<?> eventSource, Enablable runsAnimation, FloatRange zoomRange) {
        // The delegate and camera creator are made once here and shared by every view action this
        // creator later produces, one per map.
        final ListenerDelegate listenerDelegate = new ListenerDelegate(eventSource);
        final ViewActionCreator cameraActionCreator = cameraFillerCreator(runsAnimation);
        return new ViewActionCreator<List<T>, GoogleMap>() {
            public ValueAction<List<T>> createViewAction(GoogleMap map) {
                return MapViewActions.boundsFillerOf(cameraActionCreator, positionFunction, fallbackZoom, listenerDelegate, zoomRange, map);
            }
        };
    }

    public static <T> ViewActionCreator<T, GoogleMap> cameraViewAction(Converter<? super T, ? extends LatLng> positionFunction, float defaultZoom, Enablable runsAnimation) {
        // Each value becomes a centred update at defaultZoom before reaching the camera filler.
        Converter<? super T, ? extends CameraUpdate> cameraUpdates = CameraUpdates.cameraUpdateOfZoom(positionFunction, defaultZoom);
        return cameraUpdateViewAction(cameraUpdates, runsAnimation);
    }

    public static <T> ViewActionCreator<T, GoogleMap> markerViewAction(final Converter<? super T, ? extends MarkerOptions> optionsFactory, final Converter<? super T, ? extends LatLng> positionFunction) {
        return new ViewActionCreator<T, GoogleMap>() {
            public ValueAction<T> createViewAction(GoogleMap map) {
                return MapViewActions.markerFillerOf(optionsFactory, positionFunction, map);
            }
        };
    }

    public static <T> ViewActionCreator<T, GoogleMap> cameraUpdateViewAction(Converter<? super T, ? extends CameraUpdate> cameraUpdates, Enablable runsAnimation) {
        return cameraViewActionCreator(cameraUpdates, runsAnimation);
    }

    /**
     * Centres on a MapMarkerItem's coordinates at the given zoom.
     */
    public static ViewActionCreator<MapMarkerItem, GoogleMap> zoomViewAction(float zoom, Enablable runsAnimation) {
        return cameraViewAction(LatLngGetter.getInstance(), zoom, runsAnimation);
    }

    private static ViewActionCreator<CameraUpdate, GoogleMap> cameraFillerCreator(final Enablable runsAnimation) {
        return new ViewActionCreator<CameraUpdate, GoogleMap>() {
            public ValueAction<CameraUpdate> createViewAction(GoogleMap map) {
                return MapViewActions.cameraFillerOf(runsAnimation, map);
            }
        };
    }

    private static <T> ViewActionCreator<T, GoogleMap> cameraViewActionCreator(Converter<? super T, ? extends CameraUpdate> cameraUpdates, Enablable runsAnimation) {
        // Pairs the camera filler creator with the cameraUpdates converter, which supplies the
        // CameraUpdate values for each value.
        return ActionFactory.viewActionOf(cameraFillerCreator(runsAnimation), cameraUpdates);
    }
}
