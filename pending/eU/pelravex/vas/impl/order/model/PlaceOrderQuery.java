/*
 * Sends a PLACE_ORDER request for an existing order, identified only by its id, to OrderService
 * and returns the FullOrderResult as the service gives it.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OrderService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class PlaceOrderQuery extends BaseNetworkQuery<FullOrderResult, OrderService, PlaceOrderRequest> {

    public static final Parcelable.Creator<PlaceOrderQuery> CREATOR = new ClassParcelableCreator<>(PlaceOrderQuery.class);

    /**
     * The id is boxed as Long and goes straight into PlaceOrderRequest.create.
     */
    public PlaceOrderQuery(Long orderId) {
        super(PlaceOrderRequest.create(orderId));
    }

    public PlaceOrderQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected ServiceCall<FullOrderResult> fetchResult(OrderService service, PlaceOrderRequest request) {
        // No wrapping or post-processing of the service call.
        return service.execute(request);
    }

    @Override
    public Class<OrderService> getServiceClass() {
        return OrderService.class;
    }

}
