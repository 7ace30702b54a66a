/*
 * Typed response whose payload is DeliveryDays; the fragment reads the days through
 * getResult().getDays(). Parcelling is left entirely to TypedResponse.
 */
package eu.pelravex.vas.deliverytime;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;

public class DeliveryTimesResult extends TypedResponse<DeliveryDays> {

	public static final Parcelable.Creator<DeliveryTimesResult> CREATOR = new ParcelCreator<>(DeliveryTimesResult.class);

	public DeliveryTimesResult() {
	}

	public DeliveryTimesResult(Parcel parcel) {
		super(parcel);
	}
}
