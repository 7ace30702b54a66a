/*
 * A parcelable request builds one data-service GET query for location field hints from the given
 * params.
 */
package eu.pelravex.vas.impl.locations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.LocationFieldHintsParams;

@Json
@Root(name = "request")
public class LocationFieldHintsRequest extends Request {
    public static final Parcelable.Creator<LocationFieldHintsRequest> CREATOR = new ClassParcelableCreator<>(LocationFieldHintsRequest.class);

    public LocationFieldHintsRequest(LocationFieldHintsParams param) {
        // The helper inherited from Request turns the params into a LOCATION_FIELD_HINTS query.
        super(getGetDsQueryWithParams(param, GetDsQueries.LOCATION_FIELD_HINTS));
    }

    public LocationFieldHintsRequest(Parcel in) {
        super(in);
    }

}
