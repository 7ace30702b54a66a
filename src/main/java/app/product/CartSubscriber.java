/*
 * Extends a subscriber holder with a cart update observable and an AmountListener observer for
 * cart product data.
 */
package app.product;

import app.cart2.CartObservable;

import eu.pelravex.vas.impl.cart.CartUpdate;
import eu.pelravex.vas.order2.AmountListener;
import eu.pelravex.vas.product2.CartProduct;

public interface CartSubscriber extends SubscriberHolder, CartObservable<CartUpdate> {
    AmountListener<? super CartProduct.CartProductData> getObserver();
}
