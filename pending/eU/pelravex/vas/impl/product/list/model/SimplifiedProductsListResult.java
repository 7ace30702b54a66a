package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Holds a single SimplifiedProductsList. The parcel constructor serves CREATOR.
 */
public class SimplifiedProductsListResult extends TypedResponse<SimplifiedProductsList> {
    public SimplifiedProductsListResult() {
    }

    public SimplifiedProductsListResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SimplifiedProductsListResult> CREATOR = new ClassParcelableCreator<>(SimplifiedProductsListResult.class);
}
