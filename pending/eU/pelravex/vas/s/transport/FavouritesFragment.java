/*
 * Shows the user's favourite products as a header, a product list and a save footer, and keeps
 * each product's favourite flag in line with the latest selection. initViews builds a product-page
 * query. Its listener maps each page to a ProductList and hands that list to both the per-item
 * flag updater and the adapter pipeline from buildItemsAdapter. A listener on the save-all event
 * channel stores each new selection in sortComparator and re-runs the same query action, so the
 * list is rebuilt with fresh flags. The same action is also the screen's initial action and its
 * refresh action.
 */
package eu.pelravex.vas.s.transport;

import android.os.Bundle;

import operation.binding.MappingListener;
import operation.binding.OperationProvider;
import operation.binding.ResultListener;

import catalog.FavouritesActions;
import catalog.FavouritesViews;

import app.collections3.CollectionFunctions;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.recyclerview.DiffComparators;
import com.dorrebex.android.toolkit.recyclerview.DiffComparatorsKt;
import com.dorrebex.android.toolkit.recyclerview.MultiPartAdapter;
import com.dorrebex.android.toolkit.recyclerview.SimpleItemMargins;
import com.dorrebex.android.toolkit.recyclerview.SimplePartAdapter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import controllers.FavouritesController;

import eu.pelravex.vas.actions.PartAdapterFragment;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.clicks.ProductClickHandler;
import eu.pelravex.vas.order2.ExecutableAdapter;
import eu.pelravex.vas.productlist.FilteringTab;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.impl.favourites.FavouritesWiring;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.products.Product;
import eu.pelravex.vas.products.ProductList;
import eu.pelravex.vas.products.ProductsListMapper;
import eu.pelravex.vas.products.ProductsListPage;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.CompositeListener;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.common.SortedLongList;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.services.lists.HeaderParts;

import app.events.filter.Predicates;

import java.util.Collections;

import app.products.ProductItemMapper;
import app.products.ProductsListDependencies;
import app.products.StatusMapper;

import app.res.StringIds;

import app.view2.ActionFactory;
import app.view2.ViewActions;

public class FavouritesFragment extends PartAdapterFragment {
    /**
     * Latest selection of product ids from the save-all channel. Only applySort writes it, and
     * updateItemLabel reads it on every reload.
     */
    private SortedLongList sortComparator;

    /**
     * Wraps the adapter pipeline so each page is mapped to a ProductList by ProductsListMapper.
     * The list then goes to both the flag updater from createItemHandler and the given pipeline.
     */
    private ResultListener<? super ProductsListPage> buildFilterObserver(ResultListener<? super ProductList> actionPipeline) {
        CompositeListener compositeListener = CompositeListener.of(ActionAdapters.fromExecutable(this.createItemHandler()), actionPipeline);
        return new MappingListener<>(compositeListener, ProductsListMapper.INSTANCE);
    }

