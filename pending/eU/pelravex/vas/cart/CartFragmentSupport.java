/*
 * Supplies static helpers that assemble the cart screen's request plumbing around a CartPresenter.
 * bindCart builds a request pipeline on the screen's event registry. It wraps that pipeline in an
 * observer that turns CartUpdateData into CartUpdateRequest calls and feeds it to a CartOperation,
 * which is backed by a delayed scheduler and a retained entries-keeper fragment. It then builds
 * two loaders, for the cart summary and for the simplified cart, and hands everything to the
 * presenter. showCart separately inflates the action-bar cart button and subscribes its currency
 * summary to the presenter's summary observable.
 */
package eu.pelravex.vas.cart;

import android.view.View;

import app.cart2.CartAction;
import app.cart2.CartCycleListener;
import app.cart2.CartOperation;
import app.cart2.DelayedCartOperationScheduler;
import app.cart2.EntryListsProvider;
import app.cart2.OperationScheduler;
import app.cart2.ResultCallback;
import app.collect.Factory;
import app.fragment.FragmentHelper;
import app.lifecycle5.Lifecycle2;
import app.operations.QueryFilters;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.CompositeEventFilter;
import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.amount.Item;
import eu.pelravex.vas.entries.EntriesKeeperFragment;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.impl.HostActivity;
import eu.pelravex.vas.impl.ScreenContext;
import eu.pelravex.vas.navigation.WindowDescriptorImpl;
import eu.pelravex.vas.navigation.Windows.ActivityScreen;
import eu.pelravex.vas.purchase.ProductPurchase;
import eu.pelravex.vas.query.ActionEvent;
import eu.pelravex.vas.query.EventRegistry;
import eu.pelravex.vas.query.HandlerCache;
import eu.pelravex.vas.query.OperationEvents;
import eu.pelravex.vas.query.QueryFactory;
import eu.pelravex.vas.query.RegisterCycleFilter;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ScopedEventFactory;
import eu.pelravex.vas.query.ServiceOperation;

import operation.binding.Loader;
import operation.binding.Operation;
import operation.binding.ParamMappingLoader;

import ui.product.OrderLineUtils;
import ui.summary.SummaryObserver;
import ui.summary.SummaryViewFactory;

public final class CartFragmentSupport {
    /**
     * Built once when the class loads and shared by every pipeline that createRequestPipeline
     * makes; it combines the cycle filter with clear-cart request events and failure events.
     */
    private static final EventFilter<ActionEvent<?, ?, ?>> actionRegistry = createActionRegistry();

    /**
     * Registers one composite handler source for derived operation events, typed action results
     * and cycle events of the request context. It then wraps the shared filter, a
     * CartCycleListener bound to the given action and lifecycle, and a handler cache over those
     * handlers into a factory whose operation produces CartResponse.
     */
    private static Operation<ServiceOperation, CartResponse> createRequestPipeline(CartAction action, Lifecycle2 lifecycle,
            RequestContext requestContext) {
        EventRegistry requestEvents = requestContext.getEvents();
        CompositeEventSource handlers = new CompositeEventSource<>();
        // The same handlers instance is registered for all three event kinds, so the HandlerCache
        // built below sees operation, result and cycle events alike.
        requestEvents.registerForDerived(ActionEvent.ofOperation(), handlers);
        requestEvents.registerForTyped(ActionEvent.ofActionResult(), handlers);

        requestEvents.registerForCycle(ActionEvent.ofCycle(), handlers);
        ScopedEventFactory queryFactory = new ScopedEventFactory<>(
            actionRegistry, new CartCycleListener(action, lifecycle), new HandlerCache<>(handlers, requestContext.getListeners()));

        return queryFactory.ofClass(CartResponse.class);
    }

    public static View createView(HostActivity activity) {
        // The callback is tied to the current window with the CART screen descriptor, so tapping
        // the inflated button acts on the cart window.
        VoidAction cartCallback = ActionCallbacks.fromValue(activity.getDataSource(), WindowDescriptorImpl.forCurrentContext(ActivityScreen.CART));

        return createViewWithActionBar(activity, cartCallback);
    }

    public static View createViewWithActionBar(HostActivity activity, VoidAction cartCallback) {
        return SummaryViewFactory.inflateDrawerButton(activity.getSupportActionBar(), cartCallback);
    }

    public static ValueAction<? super CartUpdateData> createObserver(ResultCallback<? super CartResponse> action, Operation<? super CartUpdateRequest, CartResponse> requestOperation, RequestContext requestContext) {
        // CartUpdateRequest::new is the mapping from each CartUpdateData to a request; results
        // come back through action::accept, which for CartPresenter is accept(CartResponse).
        return requestContext.getQueryFactory().bind(requestOperation,action::accept, CartUpdateRequest::new);
    }

