/*
 * Writes an optional product variant id into a Bundle or an Intent under one fixed key, and reads
 * it back from a Bundle. A null id is simply not written.
 */
package eu.pelravex.vas.order4;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.extras.BundleWriter;
import eu.pelravex.vas.extras.IntentWriter;

public class ProductVariantIdIntentManipulator implements IntentWriter, BundleWriter {
    private final Long productVariantId;

    public static Long getProductVariantId(Bundle data) {
        // A missing key reads back as 0, so callers cannot tell an absent id from a stored 0.
        return data.getLong(PRODUCT_VARIANT_ID, 0L);
    }

    private static final String PRODUCT_VARIANT_ID = "ProductVariantIdIntentManipulator.PRODUCT_VARIANT_ID";

    public ProductVariantIdIntentManipulator(Long productVariantId) {
        this.productVariantId = productVariantId;
    }

    @Override
    public void writeToBundle(Bundle data) {
        if (productVariantId != null) {
            // The id is unboxed on write, and the null check above keeps that from failing.
            data.putLong(PRODUCT_VARIANT_ID, productVariantId);
        }
    }

    @Override
    public void writeToIntent(Intent intent) {
        if (productVariantId != null) {
            intent.putExtra(PRODUCT_VARIANT_ID, productVariantId);
        }
    }
}
