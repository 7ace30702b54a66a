/*
 * Request for one order's details, serialisable to JSON and to an XML root element named
 * "request". create builds a single GetDsQueryObject of kind OrderDetails, adds the order id as
 * its id parameter and wraps it in the request.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.QueryParameters;

@Json
@Root(name = "request")
public class OrderDetailsRequest extends Request {

    public static final Parcelable.Creator<OrderDetailsRequest> CREATOR = new ClassParcelableCreator<>(OrderDetailsRequest.class);

    /**
     * Private, so apart from Parcel restoring, requests come only from create.
     */
    private OrderDetailsRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public OrderDetailsRequest(Parcel in) {
        super(in);
    }

    /**
     * Takes a primitive long, so the id added to the query is never null.
     */
    public static OrderDetailsRequest create(long orderId) {
        GetDsQueryObject obj = new GetDsQueryObject(GetDsQueries.OrderDetails);
        QueryParameters.addIdParam(obj, orderId);
        return new OrderDetailsRequest(obj);
    }

}
