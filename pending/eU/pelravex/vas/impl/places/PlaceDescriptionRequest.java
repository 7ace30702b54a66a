/*
 * Builds the request for a place description: a single PlaceDescription query carrying the section
 * id, with the place id added afterwards by PlaceRequestHelper.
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
import unnamed.PlaceDescriptionParams;
import unnamed.PlaceRequestHelper;

@Json
@Root(name = "request")
public class PlaceDescriptionRequest extends Request {

    private static final String SECTION_ID = "SectionID";

    /**
     * The constructor is private, so this factory and the Parcel constructor are the only ways to
     * get an instance. The place id can only be set once the request object exists, so the request
     * is built first and the id is added before it is returned.
     */
    public static PlaceDescriptionRequest create(PlaceDescriptionParams params) {
        PlaceDescriptionRequest request = new PlaceDescriptionRequest(new GetDsQueryObject(GetDsQueries.PlaceDescription).putParameter(SECTION_ID, params.getSectionId()));
        PlaceRequestHelper.setPlaceId(request, params.getPlaceId());
        return request;
    }

    private PlaceDescriptionRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public PlaceDescriptionRequest(Parcel source) {
        super(source);
    }

    public static final Parcelable.Creator<PlaceDescriptionRequest> CREATOR = new ClassParcelableCreator<PlaceDescriptionRequest>(PlaceDescriptionRequest.class);
}
