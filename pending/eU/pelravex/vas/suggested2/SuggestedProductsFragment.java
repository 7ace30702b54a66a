/*
 * Shows suggested product categories on the start page, with an extra error part that shows a
 * retry row. filterProducts chains the incoming product list into a state holder, the error reset,
 * the shared ProductListSource propagator and storage timestamps, and binds loadAction to a cached
 * "main_suggested_items" query. initViews runs loadAction only while no product list is held.
 * Failed queries post a message to the error adapter only if the fragment shows no items, and
 * retrying clears that row and reruns the data source.
 */
package eu.pelravex.vas.suggested2;

import android.os.Bundle;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.events.filter.OrPredicate;
import app.events.filter.Predicates;
import app.events.filter.ValuePredicate;
import app.operations.LocalStorage;
import products.ProductMappers;
import products.ProductTypes;
import app.res.StringIds2;
import app.text10.TextBinders;
import app.view2.ActionFactory;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.actions.LazyAction;
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.recyclerview.DiffComparators;
import com.dorrebex.android.toolkit.recyclerview.DiffComparatorsKt;
import com.dorrebex.android.toolkit.recyclerview.SimplePartAdapter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.actions.ScreenContext;
import eu.pelravex.vas.analytics.Page;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.category.Category;
import eu.pelravex.vas.category.DescribedCategory;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.features.base.BaseSuggestedProductsFragment;
import eu.pelravex.vas.suggested3.SuggestedProductsInjector;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.cache2.CacheKeyedLoad;
import eu.pelravex.vas.matchers.BooleanHolder;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.CompositeListener;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.FilteredListener;
import eu.pelravex.vas.query.NamedFilter;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.suggested.SuggestedItem;

import operation.binding.ListenerAdapter;
import operation.binding.Operation;
import operation.binding.OperationHandle;
import operation.binding.ResultListener;

