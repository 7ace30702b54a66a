/*
 * Shows loaded taxi locations as map markers and as a list, keeps one location selected, and
 * publishes each selection through selectionEvent. initController wires everything in order: a
 * shared selectedValue drives the marker icons, a loadFlag gates loading, and LazyAction
 * placeholders break the cycles between the load, snackbar and list actions. Loading is allowed
 * only while the taxi status is MAP; entering that mode sets loadFlag and starts a load, leaving
 * it dismisses the loading snackbar and clears the flag. Clicks on markers or list items are
 * counted, and the count is written to settings when MAP mode ends or the fragment pauses.
 */
package eu.pelravex.vas.standalone.taxi;

import app.collections3.CollectionFunctions;
import app.collections3.CollectionPredicates;
import app.comparators.Equalities;
import app.events.filter.Consumers;
import filter.PredicateBuilder;
import app.events.filter.Predicates;
import app.events.filter.ValuePredicate;
import app.collect.Converter;
import items.Items;
import listing.ItemClickAction;
import listing.LocationListAdapter;
import listing.PostBodySpawner;
import app.map.MapFragmentBinder;
import app.map.view.IconFactories;
import app.map.view.MarkerIconBinder;
import operation.binding.ParamExecutable;
import params.ParamConverters;
import app.res.AttrIds;
import resources.LayoutIds;
import app.res.StringIds;
import app.res.StringIds2;
import app.snackbar2.SnackbarFactory;
import app.snackbar2.SnackbarPresenter;
import taxi.TaxiStateSource;
import timeout.TimeoutAction;
import timeout.TimeoutListener;
import timeout.TimeoutSpec;
import app.view2.ViewActions;

