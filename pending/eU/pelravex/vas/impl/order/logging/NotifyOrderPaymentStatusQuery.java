/*
 * Network query that sends an order payment status request to NotifyPaymentService. It holds a
 * NotifyOrderPaymentStatusRequest and names NotifyPaymentService as its service type. fetchResult
 * passes the request to that service's call, whose answer is a plain SingleQueryResponse with no
 * result type of its own.
 */
package eu.pelravex.vas.impl.order.logging;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.SingleQueryResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.NotifyPaymentService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class NotifyOrderPaymentStatusQuery extends BaseNetworkQuery<SingleQueryResponse, NotifyPaymentService, NotifyOrderPaymentStatusRequest> {
    public static final Parcelable.Creator<NotifyOrderPaymentStatusQuery> CREATOR = new ClassParcelableCreator<NotifyOrderPaymentStatusQuery>(NotifyOrderPaymentStatusQuery.class);

    /**
     * The request must already be built by the caller from NotifyPaymentParams.
     */
    public NotifyOrderPaymentStatusQuery(NotifyOrderPaymentStatusRequest request) {
        super(request);
    }

    protected NotifyOrderPaymentStatusQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected ServiceCall<SingleQueryResponse> fetchResult(NotifyPaymentService service, NotifyOrderPaymentStatusRequest request) {
        return service.call(request);
    }

    @Override
    public Class<NotifyPaymentService> getServiceClass() {
        return NotifyPaymentService.class;
    }
}
