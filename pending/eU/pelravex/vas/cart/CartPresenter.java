/*
 * Holds the cart screen's state and turns user and lifecycle events into cart reloads and entry
 * updates. The constructor subscribes to foreground lifecycle events and to clear-cart action
 * results, both of which trigger refreshCart. initialize, called from bindCart, supplies the
 * summary and cart loaders and the entry handler, and loads the summary at once. Results arrive
 * either as CartResponse, which updates both summary and cart, or as CartResultRequest, which
 * updates only the cart. Cart observers register through the CartObservableHolder returned by
 * getObserverRegistry.
 */
package eu.pelravex.vas.cart;

import app.cart.CartController;
import app.cart2.CartAction;
import app.cart2.CartEntryHandler;
import app.cart2.CallbackEntryOperation;
import app.cart2.CartObservable;
import app.cart2.CartObservableHolder;
import app.cart2.CartObserverRegistry;
import app.cart2.EntryAddOperation;
import app.cart2.ResultCallback;
import app.collect.Converter;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.LifecycleEventFilter;
import eu.pelravex.android.lifecycle.LifecycleObserver;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.EventFiltersKt;
import eu.pelravex.vas.amount.Item;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.analytics.BasicProduct;
import eu.pelravex.vas.analytics.Product;
import eu.pelravex.vas.analytics.ProductIdentity;
import eu.pelravex.vas.analytics.SimpleProduct;
import eu.pelravex.vas.impl.cart.SimplifiedCart;
import eu.pelravex.vas.order2.AmountListener;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.order2.QuantifiableOrderItem;
import eu.pelravex.vas.order2.OrderItem;
import eu.pelravex.vas.purchase.ProductPurchase;

import operation.binding.Loader;
import operation.binding.ResultListener;

