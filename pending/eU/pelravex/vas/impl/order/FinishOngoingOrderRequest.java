/*
 * Request body that finishes an ongoing order, serialisable to JSON and to an XML root element
 * named "request". Outside Parcel restoring, instances come only from create. create builds a
 * single POST query of kind FINISH_ONGOING_ORDER that carries the order id.
 */
package eu.pelravex.vas.impl.order;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.QueryParameters;

@Json
@Root(name = "request")
public class FinishOngoingOrderRequest extends Request {

    public static final Parcelable.Creator<FinishOngoingOrderRequest> CREATOR = new ClassParcelableCreator<>(FinishOngoingOrderRequest.class);

    /**
     * Takes a boxed Long, so the primitive id from FinishOngoingOrderQuery is autoboxed on the way
     * in.
     */
    public static FinishOngoingOrderRequest create(Long ongoingOrderId) {
        PostQueryObject queryObject = new PostQueryObject(PostQueries.FINISH_ONGOING_ORDER);
        QueryParameters.addIdParam(queryObject, ongoingOrderId);
        return new FinishOngoingOrderRequest(queryObject);
    }

    /**
     * Private, so apart from Parcel restoring, requests are built only through create.
     */
    private FinishOngoingOrderRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public FinishOngoingOrderRequest(Parcel source) {
        super(source);
    }
}
