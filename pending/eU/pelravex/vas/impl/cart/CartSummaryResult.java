/*
 * Typed response whose result is a CartSummary. It offers an empty constructor, and a Parcel
 * constructor that leaves all restoring to TypedResponse.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class CartSummaryResult extends TypedResponse<CartSummary> {
    public static final Parcelable.Creator<CartSummaryResult> CREATOR = new ClassParcelableCreator<CartSummaryResult>(
            CartSummaryResult.class);

    public CartSummaryResult() {
    }

    public CartSummaryResult(Parcel source) {
        super(source);
    }
}
