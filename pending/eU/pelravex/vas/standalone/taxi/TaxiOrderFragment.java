/*
 * Screen for entering a pickup address. Text typed into the address field runs a debounced
 * location search, results fill a suggestion list, and choosing a suggestion writes the address
 * back into the field and records analytics. The starting location and coordinates arrive as
 * fragment arguments set by newInstance. The location prefills the field, and the coordinates go
 * into the search key when no saved settings location exists. initViews keeps state shared across
 * callbacks: a counter, an isDisabled flag that gates counting, and the last clicked list
 * position. A no-results footer is added to or removed from the list as the typed text changes.
 */
package eu.pelravex.vas.standalone.taxi;

import adapter2.SingleViewListAdapter;
import adapter2.ViewActionCreatorFactory;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.cart.CartActions;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.CompositeEventFilter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.text.ActionExecutingTextWatcher;
import com.dorrebex.android.toolkit.text.OnTextActionsKt;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreator;
import com.google.android.gms.maps.model.LatLng;

import app.comparators.Equalities;

import app.collect.Converter;

import currency.CurrencyFormats;

import eu.pelravex.operations.event.NoOpHandler;
import eu.pelravex.operations.event.OperationBinder;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionType2;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.address.AddressPart;
import eu.pelravex.vas.analytics.EventHit;
import eu.pelravex.vas.analytics.SimpleCustomMetric;
import eu.pelravex.vas.fragment.Combinators;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.functional.EqualityFunctions;
import eu.pelravex.vas.functional.FunctionProvider;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.impl.ViewLoaderFragment;
import eu.pelravex.vas.location.LocationRequestFactory;
import eu.pelravex.vas.location.LocationResult2;
import eu.pelravex.vas.location2.AddressFieldFactory;
import eu.pelravex.vas.location2.CurrentGeoCoordinatesArgument;
import eu.pelravex.vas.location2.LocationOptions;
import eu.pelravex.vas.location3.CurrentLocationManipulator;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.location3.LocationManipulatorFactory;
import eu.pelravex.vas.location3.PostalLocation;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.CycleAwareHandler;
import eu.pelravex.vas.query.OperationEvents;
import eu.pelravex.vas.query.RegisterCycleFilter;
import eu.pelravex.vas.util.ResourceUtils;
import eu.pelravex.vas.util.ViewUtils;

import kotlin.jvm.functions.Function0;

import app.fragments.HostInfo;

import ui.adapter3.ItemClickListener;
import ui.adapter3.PositionedItem;

import java.util.List;

import operation.binding.Loader;
import operation.binding.MappedOperation;
import operation.binding.Operation;
import operation.binding.OperationHandle;
import operation.binding.ResultErrorListener;

import app.events.filter.Predicates;
import app.events.filter.ValuePredicate;

import app.res.DrawableIds;
import app.res.StringIds;
import app.res.StringIds2;

import app.android.resource.WidgetIds;

import search.SuggestionOperations;

import suggest.PassThroughPolicy;
import suggest.SuggestionResult;

import taxi.AddressFormatter;
import taxi.TaxiAddressWatcher;
import taxi.TaxiStatusFilters;

import app.text10.ClearTextBinder;
import app.text10.FormatterFunctions;
import app.text10.PlaceholderPredicates;
import app.text10.TemplateFormatter;
import app.text10.TextActions;
import app.text10.TextBinders;
import app.text10.TextSelectionSetter;
import app.text10.TextViewActions;

import telmerex.EventDataMapper;
import telmerex.LocationKey;
import telmerex.UnwrapMapper;
import telmerex.WrappedOperation;
import telmerex.Wrapper;

import app.view2.ActionFactory;
import app.view2.LazyViewProvider;
import app.view2.ViewCreators;

public class TaxiOrderFragment extends ViewLoaderFragment {
	/**
	 * The address EditText id. It is used by the input provider, the clear-text binder and the
	 * focus request in onViewCreated.
	 */
	private static final int focusViewId = StringIds.addressInput;

