/*
 * Places a product purchase into a StorageAccess under the key "Product" and returns whatever
 * putValue returns.
 */
package eu.pelravex.vas.product3;

import eu.pelravex.vas.purchase.ProductPurchase;
import storage.StorageAccess;

public class ProductPriceParams {
    public static StorageAccess addProduct(StorageAccess access, ProductPurchase productPurchase) {
        return access.putValue("Product", productPurchase);
    }

}
