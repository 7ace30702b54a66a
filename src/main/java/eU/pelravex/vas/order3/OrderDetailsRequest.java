/*
 * Request for one order's details: it builds its query from the order id, names OrdersRequestApi
 * as the service interface and turns the query into a call on that service.
 */
package eu.pelravex.vas.order3;

import app.parcel.ParcelCreator;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import eu.pelravex.vas.query.RetrofitCall;
import eu.pelravex.vas.entity.BaseRequest;

public class OrderDetailsRequest extends BaseRequest<OrderDetailsResponse, OrdersRequestApi, OrderDetailsQuery> {

	public static final Parcelable.Creator<OrderDetailsRequest> CREATOR = new ParcelCreator<OrderDetailsRequest>(OrderDetailsRequest.class);

	public OrderDetailsRequest(long orderId) {
		super(OrderDetailsQuery.ofOrder(orderId));
	}

	public OrderDetailsRequest(Parcel in) {
		super(in);
	}

	@Override
	public Class<OrdersRequestApi> getServiceClass() {
		return OrdersRequestApi.class;
	}

	/**
	 * Wraps the service's requestItems result in a RetrofitCall so the base class receives a
	 * Call2.
	 */
	@Override
	protected Call2<OrderDetailsResponse> createCall(OrdersRequestApi ordersRequestApi, OrderDetailsQuery query) {
		return new RetrofitCall<>(ordersRequestApi.requestItems(query));
	}

}