import ui.summary.ObservableSummary;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class CartPresenter implements ResultCallback<CartResponse>, CartAction, AmountListener<QuantifiableOrderItem>, CartObservable<SimplifiedCart>,
        ResultListener<CartResultRequest>, ProductConsumer<Item> {
    /**
     * Only CLEAR_CART action results reach onClearCartEvent; the event's content is ignored and a
     * full refresh follows.
     */
    private static final EventFilter<? super OperationResultEvent<ActionType, ?, ?, ?>> clearCartFilter = EventFiltersKt.actionsFor(ActionType.CLEAR_CART);

    private final CartLifecycleListener lifecycleListener;
    private final CartController dispatcher;
    private Loader<? extends CartResultRequest, ? super Void> cartRequester;
    private ObservableSummary<CartState> summaryHolder;
    private Loader<? extends CartState, ? super Void> stateLoader;
    private CallbackEntryOperation<ProductPurchase> entryUpdater;
    private EntryAddOperation<ProductPurchase> quantityPublisher;
    /**
     * Doubles as the observer registry exposed by getObserverRegistry; every handled cart, from
     * either result path, goes through its update.
     */
    private CartObservableHolder<SimplifiedCart> cartState = new CartObservableHolder<>();
    private EventSource<LifecycleEvent> eventBus;

    public CartPresenter(EventSource<? extends OperationResultEvent<ActionType, ?, ?, ?>> actionResults, EventSource<LifecycleEvent> eventSource,
            CartController dispatcher) {
        this.eventBus = eventSource;
        this.dispatcher = dispatcher;
        this.lifecycleListener = new CartLifecycleListener();
        // Listening is limited to FOREGROUND events, which CartLifecycleListener turns into
        // refreshCart on resume.
        eventBus.registerListener(LifecycleEventFilter.FOREGROUND, lifecycleListener);
        actionResults.registerListener(clearCartFilter, e -> onClearCartEvent(e));
        summaryHolder = new ObservableSummary<>();
    }

    @Override
    public void perform() {
        reloadCart();
    }

    private static Converter<QuantifiableOrderItem, Product> createQuantityUpdater(final BigDecimal amount) {
        return item -> buildEntryLine(amount, item);
    }

    /**
     * Builds one product line from an order item: id as text, count from amount.intValue() (so 2.7
     * gives 2), name and price, with a variant set only when the linked id is non-null.
     */
    private static Product buildEntryLine(BigDecimal amount, QuantifiableOrderItem item) {
        SimpleProduct product = new SimpleProduct(String.valueOf(item.getId()), amount.intValue());
        product.setName(item.getName());
        Long variantId = item.getLinkedId();
        if (variantId != null) {
            product.setVariant(String.valueOf(variantId));
        }
        product.setPrice(item.getValue3());

        return product;
    }

    private void onClearCartEvent(OperationResultEvent e) {
        refreshCart();
    }

    private void handleCart(SimplifiedCart cart) {
        this.cartState.update(cart);
    }

    private void reloadCart() {
        this.cartRequester.load(this, null);
    }

    @Override
    public CartObserverRegistry<SimplifiedCart> getObserverRegistry() {
        return this.cartState;
    }

    /**
     * Until this runs, the loaders and entry operations are null, so perform, addEntry and
     * refreshCart depend on it having been called; the entry operations are created before the
     * first summary load starts.
     */
    public void initialize(Loader<? extends CartState, ? super Void> cartSummary,
        Loader<? extends CartResultRequest, ? super Void> cartRequester,
        CartEntryHandler<ProductPurchase> appender) {
        this.stateLoader = cartSummary;
        this.cartRequester = cartRequester;
        setupDataSource(appender);
        cartSummary.load(this.summaryHolder, null);
    }

    @Override
    public void addEntry(Item item) {
        this.quantityPublisher.addEntry(item, item.getQuantity());
    }

    public void addEntry(OrderItem productLine, BigDecimal quantity) {
        this.entryUpdater.addEntry(productLine, quantity);
    }

    @Override
    public void onAmountSelected(final QuantifiableOrderItem product, Quantity quantity, final BigDecimal amount) {
        addEntry(product, quantity.getValue());

        if (amount.intValue() > 0) {
            dispatcher.addTo(createQuantityUpdater(amount)).propagateEvent(product);
        } else {
            dispatcher.removeFrom(new Converter<QuantifiableOrderItem, List<ProductIdentity>>() {
                @Override
                public List<ProductIdentity> convert(QuantifiableOrderItem productLine) {
                    return Collections.<ProductIdentity>singletonList(new BasicProduct(String.valueOf(productLine.getId()),
                            amount.abs().intValue()));
                }
            }).propagateEvent(product);
        }
    }

    @Override
    public void onResult(CartResultRequest response) {
        SimplifiedCart cartData = response.getResult();

        handleCart(cartData);
    }

    /**
     * A full response carries both parts: the summary goes to the summary holder first, then the
     * simplified cart goes to cart observers.
     */
    @Override
    public void accept(CartResponse response) {
        CartState summary = response.getCartSummary();
        this.summaryHolder.execute(summary);

        SimplifiedCart cartData = response.getSimplifiedCart();
        handleCart(cartData);
    }

    /**
     * quantityPublisher must exist before entryUpdater, which takes it along with the same
     * appender.
     */
    protected void setupDataSource(CartEntryHandler<ProductPurchase> appender) {
        this.quantityPublisher = new EntryAddOperation<>(appender);
        this.entryUpdater = new CallbackEntryOperation<>(appender, this.quantityPublisher);
    }

    public ObservableSummary<CartState> getSummaryObservable() {
        return this.summaryHolder;
    }

    /**
     * Reloads the summary into the summary holder, then requests the simplified cart, whose result
     * arrives later through onResult.
     */
    void refreshCart() {
        if (summaryHolder != null) {
            this.stateLoader.load(this.summaryHolder, null);
        }
        reloadCart();
    }

    private class CartLifecycleListener extends LifecycleObserver {
        @Override
        public void onResume() {
            refreshCart();
        }
    }
}