    /**
     * Builds a three-part adapter (header, items, save footer), registers it with the fragment and
     * returns the action that feeds a product list into the item and footer parts. The favourites
     * controller is wired to the selection channel and the operation factory. The save button gets
     * that controller plus the favourites-enabled flag from the app config.
     */
    private ValueAction<? super ProductList> buildItemsAdapter(EventPropagator<? super SortedLongList> selectionChangedEventChanel,
            OperationProvider<ServiceOperation, ItemCollectionHolder> ersFactory) {
        AdapterViewsProvider provider = FavouritesViews.createItemViews(ActionCallbacks.bind(this.getActionContext(), new ProductClickHandler(this.getServices().getFormatter())));
        FavouritesController selectionController = FavouritesWiring.createFavouritesController(this.getServices(), this, selectionChangedEventChanel,
                new ExecutableAdapter<>(FavouritesActions.createUpdater(this.getServices())), ersFactory);
        ViewActionCreator creator = ActionFactory.combine(FavouritesViews.createSaveButton(this.getContext(), this.getAppConfig(), selectionController, ProductsListDependencies.isFavouritesEnabled(this.getAppConfig())),
                ActionFactory.clickAction(ActionCallbacks.mapped(this.getActionContext(), new StatusMapper<>(this.getServices().getFormatter()))));
        int edgeSpacing = this.getEdgeSpacing();
        int spacing = this.getItemSpacing();
        MultiPartAdapter adapter = new MultiPartAdapter();
        this.addAdapterPart(adapter);
        SimplePartAdapter header = HeaderParts.createHeader(spacing, Functions.asText());
        // The header part is filled once here with the single favourites title string and is not
        // touched by later list deliveries.
        header.execute(Collections.singletonList(this.getString(StringIds.favouritesHeader)));
        adapter.addPart(header);
        // One comparator is captured here and reused for the footer part, so both parts compare
        // their items the same way.
        DiffComparators itemsAreAlwaysDifferent;
        // Items pass edgeSpacing as both the first and the last margin argument, while the footer
        // passes spacing as its last one.
        SimplePartAdapter items = new SimplePartAdapter<>(provider,
                SimpleItemMargins.betweenVerticalItems(edgeSpacing, spacing, edgeSpacing),
                itemsAreAlwaysDifferent = DiffComparatorsKt.itemsAreAlwaysDifferent);
        adapter.addPart(items);
        SimplePartAdapter footer = new SimplePartAdapter<>(new SingleAdapterViewsProvider(FavouritesViews.getSaveLayout(), creator, true),
                SimpleItemMargins.betweenVerticalItems(edgeSpacing, spacing, spacing), itemsAreAlwaysDifferent);
        adapter.addPart(footer);
        // Before it reaches the item part, each list is mapped by listMapper. The footer part
        // receives the list unchanged.
        return ViewActions.all(ViewActions.mapFunction(items, Mappers.listMapper()), ViewActions.asAction(footer));
    }

    /**
     * Stores the selection before re-running the updater, so the reload's flag pass already sees
     * it. Swapping the two lines would apply the previous selection instead.
     */
    private void applySort(VoidAction productListUpdater, SortedLongList sortComparator) {
        this.sortComparator = sortComparator;
        productListUpdater.execute();
    }

    private void updateItemLabel(Product item) {
        SortedLongList orderHandler = this.sortComparator;
        // Until the favourites selection is known, the item keeps its own flag
        item.setFavourite(orderHandler != null ? orderHandler.contains(item.getId()) : item.isFavourite());
    }

    /**
     * Returns an action that takes a ProductList, pulls out its collection and calls
     * updateItemLabel on each product, changing the products in place.
     */
    private ValueAction<ProductList> createItemHandler() {
        return ActionCallbacks.mapped(ActionCallbacks.forEachIterable(item -> this.updateItemLabel(item)), CollectionFunctions.collectionData());
    }

    @Override
    protected void initViews(ScreenInitializer initializer, Bundle savedInstanceState) {
        // This tab, built with a null argument, is the value bound to the query action below.
        FilteringTab filteringTab = new FilteringTab(null);
        EventChannel channel = ProductsListDependencies.saveAllBus();
        ResultListener<? super ProductsListPage> filterObserver = buildFilterObserver(ActionAdapters.fromExecutable(buildItemsAdapter(channel, this.getServices().getOperationFactory())));
        // The query and its listener are built once. lazyAction runs them with filteringTab each
        // time it executes: at start-up, on refresh and after every selection event.
        VoidAction lazyAction = ActionCallbacks.fromValue(this.getQueryRunner().query(ProductItemMapper.createFactory(2147483547), ProductsListPage.class)
                .withListener(filterObserver).execute(), filteringTab);
        // Every event on the channel is accepted. Its payload becomes the new selection and
        // triggers a full reload.
        channel.registerListener(Predicates.anything(), (EventListener<SortedLongList>) selection -> this.applySort(lazyAction, selection));
        initializer.addAction(lazyAction);
        this.setRefreshAction(lazyAction);
    }
}
