/*
 * Wires up products list controllers and their helpers through static factory methods. The two
 * public builders, createProductsListController and createProductsListScreen, follow the same
 * path. Each reads ContextData from the cache context, creates an ApiService, takes the currency,
 * net-price and favourites settings, and builds a selected-item filter from a SelectionHolder.
 * Each then makes an item view provider and pairs it with the badge mapper for the list slot,
 * while the grid-layout mapper with no view binding goes to the grid slot. The remaining methods
 * build the selection holder, save-all bus, detail listener, order source and favourites
 * controller that the screens use.
 */
package app.products;

import app.api2.ClientFactory;
import app.comparators.Equalities;
import app.collect.Converter;
import app.filters.AdapterBinding;
import app.filters.CountBadgeProvider;
import app.filters.EnabledCheck;
import app.filters.ItemSource;
import app.filters.ItemSourcePair;
import app.image.ApiService;
import app.image.CacheProvider;
import app.image.UrlBinder;

import android.content.Context;

import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.events.LastEventSavingPropagatingBus;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.amount.VariantDescriptor;
import eu.pelravex.vas.availability.Capacitated;
import eu.pelravex.vas.cart.CartPresenter;
import eu.pelravex.vas.categories.CategoryClickListener;
import eu.pelravex.vas.common.SortedLongList;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.impl.CacheContext;
import eu.pelravex.vas.impl.favourites.FavouritesWiring;
import eu.pelravex.vas.impl.product.list.CartProductsListPresenter;
import eu.pelravex.vas.intent.WindowActionFactory;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.order2.OrderDocument;
import eu.pelravex.vas.order2.OrderProductContract;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.order2.QuantityExceedListener;
import eu.pelravex.vas.product.ProductDetailsAction;
import eu.pelravex.vas.product.ShowProductDetailsAction;
import eu.pelravex.vas.productlist.ItemViewProviderFactory;
import eu.pelravex.vas.productlist.ProductViewProviders;
import eu.pelravex.vas.productlist2.AbstractProductsListFragment;
import eu.pelravex.vas.products.CartProductItem;
import eu.pelravex.vas.products.ProductsListInfo;
import eu.pelravex.vas.purchase.ProductServices;
import eu.pelravex.vas.strings.ResourceStrings;
import eu.pelravex.vas.strings.StringsProvider;
import eu.pelravex.vas.util.ResourceUtils;

import eu.pelravex.vas.fragment.ActiveCheck;
import selection.HolderProviders;
import selection.SelectionHolder;

import filters.CancelListener;

import common.LabelValue;

import app.android.resource.DrawableIds;
import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;

import ui.adapter3.ItemMapper;
import ui.adapter3.NullItemMapper;
import ui.product.LongCallbackAdapter;
import ui.product.LongListener;
import ui.product.PriceSettings;
import ui.product.ValueConsumer;

import oblerio.AccountTransaction2;

import java.util.Currency;

public final class ProductsListDependencies {
    /**
     * An ActiveCheck that reports false on every call.
     */
    public static final ActiveCheck NEVER_ACTIVE = () -> false;

    /**
     * Uses the default item provider, which gets a ResourceStrings and the settings layout id but
     * no cart. The provider goes to createController together with the same ApiService, which
     * serves there as the UrlBinder.
     */
    public static ProductsListController createProductsListController(CacheContext ctx, LongListener longListener, CategoryClickListener categoryClickListener, AbstractProductsListFragment listInfo, SelectionHolder<Object, Long> selectedHolder, ValueConsumer<? super CartProductItem> valueConsumerPresenter, ProductConsumer<? super CartProductItem> listener, EventSource<SortedLongList> saveAllBus, CancelListener cancelListener, EnabledCheck enabledCheck, EventPropagator<? super LabelValue<ProductsListInfo, Long>> selectionBus) {
        ContextData data = ctx.getComponent().getContextData();
        ApiService apiService = resolveAccount(ctx);
        Currency currency = PriceSettings.getCurrency(data);
        boolean favouritesEnabled = isFavouritesEnabled(data);
        EventFilter<CartProductItem> selectedFilter = createSelectedFilter(selectedHolder);
        return createController(longListener, categoryClickListener, listInfo, saveAllBus, data, apiService,
                ProductViewProviders.createDefaultItemProvider(apiService,
                        PriceSettings.isNetPrice(data),
                        valueConsumerPresenter,
                        favouritesEnabled,
                        selectedFilter,
                        listener,
                        new ResourceStrings(ctx.getResources(), data),
                        data.getSettings().getLayoutId(),
                        ctx,
                        currency,
                        data.getTracker()), cancelListener, ctx, enabledCheck, selectionBus);
    }

