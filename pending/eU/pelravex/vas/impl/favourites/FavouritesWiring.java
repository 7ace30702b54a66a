/*
 * Static wiring for the favourites feature. It combines query factories, service operations and
 * shop settings into callbacks, request actions, dialog presenters and the product controller.
 * Shop settings go through createPagination into a ProductCondition, which isEditable,
 * isSelectable and the checkbox visibility build on. Most request builders are returned as
 * deferred factories (lambdas over a listener), so a new request action is made each time a
 * subscriber is attached. createFavouritesController links a favourites list request, which runs
 * on lifecycle START, to a completion callback that also runs after each handled single result.
 */
package eu.pelravex.vas.impl.favourites;

import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.collect.Factory;
import app.collect.IdentityConverter;
import app.events.filter.Predicates;
import app.favourites.CheckBoxFiller;
import app.favourites.CompletionCallback;
import app.favourites.ErrorResultHandler;
import app.favourites.FavouriteCollections;
import favourites.FavouriteControllers;
import app.favourites.FavouriteDialogFactory;
import app.favourites.FavouriteFlags;
import app.favourites.FavouriteHandler;
import app.favourites.ParamsEventForwarder;
import app.favourites.ProductCondition;
import app.favourites.ProductFavouritesFactory;
import app.favourites.ProductResultHandler;
import app.favourites.ValueCallback2;
import app.favourites.ValueConsumer;

import android.os.Parcelable;
import android.view.View;
import android.widget.CheckBox;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;
import com.dorrebex.android.toolkit.lifecycle.LifecycleNotifier;
import com.dorrebex.android.toolkit.lifecycle.LifecycleUtilsKt;

import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.LifecycleObserver;
import eu.pelravex.vas.action2.FilteredExecutor;
import eu.pelravex.vas.amount.FlaggedNamedItem;
import eu.pelravex.vas.amount.ParamEntity;
import eu.pelravex.vas.amount.VariantDescriptor;
import eu.pelravex.vas.amount.VariantItem;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.context.ContextParamMode;
import eu.pelravex.vas.context.ShopSettings;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.favourites.FavouriteProductRequest;
import eu.pelravex.vas.favourites.FavouriteProductsResponse;
import eu.pelravex.vas.favourites.FavouritesFactories;
import eu.pelravex.vas.favourites.FavouritesRemoveRequest;
import eu.pelravex.vas.favourites.GenericProductModel;
import eu.pelravex.vas.favourites.ListResult;
import eu.pelravex.vas.favourites.ProductRequest;
import eu.pelravex.vas.favourites.SimplifiedFavouritesRequest;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.common.SortedLongList;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.PropagatingListener;
import eu.pelravex.vas.query.QueryFactory2;
import eu.pelravex.vas.query.QueryOperations;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.strings.ResourceStrings;
import eu.pelravex.vas.util.NumberUtils;
import eu.pelravex.vas.util.ObjectUtils;
import operation.binding.Operation;
import operation.binding.OperationProvider;
import operation.binding.ParamExecutable;
import app.favourites.ResultListener;
import product.ProductValueConsumer;
import ui.product.Selectable;
import activities.VasActivityHost;
import wrappers.FragmentUnwrapper;

public final class FavouritesWiring {

    /**
     * View id looked up by bindCheckBox inside the given root view.
     */
    private static final int checkBoxId = WidgetIds.favouriteCheckBox;

    /**
     * The isFavourite operation becomes an entity provider, and the converter turns each incoming
     * product into the parcelable entity that the handler and provider work on.
     */
    static <Product, ParcelableProduct extends Parcelable & ParamEntity> ValueCallback2<Product> createSource(QueryFactory2 queryFactory,
                                                                                                              FavouriteHandler<? super ParcelableProduct, ? super FavouriteItems> handler,
                                                                                                              Operation<ServiceOperation, FavouriteProductRequest> isFavourite,
                                                                                                              Converter<? super Product, ? extends ParcelableProduct> converter) {

        return ProductFavouritesFactory.createValueCallback(handler, FavouritesWiring.<ParcelableProduct>createEntityProvider(isFavourite, queryFactory), converter);
    }

