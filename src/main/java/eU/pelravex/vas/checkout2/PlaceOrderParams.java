/*
 * Request body for placing an existing order. The factory creates a PLACE_ORDER query, stores the
 * order id on it through OrderIdParams.putOrderId and wraps that single query.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;
import order.OrderIdParams;

@Json
public class PlaceOrderParams extends QueryRequest {

    public static final Parcelable.Creator<PlaceOrderParams> CREATOR =
            new ParcelCreator<>(PlaceOrderParams.class);

    protected PlaceOrderParams(Parcel in) {
        super(in);
    }

    private PlaceOrderParams(QueryBase... queries) {
        super(queries);
    }

    /**
     * The Long is passed to putOrderId unchanged.
     */
    public static PlaceOrderParams ofOrderId(Long orderId) {
        NamedItem query = new NamedItem(ActionType.PLACE_ORDER);
        OrderIdParams.putOrderId(query, orderId);
        return new PlaceOrderParams(query);
    }
}
