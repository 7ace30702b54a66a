/*
 * Typed response whose payload is DeliveryTimes. It adds nothing of its own and leaves restoring
 * from a Parcel to TypedResponse.
 */
package eu.pelravex.vas.impl.deliverytime;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class DeliveryTimesResult extends TypedResponse<DeliveryTimes> {

	public static final Parcelable.Creator<DeliveryTimesResult> CREATOR = new ClassParcelableCreator<>(DeliveryTimesResult.class);

	public DeliveryTimesResult() {

	}

	public DeliveryTimesResult(Parcel in) {
		super(in);
	}

}