	/**
	 * Passes the argument location through wrapWithEvents with an identity converter and the
	 * elementsOfAll filter, producing the Optional used to prefill the field.
	 */
	private static Optional<PostalLocation> toOrderSource(Optional<FullLocation> location) {
		return (Optional) TaxiValueExtractors.wrapWithEvents(Functions.identity(), Predicates.elementsOfAll()).convert(location);
	}

	/**
	 * Stores both values as fragment arguments, which initViews and getStartLocation read back
	 * with fromBundle.
	 */
	public static TaxiOrderFragment newInstance(Optional<FullLocation> location, Optional<LatLng> coordinates) {
		return (TaxiOrderFragment) HostInfo.builderFor(new TaxiOrderFragment()).add(new CurrentLocationManipulator(location))
				.add(new CurrentGeoCoordinatesArgument(coordinates)).build();
	}

	@Override
	public String getTitle() {
		return TaxiNavigation.TaxiScreen.MAIN.getTitle();
	}

	@Override
	protected int getLayoutId() {
		return DrawableIds.fragmentTaxiOrder;
	}

	@Override
	protected void initViews(ScreenInitializer initializer, Bundle savedState) {
		// Starts at zero. Its value is read by the ChangeAddressInteractions analytics action in
		// buildAddressInteractions.
		final ValueAccessor<Long> counter = createCounter(0L);
		// Starts true. Text edits set it true and zeroPosition sets it false, and its value
		// decides through the ValuePredicate whether action increments counter.
		final ValueAccessor<Boolean> isDisabled = createFlag(true);
		// The same guarded increment runs on every text edit, at the start of a list selection and
		// from the address field's action.
		final VoidAction action = ActionCallbacks.guardedBy(new ValuePredicate<>(
				isDisabled,
				Predicates.isTrueConstant()), () -> incrementCounter(counter));
		final Function0<ListView> primaryInput = viewProvider(StringIds.suggestionList);
		final Function0<EditText> secondaryInput = viewProvider(focusViewId);
		// Holds the position of the last clicked suggestion. The click handler stores it before
		// the selection actions run, so onAddressSelected reports the row that was clicked.
		final SimpleValueHolder<Integer> selectedPosition = new SimpleValueHolder<>(0);
		// Sets isDisabled to false whatever value it receives.
		final ValueAction zeroPosition = ActionCallbacks.withValue(ActionCallbacks.fromSetter(isDisabled), false);
		// A row title is the unwrapped PostalLocation passed through the display formatter and
		// then normalizeCommaExtractor, which removes " ," pairs and a leading comma.
		ViewActionCreator create = TextBinders.viewFor(StringIds.title, Functions.wrap(createEmptyState())
				.andThen(CurrencyFormats.displayFormatter())
				.andThen(TaxiValueExtractors.normalizeCommaExtractor()));
		final SingleViewListAdapter lookupList = SingleViewListAdapter.single(DrawableIds.suggestionItem,
				ActionFactory.group(create,
						ActionFactory.withValue(StringIds.indicator, ActionFactory.fromPredicate(createResultsSource()))));
		// Binds autocomplete to the EditText. A present location's formatted name, or "" when
		// empty, fills the text. Typed text is searched through createSearchSource, and results
		// are shown in the suggestion ListView through lookupList.
		ValueAction lookupSink = bindAction(
				secondaryInput,
				TextBinders.autoCompleteEdit(
						Functions.ifPresentOr("", createNameSource()),
						createSearchSource(),
						ActionFactory.withActions(primaryInput, ViewActionCreatorFactory.listViewActionCreator(lookupList)),
						PassThroughPolicy.INSTANCE,
						Predicates.passAll()));
		// Device-location results are sent into the same lookupSink, so an acquired location fills
		// the field the same way the argument location does.
		VoidAction initialLocationSource = createLocationSource(lookupSink);
		Optional<PostalLocation> orderSource = toOrderSource(CurrentLocationManipulator.fromBundle(getArguments()));
		initializer.addFill(lookupSink, orderSource);

		// Runs on every text change. It counts through action, marks isDisabled true, and then
		// lets createFooterToggle add or remove the no-results footer based on the text.
		ValueAction filterSink = ActionCallbacks.combine(ActionCallbacks.fromRunnable(action),
				ActionCallbacks.withValue(ActionCallbacks.fromSetter(isDisabled), true),
				createFooterToggle(primaryInput));

		initializer.addSetup(secondaryInput, TextViewActions.textWatcher(new ActionExecutingTextWatcher(filterSink)));
		// On a click, the position is stored first. The clicked item is then unwrapped and passed
		// to the address interactions only when non-null, and zeroPosition finally clears
		// isDisabled.
		initializer.addListSetup(ItemClickListener.createListener(
				ActionCallbacks.combine(ActionCallbacks.mapTo(ActionCallbacks.fromSetter(selectedPosition), PositionedItem::getPosition),
						ActionCallbacks.mapped(
								ActionCallbacks.connectEvents(buildAddressInteractions(secondaryInput, action, counter, selectedPosition),
										Predicates.nonNullTester()),
								Functions.wrap(Combinators.identityEntry()).andThen(createEmptyState())),
						zeroPosition),
				lookupList),
				primaryInput);
		initializer.addSetup(new ClearTextBinder(focusViewId));
		// The address field's action counts, clears isDisabled (emptyAction drops the value
		// zeroPosition would ignore anyway) and starts a device location request.
		initializer.addSetup(StringIds.addressField, AddressFieldFactory.createAddressField(ActionCallbacks.all(action,
				ActionCallbacks.emptyAction(zeroPosition),
				initialLocationSource),
				getComponent().getLocationSink().getSource(),
				ActionType2.LOCATION_ACQUIRE,
				getComponent(),
				getComponent(),
				getComponent().getLocalizedMessages(),
				getComponent().getEventPipe()));
		// Runs once during setup. It formats the prefill location into an address template and
		// places the cursor or selection according to createCursorMatch.
		initializer.addSingleExecute(ActionCallbacks.fromSupplier(
				ActionCallbacks.wrapResult(ActionCallbacks.fromMatch(createCursorMatch(secondaryInput))),
				FunctionProvider.ofValue(Functions.mapInner(AddressFormatter.createDefault()), orderSource)));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Focus is requested after super.onViewCreated, so the view hierarchy that holds the input
		// already exists.
		view.findViewById(focusViewId).requestFocus();
	}

