/*
 * Implements CartSubscriber by combining the subscriber kept in BaseSubscriberHolder with a cart
 * update registry and an amount listener. All three are supplied by the constructor and returned
 * unchanged by the getters. getObserverRegistry is the override that fills the CartObservable
 * side, because neither CartSubscriber nor SubscriberHolder declares it.
 */
package app.product;

import app.cart2.CartObserverRegistry;

import eu.pelravex.vas.impl.cart.CartUpdate;
import eu.pelravex.vas.order2.AmountListener;
import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.product2.CartProduct;

public class DefaultCartSubscriber extends BaseSubscriberHolder implements CartSubscriber {
    private CartObserverRegistry<CartUpdate> cartSource;
    private AmountListener<? super CartProduct.CartProductData> observer;

    public DefaultCartSubscriber(ProductConsumer<? super CartProduct.CartProductData> subscriber,
                                 CartObserverRegistry<CartUpdate> cartSource,
                                 AmountListener<? super CartProduct.CartProductData> observer) {
        super(subscriber);
        this.cartSource = cartSource;
        this.observer = observer;
    }

    @Override
    public CartObserverRegistry<CartUpdate> getObserverRegistry() {
        return cartSource;
    }

    @Override
    public AmountListener<? super CartProduct.CartProductData> getObserver() {
        return observer;
    }
}
