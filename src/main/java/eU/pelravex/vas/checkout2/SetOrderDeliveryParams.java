/*
 * Request body that submits an order's delivery choice, made from the registered
 * SET_ORDER_DELIVERY query filled from DeliveryParams.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class SetOrderDeliveryParams extends QueryRequest {

    public static final Parcelable.Creator<SetOrderDeliveryParams> CREATOR
            = new ParcelCreator<SetOrderDeliveryParams>(SetOrderDeliveryParams.class);

    public SetOrderDeliveryParams(Parcel in) {
        super(in);
    }

    /**
     * The params' accept method supplies the keys stored on the query: order id, method code,
     * address, delivery time and params.
     */
    public SetOrderDeliveryParams(DeliveryParams params) {
        super(addRegisteredQuery(params, ActionType.SET_ORDER_DELIVERY));
    }
}
