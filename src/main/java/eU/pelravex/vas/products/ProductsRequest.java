/*
 * Package-private request body for postVoid, with only a Parcel constructor, so it is created
 * through CREATOR.
 */
package eu.pelravex.vas.products;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
class ProductsRequest extends QueryRequest {

	public static final Parcelable.Creator<ProductsRequest> CREATOR = new ParcelCreator<>(ProductsRequest.class);

	protected ProductsRequest(Parcel in) {
		super(in);
	}

}
