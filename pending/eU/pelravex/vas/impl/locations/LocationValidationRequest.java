/*
 * A parcelable request carries a data-service GET query that validates one location. The static
 * factory builds the query with the location under the Location key and passes it to the private
 * constructor. createQuery is public, so the same query can be built without wrapping it in this
 * request.
 */
package eu.pelravex.vas.impl.locations;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.locations.model.LocationParam;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class LocationValidationRequest extends Request {
    public static final Parcelable.Creator<LocationValidationRequest> CREATOR = new ClassParcelableCreator<>(LocationValidationRequest.class);

    public static final String LOCATION = "Location";

    public static LocationValidationRequest create(LocationParam param) {
        // Passes the single query into the varargs constructor, so the request holds exactly one
        // query.
        return new LocationValidationRequest(createQuery(param));
    }

    @NonNull
    public static BaseSerializableQuery createQuery(LocationParam param) {
        GetDsQueryObject query = new GetDsQueryObject(GetDsQueries.LOCATION_VALIDATION);
        // The whole param object is stored as the parameter value under the Location key.
        query.putParameter(LOCATION, param);
        return query;
    }

    private LocationValidationRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    public LocationValidationRequest(Parcel in) {
        super(in);
    }
}
