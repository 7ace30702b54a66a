/*
 * Typed response wrapping a ProductStructure; it is the result type produced by ProductLoader and
 * ProductApi.loadProduct, with all parcelled state in TypedResponse.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.TypedResponse;

public class ProductStructureResult extends TypedResponse<ProductStructure> {

    public static final Parcelable.Creator<ProductStructureResult> CREATOR = new ParcelCreator<>(ProductStructureResult.class);

    public ProductStructureResult() {
    }

    public ProductStructureResult(Parcel in) {
        super(in);
    }
}
