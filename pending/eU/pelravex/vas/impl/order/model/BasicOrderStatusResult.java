/*
 * Order status response whose two OrderStatusFlags answers are both computed by OrderStatuses from
 * getStatus(). The flags therefore follow the status held by SingleQueryResponse and keep no state
 * of their own.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.SingleQueryResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OrderStatusFlags;
import unnamed.OrderStatuses;

public class BasicOrderStatusResult extends SingleQueryResponse implements OrderStatusFlags {

	public static final Parcelable.Creator<BasicOrderStatusResult> CREATOR = new ClassParcelableCreator<BasicOrderStatusResult>(BasicOrderStatusResult.class);

	public BasicOrderStatusResult() {
	}

	public BasicOrderStatusResult(Parcel parcel) {
		super(parcel);
	}

	@Override
	public boolean isInProgress() {
		return OrderStatuses.isInProgress(getStatus());
	}

	@Override
	public boolean isFinished() {
		return OrderStatuses.isFinished(getStatus());
	}
}
