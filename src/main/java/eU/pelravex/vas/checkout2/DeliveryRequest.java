/*
 * Submits an order's delivery choice. DeliveryParams is turned into a SetOrderDeliveryParams body,
 * and createCall sends it through DeliveryApi.submitDelivery, which answers with OrderDetails2.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;

public class DeliveryRequest
        extends BaseRequest<OrderDetails2, DeliveryApi, SetOrderDeliveryParams> {

    public static final Parcelable.Creator<DeliveryRequest> CREATOR
            = new ParcelCreator<>(DeliveryRequest.class);

    protected DeliveryRequest(Parcel in) {
        super(in);
    }

    /**
     * All fields of DeliveryParams end up in the body through the registered SET_ORDER_DELIVERY
     * query.
     */
    public DeliveryRequest(DeliveryParams params) {
        super(new SetOrderDeliveryParams(params));
    }

    @Override
    public Class<DeliveryApi> getServiceClass() {
        return DeliveryApi.class;
    }

    @Override
    protected Call2<OrderDetails2> createCall(DeliveryApi deliveryApi, SetOrderDeliveryParams query) {
        return deliveryApi.submitDelivery(query);
    }
}