	private Optional<LatLng> getStartLocation() {
		return CurrentGeoCoordinatesArgument.fromBundle(getArguments());
	}

	/**
	 * Indicator predicate: unwraps the row item with the same UnwrapMapper used by the title, then
	 * applies a negated TaxiStatusFilters.anyEvent test.
	 */
	private EventFilter<? super Wrapper<PostalLocation>> createResultsSource() {
		return Predicates.mapThen(Predicates.notPredicate(TaxiStatusFilters.anyEvent()),
				EqualityFunctions.of(createEmptyState(), Equalities.defaultEquality()));
	}

	private UnwrapMapper<PostalLocation> createEmptyState() {
		return UnwrapMapper.getInstance();
	}

	private static void incrementCounter(ValueAccessor<Long> counter) {
		// Adds one to the stored value; for example, 3 becomes 4.
		counter.setValue(counter.getValue() + 1L);
	}

	private Converter<PostalLocation, String> createNameSource() {
		return Functions.wrap(AddressFormatter.createDefault()).andThen(FormatterFunctions.textOf());
	}

	/**
	 * Each query string becomes a LocationKey with coordinates. The search is debounced with a
	 * window of 500 and default equality, and the component is passed in for both remaining
	 * arguments.
	 */
	private Loader<? extends SuggestionResult<Wrapper<PostalLocation>>, ? super String> createSearchSource() {
		Operation<LocationKey, List<PostalLocation>> eventSource = createEventSource();
		final Optional start = getStartLocation();
		WrappedOperation wrappedSource = new WrappedOperation(eventSource);
		MappedOperation locationSearch = new MappedOperation<>(wrappedSource,
				new Converter<String, LocationKey>() {
					@Override
					public LocationKey convert(String constraint) {
						// Coordinates come from the component's saved settings location when
						// present. Otherwise they come from the coordinates argument, or are null
						// when neither exists.
						FullLocation result = (FullLocation) getComponent().createSettingsHolder().getValue();
						return new LocationKey(constraint, result != null ? result.getCoordinates() : (LatLng) start.orElse(null));
					}
				});
		return SuggestionOperations.debounced(locationSearch, 500L, Equalities.defaultEquality(), getComponent(), getComponent());
	}

