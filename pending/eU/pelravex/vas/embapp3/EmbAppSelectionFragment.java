/*
 * Screen fragment where the user picks a town and then a provider within it, and the choice is
 * returned to the host activity. On start, the held town (taken from the location holder or from
 * an acquired address) decides whether a location is acquired first or the town request runs at
 * once. The request result fills the town dropdown and then keeps or clears the held town. Typing
 * in the townInput view filters towns and, when the trimmed text equals a town name, lists that
 * town's providers; tapping a provider builds a LocatedContext and finishes the activity with
 * RESULT_OK. townsHolder and townHolder are the state shared by the actions built in bindLoader.
 */
package eu.pelravex.vas.embapp3;

import app.view2.ActionFactory;
import app.view2.ViewActions;
import app.view2.ViewValues;
import adapter2.AdapterViewFactory;
import adapter2.AdapterViewsFactory;
import adapter2.SingleViewListAdapter;
import adapter2.ViewActionCreatorFactory;
import operation.binding.ErrorListener;
import operation.binding.ParamExecutable;
import operation.binding.ResultListener;
import app.collections3.CollectionFunctions;
import app.collections3.CollectionPredicates;
import app.collections3.MatchingElementFinder;
import app.collect.Converter;
import app.image.ImageFillers;
import app.intent.callers.IntentUtils;
import lazy.Producer;
import ui.adapter3.ItemClickListener;
import app.predicate.MappedConditionMatcher;
import matching.Matchers;
import app.events.filter.Predicates;
import res.Ids;
import res.Layouts;
import res.Strings;
import suggest.DropdownOpenBinder;
import suggest.ItemClickBinders;
import app.text10.ClearTextBinder;
import app.text10.TextBinders;
import app.text10.TextChangeListener;
import app.text10.TextFormatters;
import app.text10.TextViewActions;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.adapters.filter.FilterableListAdapter;
import com.dorrebex.android.toolkit.text.TextFillersKt;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewUtilsKt;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionType2;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.action2.WindowActions;
import eu.pelravex.vas.context.AllContextsParam;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.context.SubContextBuilder;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.Consumers;
import eu.pelravex.vas.functional.FunctionProvider;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.location3.LocationMappers;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.impl.ScreenComponents;
import eu.pelravex.vas.location2.AddressAcquireState;
import eu.pelravex.vas.location2.AddressFieldFactory;
import eu.pelravex.vas.location2.ContextMappers;
import eu.pelravex.vas.location2.LocationActionHandler;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.staticcache.ScreenUtils;
import eu.pelravex.vas.location4.TownHolder;
import eu.pelravex.vas.location4.TownLocation;
import eu.pelravex.vas.util.DeviceUtils;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.Collections;
import java.util.List;

public class EmbAppSelectionFragment extends ConditionalTaskFragment {

    /**
     * Action type handed to AddressFieldFactory when the address field is set up in bindLoader.
     */
    private static final ActionType2 ACTION_TYPE = ActionType2.ADDRESS_ACQUIRE;

    /**
     * Id of the view that holds the town text: the empty-view check reads its text, the dropdown,
     * filter watcher, item click and ClearTextBinder are attached to it, and providerAction reads
     * its trimmed text to find the town.
     */
    public static int getProgressViewId() {
        return Ids.townInput;
    }

    /**
     * Id of the view that focusBinder marks as an accessibility heading.
     */
    public static int getSpinnerViewId() {
        return Ids.scrollContainer;
    }

    /**
     * Casts the result payload to TownList; a payload of any other type fails here with
     * ClassCastException.
     */
    private static Converter<EmbAppSelectionResult, List<TownList.Town>> townsConverter() {
        return result -> ((TownList) result.getResult()).getTowns();
    }

    /**
     * MatchingElementFinder searches the list from townsGetter for an element whose name, read
     * through LocationMappers.townGetter, is equal to the input string; for input "Brno" and towns
     * named "Praha" and "Brno", the second one is picked.
     */
    public static Converter<String, TownList.Town> townFinder(ValueGetter<? extends List<? extends TownList.Town>> townsGetter) {
        return new MatchingElementFinder<>(
                Functions.valueFunction(townsGetter),
                MappedConditionMatcher.of(
                        LocationMappers.townGetter(), Matchers.equalityMatcher()
                )
        );
    }

    /**
     * Holds when any town in the list has a name matching the name that townHolderValueGetter
     * gives at the time of the check.
     */
    private static EventFilter<Iterable<? extends TownList.Town>> anyTownMatches(ValueGetter<? extends TownHolder> townHolderValueGetter) {
        return CollectionPredicates.iterableAnyMatches(Predicates.matchesValue(townHolderValueGetter, LocationMappers.townGetter()));
    }

