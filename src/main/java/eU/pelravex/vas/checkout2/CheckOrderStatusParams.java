/*
 * Builds the request body for a check-order-status query: a single NamedItem tagged
 * CHECK_ORDER_STATUS that carries the order id. The varargs constructor is private, so code
 * outside this class gets new instances from forCheckOrderStatus or from a Parcel.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;
import order.OrderIdParams;

@Json
public class CheckOrderStatusParams extends QueryRequest {

    private CheckOrderStatusParams(QueryBase... queries) {
        super(queries);
    }

    protected CheckOrderStatusParams(Parcel in) {
        super(in);
    }

    public static CheckOrderStatusParams forCheckOrderStatus(long orderId) {
        NamedItem extParams = new NamedItem(ActionType.CHECK_ORDER_STATUS);
        // Stores the id in the item before it is wrapped, so the query holds it from construction
        // on.
        OrderIdParams.putOrderId(extParams, orderId);
        return new CheckOrderStatusParams(extParams);
    }

    public static final Creator<CheckOrderStatusParams> CREATOR = new ParcelCreator<>(CheckOrderStatusParams.class);
}
