/*
 * Sends a pre-order request built from a new-order docket to the pre-order service and yields a
 * typed response carrying a Long. The request is built once in the constructor, execute passes it
 * to the service, and getServiceClass names that service type.
 */
package eu.pelravex.vas.impl.product.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.impl.order.model.PlaceNewOrderDocket;

import unnamed.AsyncCall;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PreOrderService;

public class PreOrderQuery extends BaseNetworkQuery<TypedResponse<Long>, PreOrderService, PreOrderRequest> {
    public static final Parcelable.Creator<PreOrderQuery> CREATOR = new ClassParcelableCreator(PreOrderQuery.class);

    public PreOrderQuery(PlaceNewOrderDocket placeNewOrderDocket) {
        super(PreOrderRequest.create(placeNewOrderDocket));
    }

    /**
     * Protected, so rebuilding from a parcel goes through CREATOR or a subclass.
     */
    protected PreOrderQuery(Parcel in) {
        super(in);
    }

    @Override
    protected AsyncCall<TypedResponse<Long>> execute(PreOrderService preOrderService, PreOrderRequest preOrderRequest) {
        return preOrderService.preOrder(preOrderRequest);
    }

    @Override
    public Class<PreOrderService> getServiceClass() {
        return PreOrderService.class;
    }
}
