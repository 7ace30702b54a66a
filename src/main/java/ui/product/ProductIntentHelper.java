/*
 * Stores and reads a Parcelable product in an Intent under one fixed key. The constructor hands
 * the same key to ParcelableExtra, so instance and static access agree.
 */
package ui.product;

import android.content.Intent;
import android.os.Parcelable;

import eu.pelravex.vas.extras.ParcelableExtra;

public class ProductIntentHelper<T extends Parcelable>
    extends ParcelableExtra<T> {

    public static final String PRODUCT = "BaseProductIntentManipulator.PRODUCT";

    public ProductIntentHelper(T defaultValue) {
        super(defaultValue, PRODUCT);
    }

    public static <P extends Parcelable> void putProduct(Intent intent, P value) {
        intent.putExtra(PRODUCT, value);
    }

    public static <T extends Parcelable> T getProduct(Intent intent) {
        return ParcelableExtra.getParcelableExtra(intent, PRODUCT);
    }

}
