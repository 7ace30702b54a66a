/*
 * Request wrapper that binds a LocationsRequest to LocationsApi. getServiceClass names the
 * Retrofit interface, and createCall wraps its fetchLocations call in a RetrofitCall, which is the
 * Call2 returned. The no-arg constructor starts from a new default LocationsRequest.
 */
package eu.pelravex.vas.location8;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

public class LocationsLoader extends BaseRequest<LocationsResponse, LocationsApi, LocationsRequest> {

    public static final Parcelable.Creator<LocationsLoader> CREATOR = new ParcelCreator<>(LocationsLoader.class);

    public LocationsLoader() {
        this(new LocationsRequest());
    }

    public LocationsLoader(LocationsRequest locationsRequest) {
        super(locationsRequest);
    }

    protected LocationsLoader(Parcel in) {
        super(in);
    }

    @Override
    public Class<LocationsApi> getServiceClass() {
        return LocationsApi.class;
    }

    @Override
    protected eu.pelravex.vas.query.Call2<LocationsResponse> createCall(LocationsApi service, LocationsRequest data) {
        return new eu.pelravex.vas.query.RetrofitCall<>(service.fetchLocations(data));
    }
}
