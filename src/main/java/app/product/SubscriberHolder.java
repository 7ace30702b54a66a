/*
 * Exposes the ProductConsumer that receives cart product data.
 */
package app.product;

import eu.pelravex.vas.order2.ProductConsumer;
import eu.pelravex.vas.product2.CartProduct;

public interface SubscriberHolder {
    ProductConsumer<? super CartProduct.CartProductData> getSubscriber();
}
