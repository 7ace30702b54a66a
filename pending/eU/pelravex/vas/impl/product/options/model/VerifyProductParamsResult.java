/*
 * Typed response whose payload is a ProductParamsStatus, returned by the verify-product-params
 * query; it adds only the parcel creator and the constructors.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class VerifyProductParamsResult extends TypedResponse<ProductParamsStatus> {
    public static final Parcelable.Creator<VerifyProductParamsResult> CREATOR = new ClassParcelableCreator(VerifyProductParamsResult.class);

    /**
     * Empty constructor; all state lives in the base class.
     */
    public VerifyProductParamsResult() {
    }

    protected VerifyProductParamsResult(Parcel in) {
        super(in);
    }
}
