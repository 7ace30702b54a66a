/*
 * Sends a SET_ORDER_DELIVERY request built from DeliveryParams to DeliveryService and returns the
 * ExtendedOrderResult as the service gives it. The query keeps the request so it can be parcelled
 * and restored.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.DeliveryParams;
import unnamed.DeliveryService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class SetOrderDeliveryQuery extends BaseNetworkQuery<ExtendedOrderResult, DeliveryService, SetOrderDeliveryRequest> {

    public static final Parcelable.Creator<SetOrderDeliveryQuery> CREATOR = new ClassParcelableCreator<>(SetOrderDeliveryQuery.class);

    public SetOrderDeliveryQuery(DeliveryParams params) {
        // The whole delivery parameter object is turned into a request at construction; later
        // changes to params are not tracked here.
        super(new SetOrderDeliveryRequest(params));
    }

    protected SetOrderDeliveryQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected ServiceCall<ExtendedOrderResult> fetchResult(DeliveryService service, SetOrderDeliveryRequest request) {
        // Passes the service call through without adding any result processing.
        return service.execute(request);
    }

    @Override
    public Class<DeliveryService> getServiceClass() {
        return DeliveryService.class;
    }
}
