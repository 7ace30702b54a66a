/*
 * Network query for the months that have order history. The query builds its own
 * OrdersListMonthsRequest and names OrderHistoryService as its service type. In fetchResult it
 * hands that request to the service's call, typed to return an OrdersListMonthsResult.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OrderHistoryService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class OrdersListMonthsQuery extends BaseNetworkQuery<OrdersListMonthsResult, OrderHistoryService, OrdersListMonthsRequest> {

    public static final Parcelable.Creator<OrdersListMonthsQuery> CREATOR = new ClassParcelableCreator<OrdersListMonthsQuery>(OrdersListMonthsQuery.class);

    /**
     * Needs no arguments, because the request it creates carries no parameters.
     */
    public OrdersListMonthsQuery() {
        super(new OrdersListMonthsRequest());
    }

    public OrdersListMonthsQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected ServiceCall<OrdersListMonthsResult> fetchResult(OrderHistoryService service, OrdersListMonthsRequest request) {
        return service.call(request);
    }

    @Override
    public Class<OrderHistoryService> getServiceClass() {
        return OrderHistoryService.class;
    }
}
