/*
 * Places an existing order by id. The constructor wraps the id in PlaceOrderParams, and createCall
 * sends it through OrderApi2.placeOrder, which answers with ExtendedOrderDetails.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;

public class PlaceOrderRequest extends BaseRequest<ExtendedOrderDetails, OrderApi2, PlaceOrderParams> {

    public static final Parcelable.Creator<PlaceOrderRequest> CREATOR = new ParcelCreator<>(PlaceOrderRequest.class);

    public PlaceOrderRequest(Parcel source) {
        super(source);
    }

    /**
     * The boxed id is passed on unchanged; PlaceOrderParams.ofOrderId stores it with
     * OrderIdParams.putOrderId.
     */
    public PlaceOrderRequest(Long orderId) {
        super(PlaceOrderParams.ofOrderId(orderId));
    }

    @Override
    public Class<OrderApi2> getServiceClass() {
        return OrderApi2.class;
    }

    @Override
    protected Call2<ExtendedOrderDetails> createCall(OrderApi2 orderApi2, PlaceOrderParams placeOrderRequest) {
        return orderApi2.placeOrder(placeOrderRequest);
    }
}
