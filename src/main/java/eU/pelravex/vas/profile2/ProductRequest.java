/*
 * A JSON query request for the REQUIRED_PROFILE_FIELDS page. ofProductId builds the query with the
 * id under "ProductID"; for example, 42 is stored as ProductID=42.
 */
package eu.pelravex.vas.profile2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class ProductRequest extends QueryRequest {

	public static final Parcelable.Creator<ProductRequest> CREATOR = new ParcelCreator<>(ProductRequest.class);

	/**
	 * The only constructor reads from a Parcel; new queries come from ofProductId.
	 */
	protected ProductRequest(Parcel in) {
		super(in);
	}

	public static QueryBase ofProductId(long productId) {
		return new PageQuery(ScreenType2.REQUIRED_PROFILE_FIELDS)
				.putValue("ProductID", productId);
	}

}
