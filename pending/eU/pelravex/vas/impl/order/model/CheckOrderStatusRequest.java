/*
 * Builds a request that asks the server for an order's status: create wraps one CHECK_ORDER_STATUS
 * post query that carries the order id, and the Parcel constructor restores an instance through
 * the parent Request.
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
import unnamed.QueryUtils;

@Json
@Root(name = "request")
public class CheckOrderStatusRequest extends Request {

    public static final Parcelable.Creator<CheckOrderStatusRequest> CREATOR = new ClassParcelableCreator<>(CheckOrderStatusRequest.class);

    /**
     * This is the only public way to build a request. The private varargs constructor receives
     * exactly one query here.
     */
    public static CheckOrderStatusRequest create(long orderId) {
        PostQueryObject query = new PostQueryObject(PostQueries.CHECK_ORDER_STATUS);
        QueryUtils.setId(query, orderId);
        return new CheckOrderStatusRequest(query);
    }

    private CheckOrderStatusRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    protected CheckOrderStatusRequest(Parcel in) {
        super(in);
    }

}
