/*
 * Typed response whose payload is a MonthList; it adds only the no-arg and Parcel constructors and
 * the parcel creator, leaving parceling to TypedResponse.
 */
package eu.pelravex.vas.order3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;

public class OrdersMonthsResult extends TypedResponse<MonthList> {
    public OrdersMonthsResult() {

    }

    public OrdersMonthsResult(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<OrdersMonthsResult> CREATOR = new ParcelCreator<OrdersMonthsResult>(
            OrdersMonthsResult.class);
}
