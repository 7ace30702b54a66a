package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.SingleQueryResult;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Result wrapper holding a single CartSummary, read through getResult.
 */
public class CartSummaryResult extends SingleQueryResult<CartSummary> {
    public static final Parcelable.Creator<CartSummaryResult> CREATOR = new ClassParcelableCreator<CartSummaryResult>(
            CartSummaryResult.class);

    public CartSummaryResult() {
    }

    public CartSummaryResult(Parcel source) {
        super(source);
    }
}
