/*
 * Request for the details of one place, made of a single PLACE_DETAILS query with the place id
 * attached through PlaceRequestHelper in create.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PlaceIdRequest;
import unnamed.PlaceRequestHelper;

@Json
@Root(name = "request")
public class PlaceDetailsRequest extends Request implements PlaceIdRequest {

    public static final Parcelable.Creator<PlaceDetailsRequest> CREATOR = new ClassParcelableCreator<PlaceDetailsRequest>(PlaceDetailsRequest.class);

    private PlaceDetailsRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public PlaceDetailsRequest(Parcel source) {
        super(source);
    }

    /**
     * The constructor is private, so outside the Parcel path this factory is the only way to get
     * an instance; the id goes through the helper rather than through setPlaceId.
     */
    public static PlaceDetailsRequest create(long placeId) {
        PlaceDetailsRequest details = new PlaceDetailsRequest(new GetDsQueryObject(GetDsQueries.PLACE_DETAILS));
        PlaceRequestHelper.setPlaceId(details, placeId);
        return details;
    }

    /*
     * We use custom PlaceRequestHelper.setPlaceId
     */
    @Override
    public Long getPlaceId() {
        // Always null, even after create has stored an id.
        return null;
    }

    @Override
    public void setPlaceId(Long placeId) {}
}