    /**
     * The list slot receives defStrategy wrapped in AdapterBinding and paired with the count badge
     * mapper. The grid slot receives a pair whose view mapping is NullItemMapper, so defStrategy
     * never reaches it. HolderProviders.NONE is passed as the holder provider.
     */
    public static ProductsListController createController(LongListener longListener, CategoryClickListener categoryClickListener, AbstractProductsListFragment listInfo, EventSource<SortedLongList> saveAllBus, ContextData data, UrlBinder apiService, Converter<? super CartProductItem, ? extends ItemViewProvider<CartProductItem>> defStrategy, CancelListener cancelListener, Context ctx, EnabledCheck enabledCheck, EventPropagator<? super LabelValue<ProductsListInfo, Long>> selectionBus) {
        ItemSource<CartProductItem> listProvider = createGridProvider(data, apiService, defStrategy, ctx);
        ItemSource<CartProductItem> gridProvider = createEmptySource(apiService, ctx);
        return new ProductsListController(longListener, categoryClickListener, listProvider, gridProvider, saveAllBus, HolderProviders.NONE, listInfo, cancelListener, enabledCheck, selectionBus);
    }

    /**
     * Every call goes through ClientFactory.createApiService. Each public builder calls it once
     * and shares the result between the item provider and both slot mappers.
     */
    private static ApiService resolveAccount(CacheProvider ctx) {
        return ClientFactory.createApiService(ctx);
    }

    /**
     * Builds what both builders put in the list slot: an AdapterBinding over the given strategy
     * plus the CountBadgeProvider from createListSource.
     */
    private static ItemSource<CartProductItem> createGridProvider(ContextData data, UrlBinder apiService, Converter<? super CartProductItem, ? extends ItemViewProvider<CartProductItem>> defStrategy, Context ctx) {
        ItemMapper<Capacitated> source = createListSource(data, apiService, ctx);
        return new ItemSourcePair<>(new AdapterBinding<>(defStrategy), source);
    }

    private static ItemMapper<Capacitated> createItemSource(UrlBinder apiService, Context ctx) {
        // The cast to int drops any fraction of the dimension, so 87.6 becomes 87.
        int labelWidth = (int) ResourceUtils.getDimensionById(DrawableIds.labelWidth, ctx);
        return new ItemViewProviderFactory(LayoutIds2.gridItemLayout, labelWidth, apiService);
    }

    private static ItemMapper<Capacitated> createListSource(StringsProvider data, UrlBinder apiService, Context ctx) {
        // ContextData is passed here as a StringsProvider so that the favourites title can be
        // localized.
        return new CountBadgeProvider(apiService, true, getFavouritesTitle(data, ctx), ctx.getResources());
    }

    public static EventFilter<CartProductItem> createSelectedFilter(SelectionHolder<Object, Long> selectedHolder) {
        // The filter reads the holder each time it is tested, so items selected after it was
        // created pass too. An item passes only when its id is in the holder.
        return product -> isSelected(selectedHolder, product);
    }

    public static EventChannel<SortedLongList> saveAllBus() {
        return LastEventSavingPropagatingBus.saveAll();
    }

    private static ProductDetailsAction toKey(BaseAppComponentHelper helper, Long id) {
        // Each id becomes a new ShowProductDetailsAction that carries the helper's filters.
        return new ShowProductDetailsAction(helper.getFilters(), id);
    }

    public static ProductConsumer<OrderProductContract> createOrderSource(AccountTransaction2 transaction, WindowActionFactory windowActionFactory, ProductConsumer<? super OrderDocument> listener, ProductConsumer<? super OrderDocument> onSucess) {
        // Delegates to ProductServices.createFor, passing onSucess as the third argument and
        // listener as the fourth.
        return ProductServices.createFor(transaction, windowActionFactory, onSucess, listener);
    }

