/*
 * Parcelable response whose typed payload is a SimplifiedCart; getCart returns the result held by
 * TypedResponse.
 */
package eu.pelravex.vas.cart;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.impl.cart.SimplifiedCart;

public class CartResult extends TypedResponse<SimplifiedCart> {

	public static final Parcelable.Creator<CartResult> CREATOR = new ParcelCreator<>(CartResult.class);

	public CartResult() {
	}

	public CartResult(final Parcel in) {
		super(in);
	}

	public SimplifiedCart getCart() {
		return getResult();
	}

}
