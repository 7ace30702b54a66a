/*
 * Parcelable response whose typed payload is a CartState summary; it adds nothing beyond
 * TypedResponse.
 */
package eu.pelravex.vas.cart;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.TypedResponse;

public class CartSummaryResult extends TypedResponse<CartState> {

	public static final Parcelable.Creator<CartSummaryResult> CREATOR = new ParcelCreator<>(CartSummaryResult.class);

	public CartSummaryResult() {
	}

	public CartSummaryResult(final Parcel in) {
		super(in);
	}

}
