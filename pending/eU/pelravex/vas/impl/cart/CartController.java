/*
 * Host-side contract the cart screen looks up: it places the order, publishes CartContent changes,
 * and supplies the summary listeners, the item click handler, the cart updater and the quantity
 * listener.
 */
package eu.pelravex.vas.impl.cart;

import app.cart2.CartObservable;
import app.cart2.EntryConsumer;
import ui.product.LongListener;
import ui.summary.SummaryPublisher;
import eu.pelravex.vas.cart.CartState;
import eu.pelravex.vas.order2.AmountListener;

/**
 * Cart controller interface.
 */
public interface CartController extends CartObservable<CartContent> {

    void placeOrder();

    SummaryPublisher<CartState> getListeners();

    LongListener getItemActionHandler();

    EntryConsumer getCartUpdater();

    AmountListener<? super Cart.CartItem> getAmountListener();

}
