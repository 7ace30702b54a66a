/*
 * Adds only constructors and CREATOR to TypedResponse, so its parcel layout and payload handling
 * come wholly from the base class.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.products.ProductsBundle;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Holds a single ProductsBundle. The parcel constructor serves CREATOR.
 */
public class SimplifiedProductsListResult extends TypedResponse<ProductsBundle> {
    public SimplifiedProductsListResult() {
    }

    public SimplifiedProductsListResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SimplifiedProductsListResult> CREATOR = new ClassParcelableCreator<>(SimplifiedProductsListResult.class);
}
