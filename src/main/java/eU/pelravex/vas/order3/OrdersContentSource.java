/*
 * Service request that fetches order content for an OrdersContentRequest through OrdersApi.
 * getServiceClass names the API interface, and createCall maps the request onto requestContent,
 * wrapped in a RetrofitCall. Being parcelable, it can be saved and restored together with its
 * request.
 */
package eu.pelravex.vas.order3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseServiceRequest;

import listing.ItemSourceConsumer;

public class OrdersContentSource extends
        BaseServiceRequest<OrdersContentResult, OrdersApi, OrdersContentRequest> implements ItemSourceConsumer {

    public OrdersContentSource(Parcel in) {
        super(in);
    }

    public OrdersContentSource(OrdersContentRequest ordersRequest) {
        super(ordersRequest);
    }

    public static final Parcelable.Creator<OrdersContentSource> CREATOR = new ParcelCreator<OrdersContentSource>(
            OrdersContentSource.class);

    @Override
    public Class<OrdersApi> getServiceClass() {
        return OrdersApi.class;
    }

    @Override
    protected eu.pelravex.vas.query.Call2<OrdersContentResult> createCall(OrdersApi api, OrdersContentRequest request) {
        return new eu.pelravex.vas.query.RetrofitCall<>(api.requestContent(request));
    }

}
