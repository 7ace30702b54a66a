/*
 * Wraps one PLACE_ORDER post query whose only parameter is an order id. Instances come from create
 * or from a Parcel.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import order.OrderIdParams;

@Json
@Root(name = "request")
public class PlaceOrderRequest extends Request {
    public static final Parcelable.Creator<PlaceOrderRequest> CREATOR = new ClassParcelableCreator<>(PlaceOrderRequest.class);

    private PlaceOrderRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    protected PlaceOrderRequest(Parcel parcel) {
        super(parcel);
    }

    /**
     * Stores the id through OrderIdParams before the query is handed to the private varargs
     * constructor as the request's single query.
     */
    public static PlaceOrderRequest create(Long orderId) {
        PostQueryObject query = new PostQueryObject(PostQueries.PLACE_ORDER);
        OrderIdParams.putOrderId(query, orderId);
        return new PlaceOrderRequest(query);
    }
}
