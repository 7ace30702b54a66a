/*
 * Builds the body for an order-status query: a NamedItem tagged with the given ActionType, into
 * which the OrderIdParams write their entries through accept. Because the varargs constructor is
 * private, new instances come from the factory or from a Parcel.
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
public class OrderStatusParams extends QueryRequest {

    private OrderStatusParams(QueryBase... queries) {
        super(queries);
    }

    public OrderStatusParams(Parcel in) {
        super(in);
    }

    public static OrderStatusParams forOrderStatus(OrderIdParams idParams, ActionType type) {
        NamedItem extParams = new NamedItem(type);
        // With an OrderRequest, its accept override also adds the "Properties" entry after the
        // order-id entries.
        idParams.accept(extParams);
        return new OrderStatusParams(extParams);
    }

    public static final Creator<OrderStatusParams> CREATOR = new ParcelCreator<>(OrderStatusParams.class);
}
