/*
 * Paginated response holding an OrderList of Order items; it adds only constructors and the parcel
 * creator, leaving parceling to PaginatedResult.
 */
package eu.pelravex.vas.order3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PaginatedResult;

public class OrdersContentResult extends PaginatedResult<OrderList, OrderList.Order> {

    public static final Parcelable.Creator<OrdersContentResult> CREATOR = new ParcelCreator<OrdersContentResult>(
            OrdersContentResult.class);

    public OrdersContentResult() {
    }

    protected OrdersContentResult(Parcel in) {
        super(in);
    }
}
