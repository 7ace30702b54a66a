/*
 * Request body for the months query, marked @Json and serialized by Simple XML under a root
 * element named request. Its only content is one GetDsQueryObject of kind OrdersListMonths, so
 * every instance built by the no-arg constructor carries the same single query.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class OrdersListMonthsRequest extends Request {
    public static final Parcelable.Creator<OrdersListMonthsRequest> CREATOR = new ClassParcelableCreator<OrdersListMonthsRequest>(OrdersListMonthsRequest.class);

    public OrdersListMonthsRequest() {
        super(new GetDsQueryObject(GetDsQueries.OrdersListMonths));
    }

    public OrdersListMonthsRequest(Parcel parcel) {
        super(parcel);
    }

}
