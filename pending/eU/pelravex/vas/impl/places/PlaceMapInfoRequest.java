/*
 * Request for place map info, holding a single PLACE_MAP_INFO query with no parameters and no
 * place id.
 */
package eu.pelravex.vas.impl.places;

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
public class PlaceMapInfoRequest extends Request {
    /**
     * Every instance built here holds the same query, since nothing varies it.
     */
    public PlaceMapInfoRequest() {
        super(new GetDsQueryObject(GetDsQueries.PLACE_MAP_INFO));
    }

    public PlaceMapInfoRequest(Parcel source) {
        super(source);
    }

    public static final Parcelable.Creator<PlaceMapInfoRequest> CREATOR = new ClassParcelableCreator<PlaceMapInfoRequest>(PlaceMapInfoRequest.class);

}
