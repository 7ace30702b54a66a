/*
 * Base fragment for a suggested products list. It gets its pager screen and event source by
 * injection, fetches suggested items from a service and shows the resulting categories in a
 * multi-part recycler adapter. It also runs a SelectSuggestedProduct action for each selection
 * event. Subclasses supply the part ids, section title and grouping key, and may filter the
 * source, wrap the result listener, add view providers or inject more through the shared event
 * bus. injectComponents must run before initViews, since the item view provider reads
 * productsInteractor and the selection listener reads eventRegistry.
 */
package eu.pelravex.vas.suggested3;

import operation.binding.Operation;
import operation.binding.ResultListener;

import app.cart.CartActions;
import app.collect.Converter;
import app.events.filter.Consumers;
import app.events.filter.Predicates;
import app.res.DrawableIds;
import app.screens.PagerScreen;
import services.ActionFactories;
import services.ServicePredicates;

import adapter2.ItemViewProviderFunction;

import ui.adapter.MultiPartRegistry;
import ui.adapter3.PositionedItem;

import android.os.Bundle;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider;
import com.dorrebex.android.toolkit.recyclerview.DiffComparatorsKt;
import com.dorrebex.android.toolkit.recyclerview.MultiPartAdapter;
import com.dorrebex.android.toolkit.recyclerview.PartAdapter;
import com.dorrebex.android.toolkit.recyclerview.SimplePartAdapter;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.screens.ScreenRouter;
import eu.pelravex.vas.suggested3.SuggestedProductsInjector.EventBusHolder;
import eu.pelravex.vas.category.Category;
import eu.pelravex.vas.category.CategoryData;
import eu.pelravex.vas.category.DescribedCategory;
import eu.pelravex.vas.category.PricedCategory;
import eu.pelravex.vas.actions.PartAdapterFragment;
import eu.pelravex.vas.actions.ScreenContext;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.suggested.SuggestedItem;
import eu.pelravex.vas.suggested.SuggestedItems;

import java.util.List;

public abstract class SuggestedProductsFragment extends PartAdapterFragment {
    /**
     * Both set by SuggestedProductsFragmentInjector during injectComponents; they are
     * package-private so the injector can write them.
     */
    PagerScreen productsInteractor;
    EventSource<PositionedItem<CategoryData>> eventRegistry;
    private MultiPartRegistry partRegistry;
    private MultiPartAdapter multiPartAdapter;

    protected abstract Converter<? super DescribedCategory, ? extends Integer> getGroupKeyFunction();

    protected abstract Iterable<String> getPartIds(String str);

    protected abstract String getSectionTitle();

    @Override
    public String getKey() {
        return ScreenRouter.ScreenKey.SUGGESTED_PRODUCTS.getKey();
    }

    @Override
    protected final void injectComponents(ScreenContext screenContext) {
        super.injectComponents(screenContext);
        EventBusHolder eventBus = new EventBusHolder();
        // The same holder is passed to the component and to injectDependencies, so subclass
        // injections share the channel the list reports to.
        SuggestedProductsComponent.builder().screenContext(screenContext).eventBusHolder(eventBus).build().inject(this);
        injectDependencies(screenContext, eventBus);
    }

    protected void injectDependencies(ScreenContext screenContext, EventBusHolder eventBus) {
    }

    @Override
    protected void initViews(ScreenInitializer screenInitializer, Bundle savedInstanceState) {
        MultiPartAdapter multiPartAdapter2 = new MultiPartAdapter();
        this.multiPartAdapter = multiPartAdapter2;
        // The adapter and part registry are set before the fetch chain below calls
        // createPartObserver, which registers its part in this registry.
        this.partRegistry = new MultiPartRegistry(multiPartAdapter2, getPartIds("BaseSuggestedProductsFragment.PART_SUGGESTED"));
        setRecyclerAdapter(this.multiPartAdapter);
        String title = getSectionTitle();
        Operation<ServiceOperation, SuggestedItem> source = createSuggestionsSource();
        // The listener chain is built from the inside out: the part adapter becomes an executable
        // listener, filterProducts may wrap it, and the action factory wraps that result. The
        // fetcher combines the chain with the source and SuggestedItems::new into an action that
        // takes the title.
        addTitleAction(screenInitializer, title, getFetcher().fetch(source, ActionAdapters.wrap(filterProducts(ActionAdapters.fromExecutable(createPartObserver()), screenInitializer), ActionFactories.getActionFactory()), SuggestedItems::new));
        registerSelectionListener();
    }

    private void addTitleAction(ScreenInitializer screenInitializer, String title, ValueAction<String> valueAction) {
        // Binds the title as the value so the action runs without arguments; it is both added to
        // the screen initializer and registered with the fragment.
        VoidAction fixedHeaderAction = ActionCallbacks.fromValue(valueAction, title);
        screenInitializer.addAction(fixedHeaderAction);
        registerAction(fixedHeaderAction);
    }

    private Operation<ServiceOperation, SuggestedItem> createSuggestionsSource() {
        return filterSuggestions(getServices().getService(SuggestedItem.class));
    }

    // Hook for subclasses; the source is used unchanged by default.
    protected Operation<ServiceOperation, SuggestedItem> filterSuggestions(Operation<ServiceOperation, SuggestedItem> source) {
        return source;
    }

    // Hook for subclasses; the listener is used unchanged by default.
    protected ResultListener<List<Category>> filterProducts(ResultListener<List<Category>> listener, ScreenInitializer screenInitializer) {
        return listener;
    }

    private void registerSelectionListener() {
        ValueAction<PositionedItem<CategoryData>> createName = getActionBuilder().createAction("SelectSuggestedProduct", SuggestedProductsMappers.createNameFunction(), CartActions.forEventPredicate(Predicates.instanceOf(PricedCategory.class)));
        // Every event from the registry runs the selection action, which names the item by its
        // category code and uses a cart action built with a PricedCategory check.
        this.eventRegistry.registerListener(Predicates.anything(), Consumers.executeConsumer(createName));
    }

    protected void registerPart(String partId, PartAdapter partAdapter) {
        this.partRegistry.addPart(partId, partAdapter);
    }

    protected int getItemCount() {
        // Valid only after initViews, which creates the adapter; before that the field is null.
        return this.multiPartAdapter.getCount();
    }

    protected ValueAction<? super List<Category>> createPartObserver() {
        // The same part id string is passed to getPartIds in initViews, which ties this adapter to
        // the registry's list of parts.
        SimplePartAdapter<Category> sourceAdapter = new SimplePartAdapter<>(createAdapterViewsProvider(), DiffComparatorsKt.itemsAreAlwaysDifferent);
        registerPart("BaseSuggestedProductsFragment.PART_SUGGESTED", sourceAdapter);
        return sourceAdapter;
    }

    private AdapterViewsProvider<Category> createAdapterViewsProvider() {
        Match<Category, ItemViewProvider<Category>> match = new Match<>();
        // Only categories with service code TRANSPORT get the product item view here;
        // configureMatch runs afterward, so subclass rules come after this one.
        match.when(ServicePredicates.hasServiceCode("TRANSPORT")).then(createProductItemProvider());
        configureMatch(match);
        return new ItemViewProviderFunction<>(Functions.matchFunction(match));
    }

    protected void configureMatch(Match<Category, ItemViewProvider<Category>> match) {
    }

    private ItemViewProvider<Category> createProductItemProvider() {
        return new SimpleItemViewProvider<>(DrawableIds.suggestedProductItem, this.productsInteractor.createPagerAction(getGroupKeyFunction()));
    }
}