    public static CheckBoxFiller bindCheckBox(View context, ContextData contextData) {
        // Visibility needs the first allowed-item-type flag and an editable ProductCondition; see
        // isCheckBoxChecked.
        boolean checkboxVisible = isCheckBoxChecked(contextData);
        // Searches only below the given view; the found view must be a CheckBox or the cast
        // throws.
        CheckBox checkBox = (CheckBox) context.findViewById(checkBoxId);
        return new CheckBoxFiller(checkBox, checkboxVisible, new ResourceStrings(context.getContext(), contextData));
    }

    static ValueConsumer<FavouriteItems.ItemReference> createDataSource(Operation<? super FavouritesRemoveRequest, SingleResultResponse> removeItem, ResultListener<? super SingleResultResponse> errorResultListener, QueryFactory2 queryFactory) {
        // Chain from the inside out: the remove operation becomes a favourite-ids request, that is
        // wrapped as an id consumer, and this is adapted to accept ItemReference values.
        return FavouriteCollections.adaptCollection(FavouriteCollections.createIdsConsumer(FavouritesFactories.createFavouriteIds(removeItem, queryFactory, errorResultListener)));
    }

    /**
     * Builds a new ProductCondition on each call and caches nothing. Primary is hasFlag(addition
     * mode, 1) and secondary is hasFlag(update mode, 1); the parameter mode is passed through
     * unchanged.
     */
    static ProductCondition createPagination(ShopSettings shopSettings) {
        int primaryFlag = shopSettings.getFavouriteProductAdditionMode();
        int secondaryFlag = shopSettings.getFavouriteProductUpdateMode();
        ContextParamMode paramFlag = shopSettings.getFavouriteProductParamMode();
        // Example: with an addition mode for which hasFlag(…, 1) holds and an update mode for
        // which it does not, the condition is (true, false, paramFlag).
        return new ProductCondition<>(NumberUtils.hasFlag(primaryFlag, 1), NumberUtils.hasFlag(secondaryFlag, 1), paramFlag);
    }

    public static ValueAction<? super ProductRequest> createRequestManager(ProductResultHandler<ParamEntity> paramObserver,
                                                                           DialogsRequestsManager requestManager,
                                                                           ContextData contextData,
                                                                           RequestContext requestContext) {

        ResultSubscriberFactory<ProductRequest, FavouriteProductsResponse> productsProvider = createPagingSource(paramObserver, requestContext);
        // Strings are resolved against the VasContext singleton, not against an activity context.
        ResourceStrings resourceStrings = new ResourceStrings(VasContext.getInstance(), contextData);

        // The paging source built above feeds products to the presenter, and paramObserver
        // receives the chosen parameters.
        return FavouriteDialogFactory.createLinkedPresenter(
                requestManager, paramObserver, productsProvider, VasContext.getInstance(), resourceStrings, createPagination(contextData.getSettings()));
    }

    private static <Product extends FlaggedNamedItem & Selectable> Factory<ProductRequest, Product> createItemMapper() {
        // Each flagged item becomes a ProductRequest through createItemModel.
        return FavouritesWiring::createItemModel;
    }

