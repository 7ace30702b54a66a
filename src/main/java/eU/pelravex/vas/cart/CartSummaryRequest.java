/*
 * Package-private JSON body for the cart summary query. It builds a PageQuery for
 * ScreenType2.CartSummary, or restores one from a Parcel through QueryRequest.
 */
package eu.pelravex.vas.cart;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
class CartSummaryRequest extends QueryRequest {

	public static final Parcelable.Creator<CartSummaryRequest> CREATOR = new ParcelCreator<>(CartSummaryRequest.class);

	public CartSummaryRequest() {
		super(new PageQuery(ScreenType2.CartSummary));
	}

	public CartSummaryRequest(final Parcel in) {
		super(in);
	}

}
