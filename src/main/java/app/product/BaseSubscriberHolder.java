/*
 * Stores the ProductConsumer given at construction and returns that same reference from
 * getSubscriber. DefaultCartSubscriber extends it to add its cart-specific parts.
 */
package app.product;

import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.product2.CartProduct;

public class BaseSubscriberHolder implements SubscriberHolder {
    private ProductConsumer<? super CartProduct.CartProductData> subscriber;

    public BaseSubscriberHolder(ProductConsumer<? super CartProduct.CartProductData> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public ProductConsumer<? super CartProduct.CartProductData> getSubscriber() {
        return subscriber;
    }
}