    /**
     * Stores the context id under the same key that getContextId reads back, so the id is kept in
     * the fragment arguments across re-creation.
     */
    public static EmbAppSelectionFragment newInstance(AppContext contextId) {
        EmbAppSelectionFragment fragment = new EmbAppSelectionFragment();
        Bundle arguments = new Bundle(1);
        arguments.putParcelable("EmbAppSelectionFragment.CONTEXT_ID", contextId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getKey() {
        return ActivityScreen.EMB_APP_SELECTION.getKey();
    }

    @Override
    protected FragmentBridge createBridge() {
        // Controller bridge that carries this fragment's context id as its parameters.
        return ScreenComponents.attachParams(ScreenComponents.createActivityController(this), getContextId());
    }

    private AppContext getContextId() {
        return (AppContext) getArguments().getParcelable("EmbAppSelectionFragment.CONTEXT_ID");
    }

    @Override
    protected int getLayoutId2() {
        return Layouts.embAppSelectionFragment;
    }

    @Override
    protected void bindLoader(ScreenInitializer screenInitializer, Bundle savedInstanceState) {
        // Seeded from the location holder; null when that holder is not a TownHolder, which sends
        // addressMatch into the location-acquiring branch.
        SimpleValueHolder townHolder = new SimpleValueHolder<>(getCurrentTown());
        // Latest town list from the server, read by the filter watcher and by providerAction.
        SimpleValueHolder<List<TownList.Town>> townsHolder = new SimpleValueHolder<>();

        // Adapter for the townInput dropdown that shows towns by name and filters on the name.
        FilterableListAdapter townsAdapter = (FilterableListAdapter) AdapterViewFactory.filterableListFactory(
                ViewActionCreatorFactory.createTextProvider(LocationMappers.townGetter()), LocationMappers.townGetter()).create(null);
        // Each new list is stored in townsHolder first and only then given to the dropdown
        // adapter.
        ValueAction townsAction = ActionFactory.sequence(ActionFactory.fromValueSetter(townsHolder), adapterAction(townsAdapter));

        SingleViewListAdapter<TownList.Provider> providerAdapter = providerListAdapter();
        Producer itemListView = lazyView(android.R.id.list);
        Producer emptyView = lazyView(Ids.emptyView);
        // Shows the empty view only when townInput has text and the filtered adapter has no rows;
        // with empty text it stays hidden even when there are no towns.
        townsAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                TextView progress = (TextView) findView(getProgressViewId());
                boolean showEmpty = progress != null && !TextUtils.isEmpty(progress.getText());
                showEmpty &= townsAdapter.getCount() == 0;
                ViewUtilsKt.setViewVisibility((View) emptyView.invoke(), showEmpty);
            }
        });
        // Sets the empty view's text to the emptyTownsMessage string formatted with the typed
        // text.
        ValueAction emptyViewMessageUpdater = applyToLazyView(
                TextFillersKt.textFrom(sequence -> getString(Strings.emptyTownsMessage, sequence), null),
                emptyView
        );
        ValueAction itemListViewAction = bindLazyView(
                itemListView, ViewActionCreatorFactory.listViewActionCreator(providerAdapter));
        ValueAction<TownHolder> townField = townFieldAction();

        // On each text change the empty message is updated, then the trimmed text is looked up as
        // a town and that town's providers go to the list; Functions.orDefault is given
        // Collections.emptyList() as the fallback list.
        ValueAction<TextView> townFilterWatcher = TextViewActions.textWatcher(
                townFilterWatcher(townsHolder,
                        ActionFactory.mapFunction(itemListViewAction, Functions.orDefault(CollectionFunctions.collectionData(), Collections.emptyList())),
                        emptyViewMessageUpdater));

        // Each run builds a fresh request; the Void input is ignored.
        Converter<Void, EmbAppSelectionRequest> requestConverter = v -> new EmbAppSelectionRequest();
        ParamExecutable executable = getExecutableFactory()
                .create(buildMatchAction(townsAction, townField, townHolder), requestConverter, EmbAppSelectionResult.class);

        WindowActionCreator windowActionCreator = getWindowActionCreator();
        ErrorListener<Object> errorListener = ContextMappers.defaultMapper(getContext());
        // Stores the town derived from an acquired address, then runs the town request.
        ResultListener<Address> addressAction = addressResultListener(townHolder, executable);

