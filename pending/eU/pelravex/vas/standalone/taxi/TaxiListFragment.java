/*
 * Shows taxi offers in a RecyclerView with two sort tabs: arrival time and cheapest. A multi-part
 * adapter holds an empty-state part and a cab-list part. One combined action, presentValues,
 * passes each product list to the sort tabs binding and the empty-state mapping. The same list,
 * sorted by the chosen order, also goes to the visible rows and a holder used for selection
 * counts. Loading starts from events on the host's getDriverInfo channel, and a sort-tab change
 * re-presents the last loaded cabs without a new request.
 */
package eu.pelravex.vas.standalone.taxi;

import android.os.Bundle;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.recyclerview.DiffComparators;
import com.dorrebex.android.toolkit.recyclerview.DiffComparatorsKt;
import com.dorrebex.android.toolkit.recyclerview.MultiRecyclerViewAdapter;
import com.dorrebex.android.toolkit.recyclerview.SimpleItemMargins;
import com.dorrebex.android.toolkit.recyclerview.SimplePartAdapter;
import com.dorrebex.android.toolkit.tabs.TabsBuilder;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.google.android.material.tabs.TabLayout;

import app.collections3.CollectionFunctions;
import app.collections3.CollectionPredicates;
import collections.ListFactories;
import comparison.Equalities;
import app.predicate.KeyComparator;
import app.collect.Converter;
import eventfilter.Conditions;
import app.events.filter.Consumers;
import app.events.filter.Predicates;
import keys.SortKeys;
import app.comparators.ComparatorBuilder;
import ordering.Comparators;
import resources.R;
import state.StateMappers;
import tabs.SortTabFactory;
import com.calnono.one.presentation.view.tab.TabSelectionListener;
import taxi.TaxiStateSource;
import text.Texts;
import app.view2.ActionFactory;
import app.view2.TextViewActions;
import app.view2.ViewActions;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.productlist.FilteringTab;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.PairConsumer;
import eu.pelravex.vas.taxi.model.TaxiOrderIdentifier;
import eu.pelravex.vas.taxi.model.TaxiSortOrder;
import eu.pelravex.vas.taxi.model.TaxiViewMode;
import eu.pelravex.vas.impl.ViewLoaderFragment;
import eu.pelravex.vas.model.IdMappers;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.money.AmountExtractor;
import eu.pelravex.vas.availability.Priced;
import eu.pelravex.vas.products.Product;
import eu.pelravex.vas.products.ProductsListCollection;
import eu.pelravex.vas.products.ProductsListCollectionLoader;
import eu.pelravex.vas.products.ProductsListRequest;
import eu.pelravex.vas.screen.ConverterSwitch;
import eu.pelravex.vas.fragment.ScreenInitializer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaxiListFragment extends ViewLoaderFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taxi_list;
    }

    @Override
    protected void initViews(ScreenInitializer screenInitializer, Bundle savedInstanceState) {
        // Arrival time is the starting order: it seeds the accessor, it is the tabs' default, and
        // it is the fallback sort in the decoration below.
        TaxiSortOrder defaultSortOrder = TaxiSortOrder.ListByArrivalTime;
        // Shared sort order: the tab listener writes it, and the sort decoration and the request
        // chain read it.
        ValueAccessor valueAccessor = sortOrderAccessor(defaultSortOrder);
        // Holds the last list returned by a request, unsorted; setupAction replays it through
        // presentValues when the sort changes.
        SimpleValueHolder loadedCabs = new SimpleValueHolder<>();
        // Holds the list exactly as shown, after sorting, so selection counts are taken against
        // the visible rows.
        SimpleValueHolder<List<Product>> nearbyCabs = new SimpleValueHolder<>();

        ViewActionCreator emptyBinder = ActionFactory.fromSelection(selectCabEvents(nearbyCabs));
        // Rows are bound by the account formatter, with the selection binding above as its
        // fallback.
        ViewActionCreator filledBinder = ActionFactory.withFallback(AccountFormatter.formatAccount(getAccountInfo(), getContext()), emptyBinder);
        // Binds the sort tabs view through a not-empty collection filter, so the tabs react to
        // whether the presented list has items.
        ValueAction sortTabsBinding = createFilterAction(ActionFactory.forViewId(getSortTabsId(), CollectionPredicates.notEmptyCollectionFilter()));

        // Every pair of items compares as different, so no update is treated as unchanged.
        DiffComparators comparators = DiffComparatorsKt.itemsAreAlwaysDifferent;
        SingleAdapterViewsProvider emptyProvider = new SingleAdapterViewsProvider(R.layout.empty_taxi_list, ActionFactory.defaultViewCreator(), true);
        SimplePartAdapter<Object> emptyPartAdapter = new SimplePartAdapter<>(emptyProvider, comparators);
        // Turns the presented list into either a one-element placeholder list or an empty list
        // depending on whether it is empty, so the empty-state part shows at most one row.
        ValueAction emptyState = ViewActions.mapFunction(emptyPartAdapter, Functions.selectWhen(CollectionPredicates.notEmptyCollection(),
                ListFactories.singletonArrayList(new Object()),
                Collections.emptyList()));

        SingleAdapterViewsProvider listProvider = new SingleAdapterViewsProvider(R.layout.taxi_list_row, filledBinder, true);
        // Adds the vertical margin between rows and after the last row.
        SimpleItemMargins simpleItemMargins = SimpleItemMargins.betweenVerticalItemsWithLastMargin(getVerticalMargin());
        SimplePartAdapter<Product> listPartAdapter = new SimplePartAdapter<>(listProvider, simpleItemMargins, comparators);
        // The condition reads valueAccessor rather than a fixed order, so each presentation sorts
        // by the latest tab choice.
        TaxiSortOrder cheapestSortOrder = TaxiSortOrder.ListByCheapest;
        // sorts by price when the cheapest order is selected, by arrival time otherwise
        Converter decoration = ConverterSwitch.when(Conditions.of(Predicates.isEqualTo(cheapestSortOrder)).appliedTo(valueAccessor))
                .then(CollectionFunctions.sortedCopy(createCabComparator(cheapestSortOrder)))
                .otherwise(CollectionFunctions.sortedCopy(createCabComparator(defaultSortOrder)));

        // The empty-state part is added first, so its placeholder row comes before the cab rows.
        MultiRecyclerViewAdapter multiAdapter = new MultiRecyclerViewAdapter();
        multiAdapter.addPart(emptyPartAdapter);
        multiAdapter.addPart(listPartAdapter);
        screenInitializer.addAdapter(R.id.list, multiAdapter);

        // One list goes out three ways. The tabs binding and the empty-state mapping get it as is;
        // decoration sorts a copy for the nearbyCabs holder and the list part, so the holder
        // always matches the rows shown.
        ValueAction presentValues = ViewActions.combineActions(sortTabsBinding,
                emptyState,
                ViewActions.mapFunction(ViewActions.combineActions(ViewActions.fromValueSetter(nearbyCabs), listPartAdapter), decoration));
        // Run when a sort tab is selected: it stores the new order and replays loadedCabs through
        // presentValues, so re-sorting needs no network request.
        ValueAction setupAction = ActionCallbacks.combine(ActionCallbacks.fromSetter(valueAccessor), ActionCallbacks.supplyMapped(presentValues, loadedCabs));
        // Starts a products load for a FilteringTab; its results are stored, presented and passed
        // to the nearby-cabs state source.
        ValueAction idsFuture = ActionCallbacks.withFilter(requestNearbyCabs(presentValues, loadedCabs), new FilteringTab());

        //Actions
        EventSource source = toSource(resolve(TaxiStateSource.class).getDriverInfo());
        // The host must provide TaxiStateSource, as MainTaxiActivity does. Events matching
        // elementsOfAll start a request, with its input mapped from the current sort order in
        // valueAccessor.
        source.registerListener(Predicates.elementsOfAll(), Consumers.executeConsumer(ExecutionChain.wrap(idsFuture).mapFrom(valueAccessor)));
        // Events matching elementsPredicate instead present a constant empty list, which clears
        // the rows and shows the empty state.
        source.registerListener(Predicates.elementsPredicate(), Consumers.executeConsumer(ViewActions.mapFunction(presentValues, CollectionFunctions.constantEmptyList())));

        //setup view
        setupSortTabs(screenInitializer, setupAction);
    }

    /**
     * Each loaded collection is unwrapped to its list by collectionData. The list is then stored
     * in cabsHolder, presented, and passed to the nearby-cabs source. The collection request uses
     * cabsRequestMapper to turn a FilteringTab into a query, and the result of execute() is the
     * action callers run with that tab.
     */
    private ValueAction<FilteringTab> requestNearbyCabs(ValueAction<List<Product>> presentValues, ValueSetter<List<Product>> cabsHolder) {
        ValueAction prepareData = ActionCallbacks.combine(ActionCallbacks.fromSetter(cabsHolder), presentValues, createNearbyCabsSource());
        ValueAction toCollections = ActionCallbacks.mapped(prepareData, CollectionFunctions.collectionData());
        return getCollectionBuilder()
                .collectionOf(cabsRequestMapper(), ProductsListCollection.class)
                .withSource(toCollections)
                .build()
                .execute();
    }

    /**
     * Builds a three-level order. Cheapest sorts by amount, then arrival time; any other order
     * sorts by arrival time, then amount. Remaining ties go by Priced price in descending order,
     * and null keys sort first at every level. Example: by arrival, two cabs at the same time with
     * amounts 12 and 9 come out as 9, then 12.
     */
    private static <T> Comparator<Product> createCabComparator(TaxiSortOrder sortOrder) {
        KeyComparator price = new KeyComparator<>(AmountExtractor.getInstance(), Comparators.nullsFirst(Comparators.naturalOrder()));
        KeyComparator time = new KeyComparator<>(TextExtractors.arrivalTimeValue(), Comparators.nullsFirst(Comparators.naturalOrder()));
        KeyComparator score = new KeyComparator<>(Priced::getPrice, Comparators.nullsFirst(Comparators.reversed(Comparators.naturalOrder())));
        ComparatorBuilder base = sortOrder == TaxiSortOrder.ListByCheapest
                ? ComparatorBuilder.of(price).thenBy(time)
                : ComparatorBuilder.of(time).thenBy(price);
        return base.thenBy(score).build();
    }

    /**
     * Turns a FilteringTab into the products request that createCabQuery builds.
     */
    private static Converter<FilteringTab, ? extends BaseRequest<ProductsListCollection, ?, ?>> cabsRequestMapper() {
        return TaxiListFragment::createCabQuery;
    }

    /**
     * Sends each selected product on the host's getStatusCode channel as a TaxiOrderIdentifier.
     * Its integer is the number of entries in presentCabs whose id equals the product's id.
     */
    private ValueAction<Product> selectCabEvents(ValueGetter<List<Product>> presentCabs) {
        EventChannel source = resolve(TaxiStateSource.class).getStatusCode();
        Converter indexes = CollectionFunctions.countWhere(Equalities.keyedEquality(IdMappers.idMapper()), presentCabs);
        return ActionCallbacks.mapFrom(ActionCallbacks.fromEvent(source), (Product product) -> toCabSelection(indexes, product));
    }

    /**
     * Records two state values before the list reaches the preferences-backed action.
     * "NearbyCabsCount" gets the list size. "NearestCabTime" gets the arrival value of the first
     * cab after sorting by arrival: values 7, 3 and 5 store 3. A cab with no arrival value sorts
     * first and supplies that null.
     */
    private ValueAction<List<Product>> createNearbyCabsSource() {
        ValueAction size = getStateRegistry().registerWithDefault("NearbyCabsCount", StateMappers.forQuantityCount(CollectionFunctions.collectionSize()), StateMappers.always());
        Converter sortByArrivalTime = CollectionFunctions.sortedCopy(new KeyComparator<>(TextExtractors.arrivalTimeValue(), Comparators.nullsFirst(Comparators.naturalOrder())));
        PairConsumer firstArrivalTime = StateMappers.forQuantityCount(Functions.wrap(sortByArrivalTime)
                .andThen(CollectionFunctions.firstOfList())
                .andThen(TextExtractors.arrivalTimeValue()));

        ValueAction arrivalTime = getStateRegistry().registerWithDefault("NearestCabTime", firstArrivalTime, StateMappers.always());
        return ActionCallbacks.combine(size, arrivalTime, createPresentOffersSource());
    }

    /**
     * Action read from preferences under the key "PresentTaxiOfferTime".
     */
    private ValueAction<List<Product>> createPresentOffersSource() {
        return getPreferences().fetch("PresentTaxiOfferTime");
    }

    /**
     * Fills the title, registers "SORT_TAB_SWITCH_ACTION" so an integer index selects that tab,
     * and sets up the tabs view with the selection listener.
     */
    private void setupSortTabs(ScreenInitializer screenInitializer, ValueAction<? super TaxiSortOrder> selectedSort) {
        ViewActionCreator tabsTitle = TextViewActions.textOnly(Texts.getString(R.string.sort_tabs_title, getContext()));
        screenInitializer.addFill(R.id.sort_tabs_wrapper, tabsTitle);
        registerAction("SORT_TAB_SWITCH_ACTION", new ValueAction<Integer>() {
            @Override
            public void execute(Integer index) {
                // The tabs view is looked up on each call; a missing view, or an index for which
                // getTabAt returns null, leaves the selection unchanged.
                TabLayout tabsView = (TabLayout) getViewSupplier(getSortTabsId()).invoke();
                if (tabsView != null) {
                    TabLayout.Tab selectedTab = tabsView.getTabAt(index);
                    if (selectedTab != null) {
                        selectedTab.select();
                    }
                }
            }
        });
        screenInitializer.addSetup(getSortTabsId(), createSortTabsListener(selectedSort));
    }

    private static int getSortTabsId() {
        return R.id.sort_tabs;
    }

    /**
     * On selection, the tab's tag is cast to TaxiSortOrder and passed to onSelect and to the
     * "SortTaxiList" state action. That action picks thirdKey or fourthKey depending on whether
     * the order equals arrival time.
     */
    private ValueAction<TabLayout> createSortTabsListener(ValueAction<? super TaxiSortOrder> onSelect) {
        TaxiSortOrder listByArrival = TaxiSortOrder.ListByArrivalTime;
        TaxiSortOrder listByCheapest = TaxiSortOrder.ListByCheapest;
        ValueAction action = getStateRegistry().register("SortTaxiList", StateMappers.forLongAction(
                Functions.selectWhen(Predicates.isEqualTo(listByArrival), SortKeys.thirdKey, SortKeys.fourthKey)
        ));
        Converter converter = Functions.wrap(TabLayout.Tab::getTag).andThen(Functions.castTo(TaxiSortOrder.class));
        TabSelectionListener mapSelectionAction = new TabSelectionListener(ActionCallbacks.mapped(ActionCallbacks.combine(onSelect, action), converter));
        // Each tab's tag is its TaxiSortOrder, which the converter above relies on. The listener
        // is added after build, so a selection TabsBuilder makes for the default tab does not
        // reach onSelect.
        return tabs -> {
            TabLayout.Tab arrivalTab = SortTabFactory.createIconTab(tabs, getContext(), R.attr.distance, listByArrival);
            TabLayout.Tab valueTab = SortTabFactory.createTextTab(tabs, getCurrency().getSymbol() + "/" + getStringById(R.string.price_unit), listByCheapest);
            new TabsBuilder(tabs, listByArrival, getTabStyles(), getNames().getNextNameFor("taxis_list_tabs"))
                    .add(arrivalTab)
                    .add(valueTab)
                    .build();
            tabs.addOnTabSelectedListener(mapSelectionAction);
        };
    }

    /**
     * Every query uses the given filter with a fixed PageInfo(0, 30).
     */
    private static BaseRequest createCabQuery(FilteringTab filter) {
        PageInfo pageInfo = new PageInfo(0, 30);
        return new ProductsListCollectionLoader(new ProductsListRequest(filter, pageInfo));
    }

    /**
     * Pairs the product id with the count from presentIndex and tags the selection with LIST mode.
     */
    private static TaxiOrderIdentifier toCabSelection(Converter<Product, Integer> presentIndex, Product product) {
        return new TaxiOrderIdentifier(product.getId(), presentIndex.convert(product), TaxiViewMode.LIST);
    }
}
