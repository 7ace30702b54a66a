/*
 * Network query that fetches the order-history app list. The no-arg constructor wraps a fresh
 * OrdersHistoryAppsRequest, and executeQuery passes that request to the service's
 * getOrdersHistoryApps call. getServiceClass names the service type the base query works with, and
 * the Parcel constructor lets CREATOR rebuild a query from a parcel.
 */
package eu.pelravex.vas.standalone.order.history.list.global.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OrdersHistoryAppsService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class OrdersHistoryAppsQuery extends BaseNetworkQuery<OrdersHistoryAppsResult, OrdersHistoryAppsService, OrdersHistoryAppsRequest> {
	public static final Parcelable.Creator<OrdersHistoryAppsQuery> CREATOR =
			new ClassParcelableCreator<OrdersHistoryAppsQuery>(OrdersHistoryAppsQuery.class);

	public OrdersHistoryAppsQuery() {
		super(new OrdersHistoryAppsRequest());
	}

	public OrdersHistoryAppsQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ServiceCall<OrdersHistoryAppsResult> executeQuery(OrdersHistoryAppsService service, OrdersHistoryAppsRequest request) {
		return service.getOrdersHistoryApps(request);
	}

	@Override
	public Class<OrdersHistoryAppsService> getServiceClass() {
		return OrdersHistoryAppsService.class;
	}
}