        // When no town is held or locationCondition() holds, a location is acquired first and both
        // its success and its failure end in the town request; otherwise the request runs at once
        // with a null input.
        Match addressMatch = new Match<>();
        addressMatch.when(Predicates.toOrPredicateCopy(Predicates.isNullPredicate()).or(locationCondition()))
                .then(locationErrorAction(windowActionCreator, executable, errorListener, addressAction));
        addressMatch.setDefault(WindowActions.mapped(executable, Functions.nullFunction()));

        // Evaluates addressMatch against townHolder's value when the screen initializes.
        screenInitializer.addAction(WindowActions.bindValue(WindowActions.matching(addressMatch), townHolder));
        screenInitializer.setupList(ItemClickListener.create(providerAction(townsHolder), providerAdapter), itemListView);
        // Address field from which the user starts address acquisition; a successful address goes
        // through addressAction just like the automatic one.
        screenInitializer.addSetup(AddressFieldFactory.createAddressField(
                createAddressAction(windowActionCreator, errorListener, addressAction),
                getComponents().getLocationSink().current(),
                ACTION_TYPE, getComponents(),
                getComponents(), getComponents().getLocalizedMessages(),
                getComponents().getEventPipe()));
        // All three binders act on the townInput view: dropdown opening, text filtering, and
        // keyboard hiding on item click.
        screenInitializer.addSetup(getProgressViewId(),
                Consumers.combineConsumers(
                        DropdownOpenBinder.getInstance(),
                        townFilterWatcher,
                        itemClickListener()
                ));
        screenInitializer.addSetup(new ClearTextBinder(getProgressViewId()));
        screenInitializer.addSetup(getSpinnerViewId(), focusBinder());
    }

    /**
     * Passes received towns on and keeps the held town when one of them matches it; otherwise the held town is cleared.
     */
    private static ResultListener<EmbAppSelectionResult> buildMatchAction(
            ValueAction<? super List<TownList.Town>> townsAction,
            ValueAction<? super TownHolder> townField,
            ValueAccessor<TownHolder> townHolder
    ) {

        // If any received town matches the held town, townField writes the held town into
        // townInput through mapOptional; otherwise that same write happens first and the holder is
        // then set to null through nullFunction.
        Match townsMatch = new Match<>();
        ValueAction townAction = ActionFactory.mapOptional(townField, townHolder);
        townsMatch.when(anyTownMatches(townHolder)).then(townAction);
        townsMatch.setDefault(ActionFactory.sequence(
                townAction,
                ActionFactory.mapFunction(ActionFactory.fromValueSetter(townHolder), Functions.nullFunction())
        ));
        // The result is converted to its towns and given to townsAction before townsMatch, so the
        // dropdown adapter already has the list when the field is filled.
        return ActionAdapters.chainAll(ActionAdapters.toExecutable(
                ActionFactory.mapFunction(ActionFactory.sequence(townsAction, ActionFactory.matchAction(townsMatch)), townsConverter())));
    }

    private static ResultListener<Address> addressResultListener(ValueAccessor<TownHolder> townHolder,
                                                                 ValueAction<Void> continuation) {
        return result -> {
            // The mapped value is cast to TownLocation and stored before the continuation runs, so
            // the match step after the town request sees the new town.
            townHolder.setValue((TownLocation) LocationMappers.addressMapper().convert(result));
            continuation.execute(null);
        };
    }

    /**
     * @param townsGetter for checking whether town exists or not, and obtaining it
     * @param townAction  for setting selected town
     * @param adapterView receives the entered text
     */
    private static TextWatcher townFilterWatcher(ValueGetter<List<TownList.Town>> townsGetter,
                                                 ValueAction<TownList.Town> townAction,
                                                 ValueAction<CharSequence> adapterView) {
        // Text is turned into a string, trimmed and then looked up, so "  Brno " finds the town
        // named "Brno".
        ValueAction selectTown = ActionFactory.mapFunction(townAction, Functions.wrap(TextFormatters.trimmed(Functions.defaultToString()))
                .andThen(townFinder(townsGetter)));
        // The raw text goes to adapterView first, and the town lookup result goes to townAction
        // after it.
        return new TextChangeListener(ActionFactory.sequence(
                adapterView,
                selectTown
        ));
    }

    private static VoidAction createAddressAction(WindowActionCreator<? super AddressAcquireState,
            Address, LocationActionHandler.LocationFailure> windowAction,
                                                  ErrorListener<Object> errorListener,
                                                  ResultListener<? super Address> addressAction) {
        // Acquires an address with the number 2 and AddressAcquireState(false, true); success goes
        // to addressAction, while failure only reaches errorListener, unlike locationErrorAction.
        return WindowActions.fromValue(windowAction.createAction(ActionCallbacks.of(addressAction, errorListener), 2),
                new AddressAcquireState(false, true));
    }

    private ValueAction<TownList.Provider> providerAction(ValueGetter<? extends List<? extends TownList.Town>> townsGetter) {
        // Builds sub-contexts on the location holder wrapper for this screen's context id.
        SubContextBuilder subContextBuilder = new SubContextBuilder<>(
                getComponents().getLocationHolderWrapper(),
                getContextId()
        );
        // The town is looked up from townInput's trimmed text at the moment a provider is clicked,
        // not taken from townHolder.
        ValueGetter townValueGetter = FunctionProvider.ofProvider(
                townFinder(townsGetter),
                ViewValues.trimmedTextOfView(getProgressViewId(), getViewFinder())
        );
        return provider -> selectProvider(subContextBuilder, provider, townValueGetter);
    }

    private ValueAction<List<TownList.Town>> adapterAction(FilterableListAdapter<TownHolder> adapter) {
        // Binds the fixed adapter to townInput; each given list is applied through
        // autoCompleteActionCreator.
        return forView(getProgressViewId(), ViewActionCreatorFactory.autoCompleteActionCreator(ConstantValue.constant(adapter)));
    }

    /**
     * Attaches selected provider to the location context
     * and finishes the activity returning the new context.
     */
    private void selectProvider(SubContextBuilder<TownLocation> subContextBuilder,
                                TownList.Provider provider,
                                ValueGetter<? extends TownHolder> townValueGetter) {

        // Town for the current townInput text, resolved at selection time.
        TownHolder town = townValueGetter.getValue();
        TownLocation tl = new TownLocation(town.getTown());
        // The sub-context is keyed by the provider's text, which is its embAppCode, and
        // withSubCode below uses the same key.
        subContextBuilder.addSubContext(provider.getText(), tl);

        // The result intent carries all contexts, with a LocatedContext for the new sub-code and
        // the town location.
        Intent resultIntent = IntentUtils.applyAndNormalize(
                new AllContextsParam(new LocatedContext(
                        subContextBuilder.withSubCode(provider.getText()),
                        tl, null, null)),
                new Intent());
        // The result is set before finish so the host activity returns RESULT_OK with this intent.
        getHostActivity().setResult(Activity.RESULT_OK, resultIntent);
        getHostActivity().finish();

    }

    /**
     * Fills the town field with the given town.
     */
    private ValueAction<TownHolder> townFieldAction() {
        return forView(getProgressViewId(),
                TextBinders.autoComplete(TextBinders.textSetter(Functions.fallbackIfNull(LocationMappers.townGetter(), null))));
    }

    private static ValueAction<? super TownHolder> locationErrorAction(WindowActionCreator<? super AddressAcquireState, Address, LocationActionHandler.LocationFailure> windowAction,
                                                                       ValueAction<Void> continuation,
                                                                       ErrorListener<Object> errorListener,
                                                                       ResultListener<? super Address> addressAction) {
        // Acquires a location with the number 1 and AddressAcquireState(true, false); on failure
        // the error is reported and the town request still runs, so the screen gets towns without
        // a location.
        AddressAcquireState value = new AddressAcquireState(true, false);
        return WindowActions.withValue(windowAction.createAction(
                ActionCallbacks.of(addressAction,
                        failure -> {
                            errorListener.onError(failure);
                            continuation.execute(null);
                        }), 1), value
        );
    }

    private SingleViewListAdapter<TownList.Provider> providerListAdapter() {

        // Each provider row shows its name in providerName and its icon in providerIcon, loaded at
        // the small icon size.
        ViewActionCreator providerViewAction = ViewActions.combine(
                TextBinders.namedView(Ids.providerName),
                ImageFillers.createDynamicAction(Ids.providerIcon, ScreenUtils.getSmallIconSize(getResources()), getImageLoader()));

        return new SingleViewListAdapter<>(
                AdapterViewsFactory.singleProvider(Layouts.providerItem, providerViewAction));
    }

    private ValueAction<AutoCompleteTextView> itemClickListener() {
        // Hides the keyboard whenever a dropdown item is clicked.
        return ItemClickBinders.create((parent, view, position, id) -> DeviceUtils.hideKeyboard(getActivity()));
    }

    private static ValueAction<View> focusBinder() {
        // Marks the given view as an accessibility heading through ViewCompat.
        ValueAction<View> requestFocus = view -> ViewCompat.setAccessibilityHeading(view, true);
        return requestFocus;
    }

    private TownHolder getCurrentTown() {
        // Only a TownHolder location is reused; any other location type yields null.
        LocationBase locationHolder = getComponents().getLocationHolder();
        if (locationHolder instanceof TownHolder) {
            return (TownHolder) locationHolder;
        }
        return null;
    }
}