import androidx.fragment.app.Fragment;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.actions.LazyAction;
import com.dorrebex.android.toolkit.lifecycle.SimpleSafeLifecycleListener;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.fragment.Events;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Handlers;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.functional.ValueGetters;
import eu.pelravex.vas.taxi.model.TaxiViewMode;
import eu.pelravex.vas.location3.LatLngGetter;
import eu.pelravex.vas.location8.Location2;
import eu.pelravex.vas.location8.LocationsLoader;
import eu.pelravex.vas.location8.LocationsRequest;
import eu.pelravex.vas.location8.LocationsResponse;
import eu.pelravex.vas.map.MapContainerFragment;
import eu.pelravex.vas.matchers.Mappers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TaxiMapFragment extends MapContainerFragment implements TaxiMapScreen.LocationEventSource {
	/**
	 * Tag under which the details screen factory is registered with the map binder.
	 */
	private static final String TAXI_PRODUCT_DETAILS_FRAGMENT = "TaxisMapFragment.TAXI_PRODUCT_DETAILS_FRAGMENT";
	/**
	 * Name under which the marker click handler is registered; it receives the clicked marker id.
	 */
	private static final String CLICK_ON_MARKER_ACTION = "CLICK_ON_MARKER_ACTION";
	/**
	 * Settings key that receives the per-visit click count.
	 */
	private static final String TAXI_DETAILS_ON_MAP_COUNT = "TaxiDetailsOnMapCount";

	/**
	 * Fired with the new selection each time listAction runs; getLocationEvent hands it to
	 * listeners.
	 */
	private EventChannel<Optional<Location2>> selectionEvent = new SimpleEventDispatcher<>();

	public static TaxiMapFragment newInstance() {
		// Compass and rotate gestures are turned off for the map built by this factory.
		GoogleMapOptions options = new GoogleMapOptions().compassEnabled(false).rotateGesturesEnabled(false);

		return (TaxiMapFragment) MapContainerFragment.withMapOptions(new TaxiMapFragment(), options).build();
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.mapFragment;
	}

	@Override
	protected void initController(MapFragmentBinder binder) {
		ValueAccessor selectedValue = getStateValue();
		// Starts false, so the guarded load in createLoadAction does nothing until buildMapStream
		// sees MAP mode and sets it true.
		SimpleValueHolder loadFlag = new SimpleValueHolder<>(Boolean.FALSE);

		int markerBaseIcon = resolveAttr(AttrIds.markerBaseIcon);
		Converter<Object, BitmapDescriptor> selectedIcon = IconFactories.iconFrom(resolveAttr(AttrIds.selectedMarkerIcon));
		Converter<Object, BitmapDescriptor> normalIcon = IconFactories.iconFrom(resolveAttr(AttrIds.markerIcon));
		// Matches an item whose id equals the id of the current selection, read from selectedValue
		// on each test rather than captured once.
		PredicateBuilder selectedMarker = PredicateBuilder.of(Predicates.equalToValueOf(
				ValueGetters.mapped(selectedValue, Functions.mapOptional(Mappers.idMapper())))).onProperty(Mappers.idMapper());
		Converter markerIcons = Events.from(selectedMarker).and(selectedIcon).and(normalIcon);
		PostBodySpawner markersSource = new PostBodySpawner<>(getContext(), getMapSupplier(),
				markerBaseIcon, markerIcons);

		// Listed before the setter in listAction so that buildMarkers reads selectedValue while it
		// still holds the previous selection and can restore that marker's normal icon.
		ValueAction detailsItem = buildMarkers(selectedValue, markersSource.getMarkerMapper(), normalIcon, selectedIcon);
		ValueAction listAction = ActionCallbacks.combine(detailsItem,
				ActionCallbacks.fromSetter(selectedValue),
				ActionCallbacks.fromEvent(selectionEvent));

		ValueAction<LatLng> location = createIconAction(AttrIds.myLocationIcon);

		ValueAction<List<Location2>> taxiListAction = buildTaxiList(ActionCallbacks.unwrapResult(listAction), markersSource);
		LazyAction showWaitingItemAction = new LazyAction();
		ValueAction snackbarAction = buildMapStream(loadFlag, showWaitingItemAction);

		// Each load result refills the list and markers, updates the snackbar, and selects the
		// first new item whose id matches the old selection, so a selection survives a reload.
		VoidAction loadAction = createLoadAction(ViewActions.combineActions(taxiListAction, snackbarAction,
				ActionCallbacks.mapped(listAction, CollectionFunctions.firstMatching(selectedMarker))), loadFlag);
		showWaitingItemAction.setRealAction(loadAction);
		// On cleanup, an empty list is sent to the snackbar action in place of loaded data.
		bindLocation(location, loadAction, ActionCallbacks.mapped(snackbarAction, CollectionFunctions.constantEmptyList()));

		binder.setLocationAction(ActionCallbacks.fromEvent(find(TaxiStateSource.class).getLocation()));
		binder.addFragment(TAXI_PRODUCT_DETAILS_FRAGMENT, () -> createDetailsFragment());
		binder.setMarkerClickAction(ExecutionChain.wrap(listAction).mapBy(Optional.empty()));
		binder.addAction(detailsItem, selectedValue);
	}

	/**
	 * After each response, the list action runs first and then loadAction, which schedules the
	 * next load through the 10-second timeout. The unwrapped guarded action is returned, so a
	 * direct call loads at once.
	 */
	private VoidAction createLoadAction(ValueAction<List<Location2>> listAction, ValueGetter<Boolean> loadFlag) {
		LazyAction loadAction = new LazyAction();
		ValueAction action = ActionCallbacks.combine(
				listAction,
				ActionCallbacks.fromRunnable(loadAction)
		);
		// The request is ignored, and a new loader is made for every load.
		Converter<LocationsRequest, LocationsLoader> loaderFactory = TaxiMapFragment::newDetailsItem;
		ParamExecutable paramExecutable = getBinder().bind(action, loaderFactory, LocationsResponse.class);
		// The load runs only while loadFlag is true; otherwise the call does nothing.
		VoidAction action2 = ActionCallbacks.guardedBy(ValuePredicate.ofValue(loadFlag, Predicates.isTrueConstant()),
				ActionCallbacks.emptyAction(paramExecutable));
		loadAction.setRealAction(wrapWithTimeout(action2));
		return action2;
	}

	private ValueAction<Collection<?>> buildMapStream(ValueAccessor<Boolean> loadFlag, VoidAction action) {
		SnackbarPresenter snackbarPresenter = new SnackbarPresenter<>(
				SnackbarFactory.create(getHostActivity(), StringIds2.loadingMessage), Equalities.defaultEquality());
		ValueAction action2 = ActionCallbacks.ignoreValue(snackbarPresenter.asUpdater());
		// The loading message is updated only while loadFlag is true.
		ExecutionChain chain = ExecutionChain.wrap(action2).filter(Predicates.trueBy(loadFlag));
		ValueAction objValueAction = ActionCallbacks.ignoreValue(snackbarPresenter.asDismisser());

		EventSource eventSourceOf = eventSourceOf(find(TaxiStateSource.class).getTaxiStatus());
		TaxiViewMode mapMode = TaxiViewMode.MAP;
		// The flag is set before the action runs, because the load it triggers is guarded by that
		// same flag.
		eventSourceOf.registerListener(Predicates.isEqualTo(mapMode),
				Consumers.composite(Consumers.setMappedValue(loadFlag, Functions.truePredicate()), Consumers.runAction(action)));
		// Any other status dismisses the snackbar and clears the flag, which also stops further
		// guarded loads.
		eventSourceOf.registerListener(Predicates.notPredicate(Predicates.isEqualTo(mapMode)),
				Consumers.composite(Consumers.executeConsumer(objValueAction), Consumers.setMappedValue(loadFlag, Functions.falsePredicate())));

		// Incoming collections pass the non-empty check, then the flag-filtered updater, then the
		// dismisser.
		return ExecutionChain.fromHandler(CollectionPredicates.notEmptyCollection())
							 .then(chain)
							 .then(objValueAction);
	}

	// Restores the normal icon of the previously selected marker, then applies the selected icon.
	private ValueAction<Optional<Location2>> buildMarkers(
			ValueGetter<Optional<Location2>> selectedValue,
			Converter<Location2, Optional<Marker>> markerMapper,
			Converter<? super Location2, BitmapDescriptor> normalMarkerIconProvider,
			Converter<? super Location2, ? extends BitmapDescriptor> selectedMarkerIconProvider) {

		ValueAction applyNormalIcon = ActionCallbacks.wrapResult(MarkerIconBinder.iconBinding(markerMapper, normalMarkerIconProvider));
		ValueAction applySelectedIcon = ActionCallbacks.wrapResult(MarkerIconBinder.iconBinding(markerMapper, selectedMarkerIconProvider));

		// The normal-icon action ignores its own input and reads the location from selectedValue
		// when it runs.
		ExecutionChain applyNormalIconWithMapper = ExecutionChain.wrap(applyNormalIcon).mapFrom(selectedValue);
		return ActionCallbacks.combine(applyNormalIconWithMapper, applySelectedIcon);
	}

	private static LocationsLoader newDetailsItem(LocationsRequest req) {
		return new LocationsLoader();
	}

	private void bindLocation(ValueAction<LatLng> action, VoidAction loadAction, ValueAction<? super Void> action2) {
		// Each location update shows marker index 14 together with the my-location icon.
		ValueAction locationListener = ViewActions.combineActions(createIndexedMarkerAction(14), action);

		ValueAction markerAction = ActionCallbacks.combine(locationListener, ActionCallbacks.fromRunnable(loadAction));
		// Driver info is first converted to a LatLng by LatLngGetter, then the markers are updated
		// and a load is started.
		ExecutionChain mapper = ExecutionChain.wrap(markerAction).map(LatLngGetter.getInstance());
		ValueAction cleanupAction = ActionCallbacks.wrapWithCleanup(mapper, action2);

		bindAction(find(TaxiStateSource.class).getDriverInfo(), cleanupAction);
	}

	/**
	 * Looks up the Location2 whose id equals the clicked marker id in the last loaded list. For
	 * example, with items of ids 5 and 7, a marker id of 7 passes the item with id 7 to the
	 * action.
	 */
	private static void onMarkerClicked(ValueAccessor taxiItems, ValueAction action, Long markerId) {
		Location2 result = (Location2) CollectionFunctions.filterIterable(
				Predicates.mapThen(Predicates.isEqualTo(markerId), Location2::getId))
				.apply((Iterable) taxiItems.getValue());
		action.execute(result);
	}

	private ValueAction<List<Location2>> buildTaxiList(ValueAction<Location2> action, ValueAction<? super Items<Location2>> action2) {
		// Holds the latest loaded list for marker-click lookups; it starts empty, so clicks before
		// the first load find nothing.
		ValueAccessor taxiItems = new SimpleValueHolder<>(new ArrayList());
		// Marker clicks and list clicks both go through this action, so both raise the click
		// counter before changing the selection.
		ValueAction combinedAction = ActionCallbacks.combine(ActionCallbacks.fromRunnable(setupCounter()), action);
		registerAction(CLICK_ON_MARKER_ACTION, (ValueAction<Long>) markerId -> onMarkerClicked(taxiItems, combinedAction, markerId));
		return ViewActions.combineActions(ViewActions.fromValueSetter(taxiItems),
				adapterAction(new LocationListAdapter<>(getContext(), buildItemSource(combinedAction, action2))));
	}

	private static void incrementCounter(ValueAccessor<Long> counter) {
		// Unboxes and stores the value plus one, for example 3 becomes 4. The holder starts at 0L,
		// so it is never null.
		counter.setValue(counter.getValue() + 1L);
	}

	private ValueAction<Items<Location2>> buildItemSource(ValueAction<Location2> action,
														  ValueAction<? super Items<Location2>> action2) {
		ValueAction<Items<Location2>> onItemClick = new ItemClickAction<>(action);
		return Handlers.combine(onItemClick, action2);
	}

	/**
	 * Returns the increment action and registers the reset and save listeners. The counter returns
	 * to 0 on entering MAP mode.
	 */
	private VoidAction setupCounter() {
		EventSource taxiStateSource = eventSourceOf(find(TaxiStateSource.class).getTaxiStatus());
		Long initialValue = 0L;
		ValueAccessor<Long> counter = createHolder(initialValue);

		VoidAction incrementCounter = () -> incrementCounter(counter);
		TaxiViewMode mapMode = TaxiViewMode.MAP;
		taxiStateSource.registerListener(Predicates.isEqualTo(mapMode),
				Consumers.runAction(ActionCallbacks.fromValue(ActionCallbacks.fromSetter(counter), initialValue)));

		// Saves only a non-zero count, so a visit with no clicks writes nothing.
		VoidAction setCountToProfile = ActionCallbacks.guardedBy(ValuePredicate.ofValue(counter, Predicates.notEqualTo(initialValue)),
				ActionCallbacks.emptyAction(
						getSettings().getStringParam(TAXI_DETAILS_ON_MAP_COUNT, ParamConverters.fromFunction(Functions.mapInner(counter)))));
		taxiStateSource.registerListener(Predicates.notPredicate(Predicates.isEqualTo(mapMode)),
				Consumers.runAction(setCountToProfile));
		VoidAction resetCounter = ActionCallbacks.fromValue(ActionCallbacks.fromSetter(counter), initialValue);
		// On pause the count is saved and then reset. For example, 3 clicks followed by a pause
		// write 3 and set the counter to 0, so a later exit from MAP mode does not write again.
		getLifecycleBus().registerListener(Predicates.isEqualTo(LifecycleEvent.PAUSE),
				Consumers.runAction(ActionCallbacks.all(setCountToProfile, resetCounter)));

		return incrementCounter;
	}

	private static Fragment createDetailsFragment() {
		return TaxiMapScreen.newInstance(StringIds.detailsTitle);
	}

	private VoidAction wrapWithTimeout(VoidAction action) {
		// 10 seconds, which is 10000 ms.
		TimeoutSpec timeoutSpec = new TimeoutSpec(TimeUnit.SECONDS.toMillis(10L), getEventBus());
		TimeoutAction timeoutAction = new TimeoutAction(101, timeoutSpec, action);

		// The action and the listener share id 101 and the same spec, which pairs them. The
		// listener is wrapped in SimpleSafeLifecycleListener before registration.
		getEventBus().registerListener(new SimpleSafeLifecycleListener(timeoutAction,
				new TimeoutListener(101, timeoutSpec)));

		return timeoutAction;
	}

	@Override
	public EventSource<Optional<Location2>> getLocationEvent() {
		return selectionEvent;
	}
}