    /**
     * Returns the action so the caller can run the same list request again; see the completion
     * callback in createFavouritesController.
     */
    private static ValueAction<Void> createLifecycleRequest(EventPropagator<? super SortedLongList> requestsManager,
                                                            EventSource<LifecycleEvent> lifecycleEventSource,
                                                            QueryFactory2 queryFactory,
                                                            OperationProvider<ServiceOperation, ItemCollectionHolder> operationProvider,
                                                            boolean isSelectable) {
        // List results are forwarded to requestsManager as they arrive.
        PropagatingListener<SimplifiedFavouritesRequest> resultListener = new PropagatingListener<>(requestsManager);
        // The Void input is mapped to a new, empty SimplifiedFavouritesRequest, so every run sends
        // the same request.
        ParamExecutable<Void, SimplifiedFavouritesRequest> executable = queryFactory.executeMain(operationProvider.provide(ListResult.class), resultListener, FavouritesWiring::createEmptyResult);
        // The predicate is fixed when the wiring is built, so isSelectable is evaluated once and
        // not rechecked on each run.
        ValueAction<Void> action = new FilteredExecutor<>(
                Predicates.constantPredicate(isSelectable),
                executable);
        LifecycleObserver lifecycleObserver = new LifecycleObserver() {
            @Override
            protected void onStart() {
                // Void action, so null is the only input passed.
                action.execute(null);
            }
        };
        // Registered only for START, so the list is requested every time the host becomes visible
        // again.
        lifecycleEventSource.registerListener(LifecycleUtilsKt.START, lifecycleObserver);
        return action;
    }

    private static ValueAction createRequestWithMapper(QueryFactory2 queryFactory, Operation operation, ResultListener resultSubscribers) {
        // Silent execution; each raw result goes through wrapParcelable before it reaches the
        // subscribers.
        return queryFactory.executeSilently(operation, resultSubscribers, FavouritesWiring::wrapParcelable);
    }

    private static ValueAction createRequest(Operation operation, QueryFactory2 queryFactory, ResultListener resultSubscribers) {
        return FavouritesFactories.createFavouriteIds(operation, queryFactory, resultSubscribers);
    }

    private static ValueAction createPagedRequest(RequestContext requestContext, ProductResultHandler paramObserver, ResultListener resultSubscribers) {
        // Results of the paged query are typed as FavouriteProductsResponse, and parameter events
        // are passed to paramObserver through a ParamsEventForwarder.
        return FavouritesFactories.createFavouriteProducts(requestContext.getQueryFactory(), QueryOperations.forQueryClass(requestContext, new ParamsEventForwarder<>(paramObserver), FavouriteProductsResponse.class), resultSubscribers);
    }

    public static ProductValueConsumer<VariantDescriptor> createFavouritesController(VasActivityHost host,
                                                       LifecycleNotifier lifecycleNotifier,
                                                       EventPropagator<? super SortedLongList> paramsPasser,
                                                       ProductConsumer<? super FavouriteItems.FavouriteProduct> productConsumer,
                                                       OperationProvider<ServiceOperation, ItemCollectionHolder> operationProvider) {

        QueryFactory2 queryFactory2 = host.getQueryFactory();
        // Built first because the result listener, the single-result adapter and the controller
        // below all share this callback.
        CompletionCallback completionCallback = FavouriteControllers.createFavouriteRequest(createLifecycleRequest(paramsPasser, lifecycleNotifier.getLifecycleBus(), queryFactory2, operationProvider, isSelectable(host.getContextData().getSettings())));

        // Handles results for the controller and then fires the completion callback.
        ErrorResultHandler<Parcelable> resultListener = new ErrorResultHandler<Parcelable>(new ResourceStrings(host.getContext(), host.getContextData()), host.getContext()) {
            @Override
            public void onResult(Parcelable parcelable) {
                // The base handling runs first and completion runs after it, so the list refresh
                // follows the result being processed.
                super.onResult(parcelable);
                completionCallback.onComplete();
            }
        };

        // Paged products report to the same resultListener, so paged results also trigger
        // completion.
        ResultSubscriberFactory<ProductRequest, FavouriteProductsResponse> productSubscriber2Provider = createPagingSource(resultListener, host);
        Converter<VariantDescriptor, VariantItem> productMapper = VariantItem::new;
        // Single-result responses go through an adapter that is given the same completion
        // callback.
        Operation operation = QueryOperations.forQueryClass(host, FavouriteCollections.createAdapter(host.getContextData(), completionCallback, host.getContext()), SingleResultResponse.class);
        // Each listener gets its own favourite-ids request built on the shared operation.
        ResultSubscriberFactory idManager = listener -> FavouritesWiring.createRequest(operation, queryFactory2, listener);
        // Favourite-state checks for single products go through the FavouriteProductRequest
        // service.
        ResultSubscriberFactory entitySubscriberProvider = createEntityProvider(QueryOperations.forService(host, FavouriteProductRequest.class), queryFactory2);
        ResourceStrings resourceStrings = new ResourceStrings(host.getContext(),host.getContextData());

        // Both converter slots are identity converters, and the ProductCondition is rebuilt from
        // the current settings.
        return FavouriteControllers.createFavouriteProductProvider(host, productConsumer, productMapper, productSubscriber2Provider,
                FavouritesWiring.createItemMapper(), IdentityConverter.getInstance(),
                idManager,
                new ProductFavouritesDialogCreator<>(), entitySubscriberProvider, IdentityConverter.getInstance(), resultListener, completionCallback,
                createPagination(host.getContextData().getSettings()), resourceStrings);
    }