	private VoidAction createLocationSource(ValueAction<Optional<PostalLocation>> callback) {
		// Requests a device location. Each LocationResult2 is mapped to its location, cast to
		// FullLocation and forwarded to callback through wrapWithEvents with isAvailable as the
		// filter.
		ValueAction<LocationBase> action = LocationRequestFactory.createLocationSource(
				getComponent(),
				ActionAdapters.wrap(
						ActionAdapters.fromExecutable(callback),
						TaxiValueExtractors.wrapWithEvents(Functions.wrap(LocationResult2::getLocation).andThenWrapped(Functions
										.castTo(FullLocation.class)),
								result -> isAvailable(result))));
		ResultErrorListener<Location, Object> listener = TaxiSources.createLocationSource(getContext(), action, ActionAdapters.noOp());
		// Loader id 1 identifies this location load; the returned action starts it with the
		// default LocationOptions.
		return ActionCallbacks.fromValue(getLoader().load(listener, 1), LocationOptions.createDefault());
	}

	private Operation<LocationKey, List<PostalLocation>> createEventSource() {
		// The composite filter collects network-failure events and the register-cycle filter for
		// the operation binder. Errors show a toast through showError, results are handed to
		// NoOpHandler, and progress goes to the component's switcher.
		CompositeEventFilter filter = CompositeEventFilter.all();
		filter.add(OperationEvents.networkFailures());
		filter.add(RegisterCycleFilter.INSTANCE);

		QueryEventHandler<Exception, LocationKey> onError = (exception, parentHandle, key) -> showError(exception, parentHandle, key);
		NoOpHandler resultIgnorer = NoOpHandler.INSTANCE;
		return new OperationBinder<>(getComponent().getCycleEvents(),
				filter,
				new CycleAwareHandler<>(onError, resultIgnorer, getComponent().getProgressSwitcher()));
	}

	/**
	 * Chains the work done for a chosen address: first resultAction, then TaxiAddressWatcher. The
	 * watcher updates the EditText text and cursor and forwards mapped event data to the analytics
	 * interactions and the location adapter.
	 */
	private ValueAction<? super PostalLocation> buildAddressInteractions(final Function0<EditText> textEdit,
																		 final VoidAction resultAction,
																		 final ValueGetter<Long> counter,
																		 final ValueGetter<Integer> selectedPosition) {
		// Analytics interaction that carries the current counter value as a long.
		ValueAction locationAction = getInteractionFactory().createInteraction("ChangeAddressInteractions",
				CartActions.forLongAction(Functions.valueFunction(counter)),
				CartActions.always());
		ValueAction callback = getInteractionFactory().createSelection("ChangeAddressSelect",
				(address, hit) -> onAddressSelected(selectedPosition, address, hit));
		ValueAction interactions = ActionCallbacks.combine(locationAction, callback);
		// Places the cursor in the EditText, then runs the view action for the same input.
		ValueAction cursorActions = ActionCallbacks.combine(bindAction(textEdit, TextActions.cursorAt()),
				ActionCallbacks.fromRunnable(viewAction(textEdit)));
		ValueAction adapterActions = ActionCallbacks.combine(interactions,
				bindAdapter(LocationManipulatorFactory.createAdapter()));
		return ActionCallbacks.combine(ActionCallbacks.fromRunnable(resultAction),
				new TaxiAddressWatcher(textEdit, cursorActions, ActionCallbacks.mapped(adapterActions, EventDataMapper.getInstance())));
	}

