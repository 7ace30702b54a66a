/*
 * Network query that finishes an ongoing order. Its constructor builds a FinishOngoingOrderRequest
 * from the order id. The BaseNetworkQuery overrides give the base class FinishOngoingOrderService
 * as the service type and the call that sends the request, which yields a TypedResponse carrying a
 * BigDecimal.
 */
package eu.pelravex.vas.impl.order;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.entity.TypedResponse;

import java.math.BigDecimal;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.FinishOngoingOrderService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class FinishOngoingOrderQuery extends BaseNetworkQuery<TypedResponse<BigDecimal>, FinishOngoingOrderService, FinishOngoingOrderRequest> {

    public static final Parcelable.Creator<FinishOngoingOrderQuery> CREATOR = new ClassParcelableCreator<>(FinishOngoingOrderQuery.class);

    public FinishOngoingOrderQuery(long orderId) {
        super(FinishOngoingOrderRequest.create(orderId));
    }

    /**
     * Restores the query, including its request, through the base class Parcel constructor;
     * CREATOR uses it.
     */
    public FinishOngoingOrderQuery(Parcel source) {
        super(source);
    }

    @Override
    public Class<FinishOngoingOrderService> getServiceClass() {
        return FinishOngoingOrderService.class;
    }

    @Override
    protected ServiceCall<TypedResponse<BigDecimal>> fetchResult(FinishOngoingOrderService service, FinishOngoingOrderRequest request) {
        // Forwards the given request unchanged; no further parameters are added here.
        return service.call(request);
    }
}
