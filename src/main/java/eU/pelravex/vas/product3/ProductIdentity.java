/*
 * Writes a product id and an optional variant id into a StorageAccess under fixed keys.
 */
package eu.pelravex.vas.product3;

import storage.StorageAccess;
import storage.StorageConsumer;

public class ProductIdentity implements StorageConsumer {
    private long productId;
    private Long variantId;

    public ProductIdentity(long productId, Long variantId) {
        this.productId = productId;
        this.variantId = variantId;
    }

    @Override
    public void accept(StorageAccess storageAccess) {
        storageAccess.putValue("ProductID", productId);
        // Stored even when null; no check skips an absent variant.
        storageAccess.putValue("VariantID", variantId);
    }
}
