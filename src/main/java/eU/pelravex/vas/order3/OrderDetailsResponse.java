/*
 * Typed response whose payload is an OrderDetails, with a Parcel constructor and CREATOR so it can
 * be passed between components.
 */
package eu.pelravex.vas.order3;

import app.parcel.ParcelCreator;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

public class OrderDetailsResponse extends TypedResponse<OrderDetails> {

	public static final Parcelable.Creator<OrderDetailsResponse> CREATOR = new ParcelCreator<OrderDetailsResponse>(OrderDetailsResponse.class);

	public OrderDetailsResponse() {
	}

	public OrderDetailsResponse(Parcel in) {
		super(in);
	}
}
