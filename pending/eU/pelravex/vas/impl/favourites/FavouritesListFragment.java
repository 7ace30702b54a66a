/*
 * Shows the user's favourite products as a swipeable list and keeps it current. onStart,
 * onLoadMore, onComplete and refreshListener's add or remove notices all run reloadTask, which
 * sends a new FavouritesServiceRequest. onResult stores the returned products in favourites, and
 * bindItems maps that list through itemMapper. createListBinder builds the shared store and
 * loader, and initialize builds the sinks, tasks and dataSource. setupDataSource hands those three
 * fields to the presenter factory, so it needs them assigned first.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import adapter2.ItemListAdapter;
import app.collect.Converter;
import app.comparators.Equalities;
import datasource.DataSource;
import intents.IntentHandlerFactory;
import app.toolkit.items.ViewItem;
import loading.ListBinder;
import loading.ListBinderFactory;
import loading.Loader;
import app.store.Store;
import ui.adapter3.ItemListMapper;
import ui.adapter3.ItemMapper;
import app.favourites.ResultListener;
import provider.ItemProvider;
import provider.Remover;
import resources.ViewIds;
import app.swipe.AcceptAllPredicate;
import app.swipe.Predicate;
import app.swipe.SwipeListFactory;
import app.favourites.CommandResultHandler;
import app.favourites.CompletionCallback;
import app.favourites.DelegatingReceiver;
import app.favourites.ErrorResultHandler;
import app.favourites.FavouriteCollections;
import app.favourites.FavouritePresenters;
import app.favourites.MenuItemBinder;
import app.favourites.ProductCondition;
import app.favourites.StrategyFactory;
import app.favourites.ValueConsumer;
import wrappers.FragmentUnwrapper;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.amount.Acceptor;
import eu.pelravex.vas.amount.QuantityItem;
import eu.pelravex.vas.context.LocatedContextSupplier;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.common.TimestampExtractor;
import eu.pelravex.vas.favourites.FavouriteChange;
import eu.pelravex.vas.favourites.FavouritesFactories;
import eu.pelravex.vas.favourites.FavouritesResult;
import eu.pelravex.vas.favourites.FavouritesServiceRequest;
import eu.pelravex.vas.favourites.ProductRequest;
import eu.pelravex.vas.functional.LongKeyEquality;
import eu.pelravex.vas.impl.ProvidedListFragment;
import eu.pelravex.vas.impl.favourites.FavouriteItems.FavouriteProduct;
import eu.pelravex.vas.impl.favourites.FavouriteItems.ItemReference;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.order2.OrderProductContract;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.purchase.ProductServices;
import eu.pelravex.vas.amount2.ParcelableQuantityConfig;
import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantityState;
import eu.pelravex.vas.query.ServiceOperation;

import java.util.Collection;
import java.util.List;

public class FavouritesListFragment extends ProvidedListFragment<FavouriteProduct> implements
        ResultListener<FavouritesResult>, Loader.Listener<FavouriteProduct>, Remover.RemoveCallback<FavouriteProduct>, CompletionCallback {

    /**
     * Treats two favourites as the same item when their timestamps match; createItemProvider
     * passes this to the swipe list so rows are matched by timestamp.
     */
    private static final EqualityChecker<FavouriteProduct> ITEM_ID_EXTRACTOR = new LongKeyEquality<FavouriteProduct>() {
        @Override
        protected long keyOf(FavouriteProduct object) {
            return object.getTimestamp();
        }
    };
    private Loader<FavouriteProduct> loader;
    private Store<FavouriteProduct, Long> favouriteStore;
    private ItemMapper<FavouriteProduct> listPresenter;
    private ItemListMapper<FavouriteProduct> itemMapper;
    /**
     * Products from the most recent onResult; bindItems maps exactly this list.
     */
    private List<FavouriteProduct> favourites;
    /**
     * Built in initialize; each execution sends a fresh favourites request whose result arrives in
     * onResult.
     */
    private ValueAction<Void> reloadTask;
    /**
     * Receives item reference collections from loadItems, and is wrapped by actionSink for the
     * single items passed to accept and the row binder.
     */
    private ValueConsumer<Collection<? extends ItemReference>> favouriteSink;
    private ValueConsumer<ItemReference> actionSink;
    private ValueAction<ProductRequest> refreshTask;
    private ProductConsumer<OrderProductContract> clickHandler;
    private DataSource<FavouriteProduct> dataSource;
    /**
     * Reloads only when a favourite was added or removed; any other kind of change leaves the list
     * as it is.
     */
    private final ResultListener<FavouriteChange> refreshListener = new ResultListener<FavouriteChange>() {
        @Override
        public void onResult(FavouriteChange result) {
            if (result.isAdded() || result.isRemoved()) {
                reload();
            }
        }
    };

    private void reload() {
        // Passing null is enough because createReloadTask ignores its input.
        reloadTask.execute(null);
    }

    // Reuses the config when it is already parcelable, otherwise wraps it.
    private ParcelableQuantityConfig wrapSource(QuantityHolder quantityHolder) {
        QuantityConfig config = quantityHolder.getConfig();
        return config instanceof ParcelableQuantityConfig ? (ParcelableQuantityConfig) config : new QuantityState(config);
    }

    /**
     * Ignores the input and returns a new request each time, so no request object is shared
     * between reloads.
     */
    private static ServiceOperation createReloadTask(Void input) {
        return new FavouritesServiceRequest();
    }

    @Override
    public String getKey() {
        return FragmentScreen.FAVOURITES.getKey();
    }

    @Override
    public void onResult(FavouritesResult result) {
        // Casts the payload to FavouritesResponse; a payload of any other type throws
        // ClassCastException here.
        favourites = ((FavouritesResponse) result.getResult()).getProducts();
        reloadItems();
    }

    @Override
    public void accept(FavouriteProduct item) {
        // isAdded() is false once the fragment is detached, so actions that arrive late are
        // dropped.
        if (isAdded()) {
            actionSink.accept(item);
        }
    }

    @Override
    protected void setupDataSource(Bundle savedInstanceState) {
        super.setupDataSource(savedInstanceState);
        // Keeps an existing presenter; by the factory's parameter order, dataSource acts as click
        // listener, loader as loading source and favouriteStore as event filter.
        if (listPresenter == null) {
            listPresenter = getService(FavouritesPresenterFactory.class).createPresenter(dataSource, loader, favouriteStore);
        }
        // The mapper is rebuilt on every setup but wraps the same presenter.
        itemMapper = new ItemListMapper<>(listPresenter);
        inject(FavouritesPresenterFactory.class);
    }

    @Override
    public void loadItems(List<FavouriteProduct> input) {
        // Forwards the loader's list to favouriteSink instead of showing it directly.
        favouriteSink.accept(input);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        CommandResultHandler commandResultHandler = FavouriteCollections.createAdapter(getComponent(), this, getContext());
        // Wraps the favourite-ids operation, whose outcomes go through commandResultHandler, into
        // a sink for reference collections.
        favouriteSink = FavouriteCollections.createIdsConsumer(FavouritesFactories.createFavouriteIds(getContentOperationFactoryRef().get(SingleResultResponse.class), onPreCreate(), commandResultHandler));
        // Results of this task are delivered to onResult as FavouritesResult.
        reloadTask = createFetchStream(this, FavouritesListFragment::createReloadTask, FavouritesResult.class);
        ProductCondition condition = FavouritesWiring.createPagination(getComponent().getRepository());
        // Change results go to refreshListener, which reloads on add or remove.
        refreshTask = FavouritesFactories.createFavouriteProducts(onPreCreate(), getContentOperationFactoryRef().get(FavouriteChange.class), refreshListener);
        IntentHandlerFactory handlerFactory = FavouritePresenters.createIntentHandler(new ErrorResultHandler<>(getMessagePresenter(), getContext()));
        // Turns an order contract into a QuantityItem with a null second argument and the
        // parcelable form of its quantity config from wrapSource.
        Converter<OrderProductContract, QuantityItem> converter = new Converter<OrderProductContract, QuantityItem>() {

            @Override
            public QuantityItem convert(OrderProductContract toConvert) {
                return new QuantityItem(toConvert, null, wrapSource(toConvert));
            }
        };
        Acceptor currentPresenter = FavouritePresenters.createFavouritePresenter(getItemSource(), handlerFactory, StrategyFactory.class.getName(), converter,
                new LocatedContextSupplier(getLocationHolder().getLocation()));
        DelegatingReceiver<FavouriteProduct> delegate = new DelegatingReceiver<>(currentPresenter);
        // actionSink wraps favouriteSink, so favouriteSink must already exist at this point.
        actionSink = FavouriteCollections.adaptCollection(favouriteSink);
        // Row menu actions go to actionSink and other selections to the presenter delegate; the
        // flag comes from the repository's pagination condition.
        MenuItemBinder<FavouriteProduct> itemBinder = new MenuItemBinder<>(condition.isSingleParametrizedOnly(), actionSink, delegate);
        // dataSource has to be set here, before setupDataSource passes it to the presenter
        // factory.
        dataSource = new DataSource<>(itemBinder);
        clickHandler = ProductServices.createDefaultProvider(getSession(), getLocationHolder());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item at the clicked position must be an OrderProductContract or the cast
        // throws.
        clickHandler.accept((OrderProductContract) parent.getItemAtPosition(position));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refetches the list each time the fragment starts.
        reload();
    }

    @Override
    public void onLoadMore() {
        // Loading more refetches the whole favourites list, since the request takes no page
        // argument.
        reload();
    }

    @Override
    protected ListBinder createListBinder() {
        // The store picks item keys with TimestampExtractor, and both the loader and the list
        // binder share it.
        favouriteStore = new Store<>("FavouritesListFragment.", getLocationHolder(), TimestampExtractor.instance, Equalities.defaultEquality());
        loader = new Loader<>(this, getLocationSource(), favouriteStore, ViewIds.LIST, getContext(), getMessagePresenter());
        return ListBinderFactory.create(getBinderConfig(), favouriteStore, loader, this);
    }

    @Override
    protected void bindItems(List<ViewItem<? extends FavouriteProduct>> items) {
        // Appends rows for the last received favourites to the list supplied by the base class.
        items.addAll(itemMapper.mapAll(favourites));
    }

    @Override
    protected ItemProvider<FavouriteProduct> createItemProvider() {
        // Assumes the unwrapped adapter is an ItemListAdapter; this fragment is passed as the
        // callback and ITEM_ID_EXTRACTOR matches items.
        return SwipeListFactory.createForSource((ItemListAdapter) FragmentUnwrapper.unwrap(getAdapter()), loader, this, ITEM_ID_EXTRACTOR);
    }

    @Override
    public void onComplete() {
        // Refetches the list once a command completes.
        reload();
    }

    @Override
    protected Predicate<FavouriteProduct> createItemRenderer() {
        // Every favourite passes, so no item is hidden.
        return new AcceptAllPredicate<>();
    }
}
