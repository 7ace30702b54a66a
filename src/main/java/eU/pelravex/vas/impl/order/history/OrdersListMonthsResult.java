package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Result wrapper whose single payload is an OrdersListMonths. Parcelling is left to
 * TypedResponse.
 */
public class OrdersListMonthsResult extends TypedResponse<OrdersListMonths> {

    public static final Parcelable.Creator<OrdersListMonthsResult> CREATOR = new ClassParcelableCreator<OrdersListMonthsResult>(OrdersListMonthsResult.class);

    public OrdersListMonthsResult() {
    }

    public OrdersListMonthsResult(Parcel parcel) {
        super(parcel);
    }

}
