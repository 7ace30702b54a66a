package eu.pelravex.vas.order4;

import android.os.Bundle;

public final class ProductVariantIdChecker {

    /**
     * True only for a stored nonzero id. A null bundle counts as having none.
     */
    public static final boolean hasProductVariantId(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return false;
        }
        // 0 is the value read back when no id was stored
        Long id = ProductVariantIdIntentManipulator.getProductVariantId(savedInstanceState);
        return id == null || id.longValue() != 0;
    }
}
