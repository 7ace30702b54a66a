/*
 * A parcelable network query fetches location suggestions from the locations API using a request
 * that takes no parameters.
 */
package eu.pelravex.vas.impl.locations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.location8.LocationsApi;
import eu.pelravex.vas.checkout2.ServiceCall;

public class LocationSuggestionsQuery extends BaseNetworkQuery<LocationSuggestionsResult, LocationsApi, LocationSuggestionsRequest> {
    public static final Parcelable.Creator<LocationSuggestionsQuery> CREATOR = new ClassParcelableCreator<>(LocationSuggestionsQuery.class);

    public LocationSuggestionsQuery() {
        // The request needs no input, so each query carries a freshly built parameterless request.
        super(new LocationSuggestionsRequest());
    }

    protected LocationSuggestionsQuery(Parcel in) {
        super(in);
    }

    @Override
    protected ServiceCall<LocationSuggestionsResult> fetchResult(LocationsApi api, LocationSuggestionsRequest request) {
        // Delegates to the locations API, which returns a call typed to the suggestions result.
        return api.getSuggestions(request);
    }

    @Override
    public Class<LocationsApi> getServiceClass() {
        return LocationsApi.class;
    }
}
