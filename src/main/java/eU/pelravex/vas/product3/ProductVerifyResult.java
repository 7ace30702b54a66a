/*
 * Typed response carrying a ProductHint, the result of ProductApi.verifyProduct; all parcelled
 * state lives in TypedResponse.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.TypedResponse;

public class ProductVerifyResult extends TypedResponse<ProductHint> {

    public static final Parcelable.Creator<ProductVerifyResult> CREATOR = new ParcelCreator<>(ProductVerifyResult.class);

    public ProductVerifyResult() {
    }

    protected ProductVerifyResult(Parcel in) {
        super(in);
    }
}