    /**
     * Unlike createProductsListController, this uses the picker item provider, which also receives
     * the cart presenter, the whole ContextData and a QuantityExceedListener. It returns a
     * CartProductsListPresenter, which takes the cart presenter but no holder provider.
     */
    public static CartProductsListPresenter createProductsListScreen(CacheContext ctx, LongListener longListener, CategoryClickListener categoryClickListener, AbstractProductsListFragment listInfo, CartPresenter cartPresenter, SelectionHolder<Object, Long> selectedHolder,
                                                                     ValueConsumer<? super CartProductItem> valueConsumerPresenter, EventSource<SortedLongList> saveAllBus, ProductConsumer<? super CartProductItem> listener, CancelListener cancelListener, EnabledCheck enabledCheck, EventPropagator<? super LabelValue<ProductsListInfo, Long>> selectionBus) {
        ContextData data = ctx.getComponent().getContextData();
        ApiService apiService = resolveAccount(ctx);
        Currency currency = PriceSettings.getCurrency(data);
        EventFilter<CartProductItem> selectedFilter = createSelectedFilter(selectedHolder);
        // The list slot gets the picker provider, and the grid slot again gets the mapper without
        // view binding, as in createController.
        ItemSource<CartProductItem> listProvider = createGridProvider(data, apiService,
                ProductViewProviders.createItemProviderWithPicker(apiService,
                        PriceSettings.isNetPrice(data),
                        valueConsumerPresenter,
                        isFavouritesEnabled(data),
                        selectedFilter,
                        listener,
                        data,
                        new QuantityExceedListener(new ResourceStrings(ctx.getResources(), data), ctx),
                        cartPresenter,
                        ctx,
                        data.getSettings().getLayoutId(),
                        currency,
                        data.getTracker()),
                ctx);
        ItemSource<CartProductItem> gridProvider = createEmptySource(apiService, ctx);
        return new CartProductsListPresenter(longListener, categoryClickListener, listProvider, gridProvider, saveAllBus, listInfo, cartPresenter, cancelListener, enabledCheck, selectionBus);
    }

    public static SelectionHolder<Object, Long> createSelectedHolder(StateRegistry registry) {
        // Every holder made here uses the same tag string with the given registry, maps items with
        // the id mapper and compares Long ids with Equalities' default equality.
        return new SelectionHolder<Object, Long>("ProductsListDependenciesFactory.SELECTED_HOLDER_TAG", registry, Mappers.idMapper(),
                Equalities.<Long>defaultEquality());
    }

    public static String getFavouritesTitle(StringsProvider data, Context ctx) {
        return ResourceUtils.getLocalizedString(MessageIds.favouritesTitle, data, ctx.getResources());
    }

    public static ValueConsumer<? super VariantDescriptor> createFavouritesFilter(AccountTransaction2 transaction2, ProductConsumer<? super OrderProductContract> productConsumer, EventPropagator<? super SortedLongList> saveAllBus) {
        // The same transaction fills both of the first two arguments, and its lifecycle observable
        // goes last.
        return FavouritesWiring.createFavouritesController(transaction2, transaction2, saveAllBus, productConsumer, transaction2.getLifecycleObservable());
    }

    public static LongListener createRates(BaseAppComponentHelper component) {
        // Each long id received is turned by toKey into a ShowProductDetailsAction for that id.
        // The action is then resolved through the operation store's mapped callbacks.
        return new LongCallbackAdapter(
                ActionCallbacks.mapped(component.getDynamicActions().getOperationStore(),
                        id -> toKey(component, id)));
    }

    public static boolean isFavouritesEnabled(ContextData contextData) {
        // Favourites count as enabled exactly when FavouritesWiring.isSelectable accepts the
        // settings.
        return FavouritesWiring.isSelectable(contextData.getSettings());
    }

    private static boolean isSelected(SelectionHolder holder, CartProductItem product) {
        // Looks up the item's id rather than the item itself, so a match depends on the holder
        // storing ids.
        return holder.contains(product.getId());
    }

    private static ItemSource<CartProductItem> createEmptySource(UrlBinder apiService, Context ctx) {
        // Pairs NullItemMapper with the grid-layout ItemViewProviderFactory; both builders put
        // this in the grid slot.
        ItemMapper<Capacitated> source = createItemSource(apiService, ctx);
        return new ItemSourcePair<>(NullItemMapper.<Capacitated>create(), source);
    }
}
