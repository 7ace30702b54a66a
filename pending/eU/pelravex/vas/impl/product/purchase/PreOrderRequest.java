/*
 * Builds the pre-order request body: a single post query of type PRE_ORDER, filled from a
 * new-order docket, with "request" as its XML root.
 */
package eu.pelravex.vas.impl.product.purchase;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.impl.order.model.PlaceNewOrderDocket;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PlaceNewOrderDocketQueryWriter;

@Json
@Root(name = "request")
public class PreOrderRequest extends Request {
    public static final Parcelable.Creator<PreOrderRequest> CREATOR = new ClassParcelableCreator(PreOrderRequest.class);

    /**
     * Private, so outside code builds requests only through create or from a parcel.
     */
    private PreOrderRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public PreOrderRequest(Parcel in) {
        super(in);
    }

    /**
     * Wraps the query from createQuery as the only element of the request's query array.
     */
    public static PreOrderRequest create(PlaceNewOrderDocket placeNewOrderDocket) {
        BaseSerializableQuery query = createQuery(placeNewOrderDocket);
        return new PreOrderRequest(new BaseSerializableQuery[]{query});
    }

    @NonNull
    public static BaseSerializableQuery createQuery(PlaceNewOrderDocket placeNewOrderDocket) {
        PostQueryObject query = new PostQueryObject(PostQueries.PRE_ORDER);
        PlaceNewOrderDocketQueryWriter.write(query, placeNewOrderDocket);
        return query;
    }
}
