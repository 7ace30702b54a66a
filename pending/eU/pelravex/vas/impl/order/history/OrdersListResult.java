/*
 * Parcelable result of the orders list query: a paginable single-query result whose content is
 * OrdersListContent. It declares no fields, so all data and parcelling come from
 * PaginableSingleQueryResult.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PaginableSingleQueryResult;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class OrdersListResult extends PaginableSingleQueryResult<OrdersListResult, OrdersListContent> {
    public static final Parcelable.Creator<OrdersListResult> CREATOR = new ClassParcelableCreator<OrdersListResult>(OrdersListResult.class);

    public OrdersListResult() {
    }

    protected OrdersListResult(Parcel parcel) {
        super(parcel);
    }
}
