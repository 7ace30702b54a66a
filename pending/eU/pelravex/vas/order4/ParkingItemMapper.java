/*
 * Converts a ProductPurchase into an ItemModel by copying only its timestamp and quantity; the
 * public method just delegates to a private builder.
 */
package eu.pelravex.vas.order4;

import app.text8.ItemModel;

import eu.pelravex.vas.purchase.ProductPurchase;

public final class ParkingItemMapper {

    public static final ItemModel toItemModel(ProductPurchase productPurchase) {
        return createItemModel(productPurchase);
    }

    private static final ItemModel createItemModel(ProductPurchase productPurchase) {
        return new ItemModel(productPurchase.getTimestamp(), productPurchase.getQuantity());
    }
}
