/*
 * A parcelable request carries a single data-service GET query for location suggestions, with no
 * parameters.
 */
package eu.pelravex.vas.impl.locations;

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
public class LocationSuggestionsRequest extends Request {

    public static final Parcelable.Creator<LocationSuggestionsRequest> CREATOR = new ClassParcelableCreator<>(LocationSuggestionsRequest.class);

    public LocationSuggestionsRequest() {
        // Only the query type is set; nothing is added to it.
        super(new GetDsQueryObject(GetDsQueries.LOCATION_SUGGESTIONS));
    }

    public LocationSuggestionsRequest(Parcel in) {
        super(in);
    }
}
