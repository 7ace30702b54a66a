/*
 * Adds every product from the converted collection to the hit, with one addProduct call per
 * product.
 */
package app.cart;

import app.collect.Converter;

import eu.pelravex.vas.analytics.EventHit;
import eu.pelravex.vas.analytics.Product;
import eu.pelravex.vas.functional.PairConsumer;

import java.util.Collection;

class ItemListConsumer<T> implements PairConsumer<T, EventHit> {
    private final Converter<? super T, ? extends Collection<Product>> itemsSource;

    public ItemListConsumer(Converter<? super T, ? extends Collection<Product>> itemsSource) {
        super();
        this.itemsSource = itemsSource;
    }

    @Override
    public void acceptPair(T input, EventHit target) {
        // An empty collection leaves the hit unchanged, while a null one makes the for-each loop
        // throw a NullPointerException.
        for (Product item : itemsSource.convert(input)) {
            target.addProduct(item);
        }
    }
}
