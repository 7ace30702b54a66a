/*
 * A parcelable network query asks the locations API for field hints and carries the requested
 * prefix alongside the request. The prefix is the returned parameter, typed String, which matches
 * the String cast in LocationFieldHintsResult.setReturnedParam.
 */
package eu.pelravex.vas.impl.locations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.ReturnedParamQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.LocationFieldHintsParams;
import eu.pelravex.vas.location8.LocationsApi;
import eu.pelravex.vas.checkout2.ServiceCall;

public class LocationFieldHintsQuery extends ReturnedParamQuery<LocationFieldHintsResult, LocationsApi, LocationFieldHintsRequest, String> {
    public static final Parcelable.Creator<LocationFieldHintsQuery> CREATOR = new ClassParcelableCreator<>(LocationFieldHintsQuery.class);

    public LocationFieldHintsQuery(LocationFieldHintsParams param) {
        // The same params object supplies both the request body and the prefix kept as the
        // returned parameter.
        super(new LocationFieldHintsRequest(param), param.getPrefix());
    }

    public LocationFieldHintsQuery(Parcel in) {
        super(in);
    }

    @Override
    protected ServiceCall<LocationFieldHintsResult> fetchResult(LocationsApi api, LocationFieldHintsRequest request) {
        // Delegates to the locations API with the prepared request; the base query decides when
        // this runs.
        return api.getFieldHints(request);
    }

    @Override
    public Class<LocationsApi> getServiceClass() {
        return LocationsApi.class;
    }
}