    private static <P extends ParamEntity & Parcelable> ResultSubscriberFactory<P, FavouriteProductRequest<P>> createEntityProvider(Operation<ServiceOperation, FavouriteProductRequest> isFavourite, QueryFactory2 queryFactory) {
        // The operation is unwrapped once, when the provider is made, and then used raw by every
        // request it creates.
        Operation isFavouriteType = (Operation) FragmentUnwrapper.unwrap(isFavourite);
        // Nothing runs until a subscriber is supplied; each call creates a new silent request.
        return (subscriber) -> createRequestWithMapper(queryFactory, isFavouriteType, subscriber);
    }

    private static ResultSubscriberFactory<ProductRequest, FavouriteProductsResponse> createPagingSource(ProductResultHandler<? super ProductRequest> paramObserver, RequestContext factory) {
        // Deferred in the same way: each set of subscribers gets a new paged request.
        return (subscribers) -> createPagedRequest(factory, paramObserver, subscribers);
    }

    private static ProductRequest createItemModel(FlaggedNamedItem product) {
        // Items mapped here are always built with the false flag.
        return new ProductRequest(product, false);
    }

    private static GenericProductModel wrapParcelable(Object result) {
        // Only Parcelable results are accepted; any other result type throws ClassCastException.
        return new GenericProductModel<>((Parcelable) result);
    }

    /**
     * Editable needs the primary flag of the condition and requires hasFlag(addition mode, 6) to
     * be false.
     */
    static boolean isEditable(ProductCondition pagination, ShopSettings shopSettings) {
        return ObjectUtils.isTrue(pagination.getPrimaryFlag()) && !NumberUtils.hasFlag(shopSettings.getFavouriteProductAdditionMode(), 6);
    }

    private static SimplifiedFavouritesRequest createEmptyResult(Void u) {
        // Ignores its Void input; see createLifecycleRequest.
        return new SimplifiedFavouritesRequest();
    }

    /**
     * Used by bindCheckBox to decide visibility: true only when the first allowed-item-type flag
     * is set and isEditable holds.
     */
    private static boolean isCheckBoxChecked(ContextData contextData) {
        ShopSettings shopSettings = contextData.getSettings();
        FavouriteFlags flags = new FavouriteFlags(shopSettings.getAllowedFavouriteItemTypes());
        ProductCondition pagination = createPagination(shopSettings);
        return flags.getFirstFlag() && FavouritesWiring.isEditable(pagination, shopSettings);
    }

    /**
     * Broader than isCheckBoxChecked: it needs the first type flag and either the primary flag or
     * the condition's single-parametrized-only value, and it does not apply the flag-6 test from
     * isEditable.
     */
    public static boolean isSelectable(ShopSettings shopSettings) {
        ProductCondition pagination = createPagination(shopSettings);
        return ObjectUtils.isTrue(new FavouriteFlags(shopSettings.getAllowedFavouriteItemTypes()).getFirstFlag())
                && (ObjectUtils.isTrue(pagination.getPrimaryFlag()) || ObjectUtils.isTrue(pagination.isSingleParametrizedOnly()));
    }
}
