/*
 * Wraps one SET_ORDER_DISCOUNTS post query. Unlike the requests built with getPostQueryWithParams,
 * the discount params write their own values into the query object. Instances come only from
 * create or from a Parcel.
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
import unnamed.DiscountsParams;

@Json
@Root(name = "request")
public class SetOrderDiscountsRequest extends Request {
    public static final Parcelable.Creator<SetOrderDiscountsRequest> CREATOR = new ClassParcelableCreator<>(SetOrderDiscountsRequest.class);

    public static SetOrderDiscountsRequest create(DiscountsParams discounts) {
        PostQueryObject postQueryObject = new PostQueryObject(PostQueries.SET_ORDER_DISCOUNTS);
        // The params fill in the query themselves, so which fields are sent is decided by
        // DiscountsParams.applyTo, not by this class.
        discounts.applyTo(postQueryObject);
        return new SetOrderDiscountsRequest(postQueryObject);
    }

    /**
     * Private so that new instances go through create, which ensures the single query is set up.
     */
    private SetOrderDiscountsRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public SetOrderDiscountsRequest(Parcel parcel) {
        super(parcel);
    }
}