	/**
	 * Builds the footer toggle for the suggestion list. The chain is driven by an empty-text test
	 * OR'd with a no-footer test and holds the add action. The remove action is connected only for
	 * empty text. hasNoFooter keeps the footer from being added twice.
	 */
	private ValueAction<CharSequence> createFooterToggle(Function0<? extends ListView> target) {
		// Both lambdas below call this one provider, so the View passed to removeFooterView comes
		// from the same source as the one added.
		final Function0 view = new LazyViewProvider<>(createFooterCreator(), getContext());
		// Ignores the incoming text and always fetches the ListView from target.
		Converter<Object, ListView> listExtractor = value -> invokeListView(target, value);
		EventFilter addPredicate = Predicates.mapThen(listView -> hasNoFooter(listView), listExtractor);
		ValueAction addAction = ActionCallbacks.mapped(listView -> addFooter(view, listView), listExtractor);
		ValueAction removeAction = ActionCallbacks.mapped(listView -> removeFooter(view, listView), listExtractor);

		return ExecutionChain.fromHandler(Predicates.toOrPredicateCopy(Predicates.emptyTextTester()).or(addPredicate))
				.fromErrorHandler(addAction)
				.fromErrorHandler(ActionCallbacks.connectEvents(removeAction, Predicates.isEmptyText()));
	}

	private ViewCreator<View> createFooterCreator() {
		// The footer reuses the suggestion row layout: it sets the localized no-results title and
		// description, makes the subtitle visible and hides the indicator.
		return ViewCreators.forLayout(DrawableIds.suggestionItem, new ValueAction<View>() {
			@Override
			public void execute(View container) {
				TextView title = (TextView) ViewUtils.findView(container, StringIds.title);
				title.setText(ResourceUtils.getLocalizedString(StringIds2.noResultsTitle, getContentSource(), getResources()));
				TextView description = (TextView) ViewUtils.findView(container, WidgetIds.subtitle);
				description.setText(ResourceUtils.getLocalizedString(StringIds2.noResultsDescription, getContentSource(), getResources()));
				description.setVisibility(View.VISIBLE);
				((View) ViewUtils.findView(container, StringIds.indicator)).setVisibility(View.GONE);
			}
		});
	}

	/**
	 * The exception, handle and key are not used; every search failure shows the same short toast.
	 */
	private void showError(Exception exception, OperationHandle handle, LocationKey key) {
		ViewUtils.showShortToastFromRes(getContext(), StringIds2.addressSearchError);
	}

	private static void onAddressSelected(ValueGetter<Integer> selectedPosition, FullLocation address, EventHit hit) {
		// Records the clicked position as custom metric 1. For example, clicking the third row of
		// the ListView adds value 2, since ListView positions start at 0.
		hit.addMetric(new SimpleCustomMetric(1, selectedPosition.getValue()));
	}

	private static void addFooter(Function0 footer, ListView listView) {
		listView.addFooterView((View) footer.invoke());
	}

	private static ListView invokeListView(Function0 target, Object value) {
		return (ListView) target.invoke();
	}

	private static void removeFooter(Function0 footer, ListView listView) {
		listView.removeFooterView((View) footer.invoke());
	}

	private static boolean hasNoFooter(ListView view) {
		// True only when the list has zero footers. createFooterToggle uses it so the footer is
		// not added a second time.
		return view.getFooterViewsCount() == 0;
	}

	private Match<? super TemplateFormatter.FormattedTemplate<AddressPart>, ? extends ValueAction<? super TemplateFormatter.FormattedTemplate<AddressPart>>>
	createCursorMatch(final Function0<EditText> target) {
		Match matcher = new Match<>();
		AddressPart buildingNo = AddressPart.BUILDING_NO;
		Converter positionMapper = FormatterFunctions.positionOf(buildingNo);
		matcher.when(PlaceholderPredicates.filterContains(buildingNo))
				.then(ActionCallbacks.mapped(new TextSelectionSetter(target), positionMapper));
		matcher.setDefault(ActionCallbacks.mapped(bindAction(target, OnTextActionsKt.setCursorAt()),
				Functions.wrap(positionMapper).andThen(Mappers.payloadMapper())));
		return matcher;
	}

	private static boolean isAvailable(LocationResult2 result) {
		// A result counts as available only while its request has not finished.
		return !result.isFinished();
	}
}
