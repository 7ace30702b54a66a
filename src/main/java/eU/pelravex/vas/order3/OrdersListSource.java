/*
 * Request for the months list. The no-arg constructor builds it around a new parameterless
 * OrdersMonthsRequest, and createCall maps that onto OrdersApi.requestMonths, wrapped in a
 * RetrofitCall. It is parcelable, so it can be restored with its request.
 */
package eu.pelravex.vas.order3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

public class OrdersListSource extends BaseRequest<OrdersMonthsResult, OrdersApi, OrdersMonthsRequest>
        {
    public OrdersListSource() {
        super(new OrdersMonthsRequest());
    }

    public OrdersListSource(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<OrdersListSource> CREATOR = new ParcelCreator<OrdersListSource>(
            OrdersListSource.class);

    @Override
    public Class<OrdersApi> getServiceClass() {
        return OrdersApi.class;
    }

    @Override
    protected eu.pelravex.vas.query.Call2<OrdersMonthsResult> createCall(OrdersApi api, OrdersMonthsRequest request) {
        return new eu.pelravex.vas.query.RetrofitCall<>(api.requestMonths(request));
    }
}
