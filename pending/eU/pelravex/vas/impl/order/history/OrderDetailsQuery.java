/*
 * Network query for the details of one order. The order id goes into an OrderDetailsRequest. The
 * BaseNetworkQuery overrides supply OrderDetailsService as the service type and the call that
 * sends the request, producing an OrderDetailsResult.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OrderDetailsService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class OrderDetailsQuery extends BaseNetworkQuery<OrderDetailsResult, OrderDetailsService, OrderDetailsRequest> {

    public static final Parcelable.Creator<OrderDetailsQuery> CREATOR = new ClassParcelableCreator<>(OrderDetailsQuery.class);

    public OrderDetailsQuery(long orderId) {
        super(OrderDetailsRequest.create(orderId));
    }

    /**
     * Restores the query, including its request, through the base class Parcel constructor;
     * CREATOR uses it.
     */
    public OrderDetailsQuery(Parcel source) {
        super(source);
    }

    @Override
    public Class<OrderDetailsService> getServiceClass() {
        return OrderDetailsService.class;
    }

    @Override
    protected ServiceCall<OrderDetailsResult> fetchResult(OrderDetailsService service, OrderDetailsRequest request) {
        return service.call(request);
    }
}
