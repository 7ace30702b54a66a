/*
 * A parcelable network query asks the locations API to validate a location, building its request
 * from the given LocationParam.
 */
package eu.pelravex.vas.impl.locations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.locations.model.LocationParam;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.location8.LocationsApi;
import eu.pelravex.vas.checkout2.ServiceCall;

public class LocationValidationQuery extends BaseNetworkQuery<LocationValidationResponse, LocationsApi, LocationValidationRequest> {
    public static final Parcelable.Creator<LocationValidationQuery> CREATOR = new ClassParcelableCreator<>(LocationValidationQuery.class);

    public LocationValidationQuery(LocationParam param) {
        // Uses the static factory because the request's query-taking constructor is private.
        super(LocationValidationRequest.create(param));
    }

    public LocationValidationQuery(Parcel in) {
        super(in);
    }

    @Override
    protected ServiceCall<LocationValidationResponse> fetchResult(LocationsApi api, LocationValidationRequest request) {
        // Delegates to the locations API, whose result is interpreted by
        // LocationValidationResponse.
        return api.validateLocation(request);
    }

    @Override
    public Class<LocationsApi> getServiceClass() {
        return LocationsApi.class;
    }

}
