/*
 * ResultCallback that forwards each result to a ProductConsumer. Reset and refresh do nothing,
 * since it holds no state besides the consumer.
 */
package eu.pelravex.vas.order2;

import eu.pelravex.vas.amount.ResultCallback;

class ProductResultCallback<ReturnedProduct> implements ResultCallback<ReturnedProduct> {

    private ProductConsumer<? super ReturnedProduct> consumer;

    public ProductResultCallback(ProductConsumer<? super ReturnedProduct> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void reset() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onResult(ReturnedProduct product) {
        consumer.accept(product);
    }
}