    public static ValueAction<? super CartUpdateData> createObserverWithPipeline(ResultCallback<? super CartResponse> action, CartAction presenter, Lifecycle2 lifecycle, RequestContext requestContext) {
        return createObserver(action, createRequestPipeline(presenter, lifecycle, requestContext), requestContext);
    }

    private static EventFilter<ActionEvent<?, ?, ?>> createActionRegistry() {
        CompositeEventFilter registry = CompositeEventFilter.all();

        registry.add(RegisterCycleFilter.INSTANCE);
        // Only CLEAR_CART request events are added here; other action types are not admitted
        // through this filter.
        registry.add(OperationEvents.requestEvents(ActionType.CLEAR_CART));
        registry.add(OperationEvents.failureEvents());

        return registry;
    }

    private static ProductPurchase toCartItem(final Item item) {
        return CartItemConverter.INSTANCE.createAddedEntry(item, item.getQuantity());
    }

    private static EntriesKeeperFragment createEntriesKeeper(Void state) {
        return new EntriesKeeperFragment<>();
    }

    public static CartOperation<CartUpdateData, ProductPurchase, CartUpdateData.CartEntryData> createCartUpdater(ValueAction<? super CartUpdateData> action, OperationScheduler scheduler, EntryListsProvider<ProductPurchase, CartUpdateData.CartEntryData> entriesKeeper) {
        return new CartOperation<>(entriesKeeper, scheduler, action,CartItemConverter.INSTANCE);
    }

    public static void showCart(HostActivity activity, CartPresenter cartPresenter) {
        View container = createView(activity);

        // The currency is read from the activity settings on each call; the returned observer is
        // then added as a listener, so later summary values from the presenter update this view.
        SummaryObserver instance = SummaryViewFactory.bindCurrencySummary(container, OrderLineUtils.getCurrency(activity.getSettings()), activity.getActivityScreen());
        cartPresenter.getSummaryObservable().addListener(instance);
    }

    @SuppressWarnings("unchecked")
    public static void bindCart(CartPresenter cartPresenter, HostActivity activity) {
        ScreenContext screenId = activity.getActivityScreen();
        // The presenter serves as both result callback and cycle action; its summary observable is
        // passed as the lifecycle and the screen context as the request context.
        ValueAction<? super CartUpdateData> cartUpdater = createObserver(cartPresenter, createRequestPipeline(cartPresenter, cartPresenter.getSummaryObservable(), screenId), screenId);
        // Updates go out through a DelayedCartOperationScheduler on the activity's fragment
        // manager; entries are kept in a fragment fetched by a fixed tag, with createEntriesKeeper
        // supplying a new one.
        CartOperation<CartUpdateData, ProductPurchase, CartUpdateData.CartEntryData> entryHandler = createCartUpdater(cartUpdater,
            new DelayedCartOperationScheduler(activity.getSupportFragmentManager(), screenId, screenId),
            (EntriesKeeperFragment) FragmentHelper.getOrCreate(activity.getSupportFragmentManager(), "CartUpdater.ENTRIES_KEEPER_TAG", state -> createEntriesKeeper(state)));

        // Each loader selects results of one class on this screen, CartSummaryResult for the
        // summary and CartResultRequest for the cart, and maps a Void input to a fresh request
        // object.
        Operation summaryOperation = QueryFilters.selectByClass(screenId, CartSummaryResult.class, cartPresenter.getSummaryObservable());
        QueryFactory queryFactory = activity.getActivityScreen().getQueryFactory();
        Loader summaryLoader = queryFactory.mapResult(summaryOperation, state -> createCartRequest(state));
        Loader cartLoader = queryFactory
            .mapResult(QueryFilters.selectByClass(screenId, CartResultRequest.class, cartPresenter.getSummaryObservable()), state -> createBasicRequest(state));

        // Must run last, because initialize immediately loads the summary through the first
        // loader; ParamMappingLoader unwraps TypedResponse::getResult so the presenter receives
        // the summary state rather than the response wrapper.
        cartPresenter
            .initialize(new ParamMappingLoader<>(summaryLoader, TypedResponse::getResult, Functions.identity()),
                cartLoader, entryHandler);
    }

    public static Factory<ProductPurchase, Item> createItemMapper() {
        // Each Item becomes an added ProductPurchase at the item's own quantity, through
        // CartItemConverter.
        return item -> toCartItem(item);
    }

    private static CartSummaryOperation createCartRequest(Void state) {
        return new CartSummaryOperation();
    }

    private static CartBasicRequest createBasicRequest(Void state) {
        return new CartBasicRequest();
    }
}
