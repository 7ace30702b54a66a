/*
 * Shows a map with a marker for the starting location, taken from application state, and a second
 * location set from map events. When the combined location list reaches two entries, the
 * requirements action sets the visible flag and draws a path at the default zoom. The two location
 * accessors and the visible flag are shared state created in initController; both location streams
 * and the requirements filter read them. Map clicks and marker clicks are forwarded as
 * MarkerEvents.
 */
package eu.pelravex.vas.taxi.map;

import filters.Matchers;
import app.events.filter.Predicates;

import mapevents.MapEvent;
import mapevents.MarkerEvent;

import app.collections3.CollectionFunctions;
import app.collections3.CollectionPredicates;

import app.map.MapFragmentBinder;

import app.map.view.MapViewActions;
import app.map.view.MarkerFactories;
import app.map.view.MarkerOptionsBinders;
import app.map.view.ZoomLevelExtra;
import app.map.view.ZoomRanges;

import app.res.AttrIds;

import app.view2.ViewActions;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location3.LatLngGetter;
import eu.pelravex.vas.map.MapContainerFragment;
import eu.pelravex.vas.standalone.taxi.TaxiValueExtractors;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.location5.TriggerMode;

public class TaxiMapFragment extends MapContainerFragment {
    /**
     * The marker for the first location uses the icon from the taxi_marker_icon theme attribute.
     * The raw LatLng is wrapped in an Optional before it is stored.
     */
    private ValueAction<LatLng> createLocationStream(ValueSetter<Optional<LatLng>> firstLocation, ValueAction<Object> requirementsAction) {
        return combineLocationStream(firstLocation, requirementsAction, MapViewActions.markerViewAction(MarkerOptionsBinders.markerOptionsFrom(MarkerFactories.iconOptionsFrom(resolveAttribute(AttrIds.taxi_marker_icon))), Functions.identity()), Functions.optionOf());
    }

    /**
     * Each incoming value goes through three steps in order: it is converted and stored in the
     * setter, drawn on the map through the wrapped view action, and then handed to the
     * requirements action so the check sees the new value.
     */
    private <T> ValueAction<T> combineLocationStream(ValueSetter<Optional<LatLng>> locationStream, ValueAction<Object> requirementsAction, ViewActionCreator<T, GoogleMap> creator, Converter<T, Optional<LatLng>> fromFirst) {
        return ViewActions.combineActions(ViewActions.fromValueSetterMapped(locationStream, fromFirst), wrapAction(creator), requirementsAction);
    }

    /**
     * All four conditions must hold: the stored trigger mode equals ALWAYS, notMapped passes for
     * each of the two location getters, and the visible flag is true.
     */
    private EventFilter<Object> createRequirementsCheck(TriggerMode marker, ValueGetter<Boolean> visible, ValueGetter<Optional<LatLng>> firstLocation, ValueGetter<Optional<LatLng>> secondLocation) {
        return Predicates.allOf(Matchers.equalTo(TriggerMode.ALWAYS).apply(marker))
                .and(Predicates.notMapped(firstLocation))
                .and(Predicates.notMapped(secondLocation))
                .and(Predicates.isTrueValue(visible));
    }

    /**
     * The trigger mode is stored under a key that initController reads back using the same
     * literal.
     */
    public static TaxiMapFragment newInstance(TriggerMode marker, GoogleMapOptions mapOptions, Float zoom) {
        return (TaxiMapFragment) withMapOptions(new TaxiMapFragment(), mapOptions)
                .putSerializable("TaxiMapFragment.MARKER_TRACKER_OPTION", marker)
                .add(new ZoomLevelExtra(zoom))
                .build();
    }

    /**
     * A null zoom argument falls back to 15.
     */
    private float getDefaultZoom() {
        Float zoom = ZoomLevelExtra.fromBundle(getArguments());
        return (zoom == null) ? 15.0f : zoom;
    }

    @Override
    protected void initController(MapFragmentBinder binder) {
        TriggerMode marker = (TriggerMode) getArguments().getSerializable("TaxiMapFragment.MARKER_TRACKER_OPTION");
        ValueAccessor<Optional<LatLng>> firstLocation = emptyAccessor();
        ValueAccessor<Optional<LatLng>> secondLocation = emptyAccessor();
        ValueAccessor<Boolean> visible = accessorOf(false);
        // When the filter passes, both locations are joined into one list. visible is set to
        // whether that list holds at least two items, and the path action runs with the default
        // zoom and zoom range.
        ValueAction<Object> requirementsAction = ViewActions.filterAction(createRequirementsCheck(marker, visible, firstLocation, secondLocation),
                ViewActions.mapFunction(
                        ViewActions.combineActions(
                                ViewActions.fromValueSetterMapped(visible, Functions.predicate(CollectionPredicates.sizeAtLeast(2))),
                                (wrapAction(createPathAction(getDefaultZoom(), ZoomRanges.defaultZoomRange())))),
                        CollectionFunctions.concatLists(firstLocation, secondLocation)));

        // The starting coordinates come from the application's location data, cast to
        // FullLocation.
        LatLng latLng = ((FullLocation) TaxiValueExtractors.locationExtractor().convert(getApplicationState().getLocationData())).getCoordinates();
        // Map events feed the second location, and LatLngGetter pulls the coordinates into an
        // Optional.
        ValueAction<LatLng> locationStream = combineLocationStream(secondLocation, requirementsAction, MapViewActions.markerActionCreator(), Functions.wrapOptional(LatLngGetter.getInstance()));
        bindEvent(eventsOf(MapEvent.class).receiver(), locationStream);

        // Map clicks and marker clicks share one action, which sends a MarkerEvent.
        ValueAction<Object> mapAction = ActionCallbacks.fromEvent(eventsOf(MarkerEvent.class).sender());
        binder.onMapClick(mapAction);
        binder.onMarkerClick(mapAction);

        // The first location stream is installed with the starting coordinates.
        binder.addFill(createLocationStream(firstLocation, requirementsAction), latLng);
    }
}
