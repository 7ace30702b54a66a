/*
 * Serializable extra that stores a product id in an Intent or Bundle under one fixed key. Static
 * readers fetch the id back by the same key and cast it to Long.
 */
package eu.pelravex.vas.product;

import android.content.Intent;
import android.os.Bundle;

import app.collect.Factory;

import eu.pelravex.vas.extras.SerializableExtra;

public class ProductIdIntentManipulator extends SerializableExtra<Long> {

    private static final String PRODUCT_ID = "ProductDetailsIntentManipulator.PRODUCT_ID";

    /**
     * The constructor in Factory form, for code that expects a Long-to-manipulator function.
     */
    public static final Factory<ProductIdIntentManipulator, Long> FACTORY = new Factory<ProductIdIntentManipulator, Long>() {
        @Override
        public ProductIdIntentManipulator create(Long productId) {
            return new ProductIdIntentManipulator(productId);
        }
    };

    public ProductIdIntentManipulator(Long productId) {
        super(PRODUCT_ID, productId);
    }

    public static Long getProductIdFromIntent(Intent intent) {
        // The cast throws ClassCastException if a non-Long value was stored under this key; a
        // missing value passes through as null.
        return (Long) getSerializableExtra(intent, PRODUCT_ID);
    }

    public static Long getProductIdFromBundle(Bundle bundle) {
        return (Long) getSerializable(bundle, PRODUCT_ID);
    }

}
