/*
 * Wraps one PLACE_NEW_ORDER post query holding a PlaceNewOrderDocket stored through DocketParams.
 * It is created only through create or from a Parcel.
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
import unnamed.DocketParams;

@Json
@Root(name = "request")
public class PlaceNewOrderRequest extends Request {
    public static final Parcelable.Creator<PlaceNewOrderRequest> CREATOR = new ClassParcelableCreator<>(PlaceNewOrderRequest.class);

    /**
     * Builds the post query, puts the docket into it, then passes it as the only query to the
     * private varargs constructor.
     */
    public static PlaceNewOrderRequest create(PlaceNewOrderDocket newOrderDocket) {
        PostQueryObject postQueryObject = new PostQueryObject(PostQueries.PLACE_NEW_ORDER);
        DocketParams.putDocket(postQueryObject, newOrderDocket);
        return new PlaceNewOrderRequest(postQueryObject);
    }

    private PlaceNewOrderRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public PlaceNewOrderRequest(Parcel parcel) {
        super(parcel);
    }
}
