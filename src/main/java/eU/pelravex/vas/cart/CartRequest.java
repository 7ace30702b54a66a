/*
 * JSON request body for the cart query. The no-argument constructor builds a PageQuery for
 * ScreenType2.Cart, and the Parcel constructor restores one through QueryRequest.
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
public class CartRequest extends QueryRequest {

	public static final Parcelable.Creator<CartRequest> CREATOR = new ParcelCreator<>(CartRequest.class);

	public CartRequest() {
		super(new PageQuery(ScreenType2.Cart));
	}

	public CartRequest(final Parcel in) {
		super(in);
	}

}