import app.collect.Converter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SuggestedProductsFragment extends BaseSuggestedProductsFragment {

    /**
     * Holds the last product list that was received; null means nothing has loaded yet, which both
     * the initial load guard and the result filter check.
     */
    private ValueAccessor<List<Category>> productsState = createItemsAccessor();
    /**
     * Stays empty until filterProducts binds the refresh-and-query action, so running it before
     * then does nothing.
     */
    private LazyAction loadAction = new LazyAction();
    /**
     * After filterSuggestions this pushes an empty list into the error adapter; both the retry
     * button and every products result run it, so the error row goes away.
     */
    private LazyParametrizedAction<Object> adapterAction = new LazyParametrizedAction<>();

    /**
     * Set by SuggestedProductsFragmentMembersInjector during injectDependencies; configureMatch
     * reads it, so injection has to come first.
     */
    TicketPartAdapter component;

    private QueryEventHandler<FailureType, ServiceOperation> createErrorHandler(final SimplePartAdapter<String> adapter) {
        // The filter checks the fragment's item count and not the failure, so an error appears
        // only when the screen would otherwise be empty.
        return new FilteredListener<>(
            failureType -> hasNoItems(failureType),
            (failureType, executionHandle, operation) -> showNetworkError(adapter, failureType, executionHandle, operation));
    }

    private void showNetworkError(SimplePartAdapter adapter, FailureType failureType, OperationHandle executionHandle, ServiceOperation operation) {
        // NO_NETWORK shows the no-network text, and any other failure type shows the generic
        // loading error, always as a list of one row.
        adapter.execute(Collections.singletonList(getString(failureType == FailureType.NO_NETWORK ? StringIds2.noNetwork : StringIds2.loadingError)));
    }

    private boolean hasNoItems(FailureType failureType) {
        return getItemCount() == 0;
    }

    @Override
    protected void initViews(ScreenInitializer initializer, Bundle savedInstanceState) {
        super.initViews(initializer, savedInstanceState);
        // The guard tests productsState for null, so the load runs on a fresh fragment but not
        // once a list has been received.
        initializer.addAction(ActionCallbacks.guardedBy(ValuePredicate.ofValue(productsState, Predicates.isNullPredicate()), loadAction));
    }

    private VoidAction createRefreshSource() {
        // Each run stores a START page record under "SuggestedRefreshTime", the key the returned
        // listener in filterProducts reads later.
        return getStorage().storeAction("SuggestedRefreshTime", new Page("START", "SuggestedRefreshTime", "ExampleCorp"));
    }

    @Override
    protected FragmentBridge createBridge() {
        FragmentBridge bridge = super.createBridge();
        // Replay is turned on for this bridge; the interceptor selects the "main_suggested_items"
        // key, the same one the cached load uses, for SUGGESTED_ITEMS requests and null for all
        // others.
        bridge.setReplayEnabled(true);
        bridge.setClientInterceptor(LocalStorage.of(Functions.selectWhen(new NamedFilter(ScreenType2.SUGGESTED_ITEMS), "main_suggested_items", null)));
        return bridge;
    }

    @Override
    protected Operation<ServiceOperation, SuggestedItem> filterSuggestions(Operation<ServiceOperation, SuggestedItem> query) {
        // Retrying runs the data source with a fixed true holder instead of a value taken from the
        // click.
        ValueAction retryAction = ActionCallbacks.withFixedValue(ActionCallbacks.asValueAction(getDataSource()), BooleanHolder.createTrue());
        int itemLayout = LayoutIds2.errorItem;
        // The retry button runs the error reset and the retry action combined; the text view shows
        // the message string.
        ViewActionCreator textBinderBuilder = ActionFactory.createCreator(TextBinders.charSequenceView(WidgetIds.errorText), ActionFactory.createActionCreator(WidgetIds.retry, ActionCallbacks.combine(adapterAction, retryAction)));

        SingleAdapterViewsProvider itemProvider = new SingleAdapterViewsProvider<>(itemLayout, textBinderBuilder, true);

        // Because items always count as different, a repeated message string is still rebound and
        // not skipped by the diff.
        DiffComparators itemsAreAlwaysDifferent = DiffComparatorsKt.itemsAreAlwaysDifferent;
        SimplePartAdapter adapter = new SimplePartAdapter<>(itemProvider, itemsAreAlwaysDifferent);
        adapterAction.setRealAction(ActionCallbacks.withFixedValue(adapter, Collections.emptyList()));
        // This part id must match the one returned by getPartIds, or the error row is never laid
        // out.
        registerPart("SuggestedProductsFragment.error_content", adapter);
        return EventBinder.forQuery(getHostComponent(), query, createErrorHandler(adapter));
    }

    @Override
    protected ResultListener<List<Category>> filterProducts(ResultListener<List<Category>> listener, ScreenInitializer initializer) {
        // Every received list goes to the parent listener, is stored in productsState, clears the
        // error row and is published to ProductListSource observers.
        ResultListener filtered = ActionAdapters.chainAll(super.filterProducts(listener, initializer),
                ActionAdapters.fromValueSetter(productsState),
                ActionAdapters.fromExecutable(adapterAction),
                ActionAdapters.fromEventPropagator(getService(ProductListSource.class).observeProducts()));

        // Cached query results are mapped with the default product mapper and passed on only if
        // they pass the OR of the non-null check and the productsState match.
        ResultListener listWrapper = ActionAdapters.fromExecutable(ExecutionChain.fromCallback(filtered)
                .map(ProductMappers.defaultMapper())
                .filter(OrPredicate.ofAny(Predicates.nonNullTester()).addPredicate(Predicates.valueMatches(productsState))));


        OperationHandle handle = getHostComponent()
                .queryFactory()
                .forType(SuggestedItem.class)
                .load(new CacheKeyedLoad<>("main_suggested_items", SuggestedItem.class),
                        new ListenerAdapter<>(listWrapper));
        // Running loadAction first records the refresh time and then starts the cached query
        // handle.
        loadAction.setRealAction(ActionCallbacks.all(createRefreshSource(), handle));
        // The returned listener runs the stored "LoadTime" and "SuggestedRefreshTime" values
        // before the filtered chain.
        return CompositeListener.of(ActionAdapters.fromExecutable(ActionCallbacks.combine(getStorage().getValue("LoadTime"), getStorage().getValue("SuggestedRefreshTime"))), filtered);
    }

    @Override
    protected void configureMatch(Match<Category, ItemViewProvider<Category>> match) {
        super.configureMatch(match);
        // One provider from the injected component serves all three product types matched below.
        ItemViewProvider<Category> eventTicketsProvider = component.createItemViewProvider();
        match.when(ProductTypes.of("STORE_PRODUCTS")).then(eventTicketsProvider);
        match.when(ProductTypes.of("EVENTS")).then(eventTicketsProvider);
        match.when(ProductTypes.of("EVENTS_FILTERS")).then(eventTicketsProvider);
    }

    @Override
    protected void injectDependencies(ScreenContext screenContext, SuggestedProductsInjector.EventBusHolder eventBusHolder) {
        super.injectDependencies(screenContext, eventBusHolder);
        // The component is built only after the parent injection, and it assigns the component
        // field that configureMatch uses.
        SuggestedComponent.builder()
                .setFragmentModule(screenContext)
                .setStateModule(eventBusHolder)
                .build()
                .inject(this);
    }

    @Override
    protected Iterable<String> getPartIds(String parentPartId) {
        // The parent part comes first and the error part second, using the same id that
        // filterSuggestions registers.
        return Arrays.asList(parentPartId, "SuggestedProductsFragment.error_content");
    }

    @Override
    protected String getSectionTitle() {
        return "MAIN_SUGGESTED";
    }

    @Override
    protected Converter<? super DescribedCategory, ? extends Integer> getGroupKeyFunction() {
        // This uses the wider category mapper, so parking, taxi and autopay tags also get group
        // ids, not only transport tickets.
        return ProductFilters.createCategoryMapper();
    }

    /**
     * SuggestedComponent.Impl implements this; inject fills the fragment's registry, interactor
     * and component.
     */
    interface Injector2 {
        void inject(SuggestedProductsFragment fragment);
    }
}
