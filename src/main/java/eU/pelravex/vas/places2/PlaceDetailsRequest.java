/*
 * Request that loads a PlaceDetailsResult for one place id. It builds a PlaceDetailsQuery from the
 * id, names PlaceDetailsApi as the service, and sends the query through fetchDetails. The Parcel
 * constructor restores a saved request.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.Call2;

public class PlaceDetailsRequest extends BaseRequest<PlaceDetailsResult, PlaceDetailsApi, PlaceDetailsQuery> {

    public static final Parcelable.Creator<PlaceDetailsRequest> CREATOR = new ParcelCreator<>(PlaceDetailsRequest.class);

    public PlaceDetailsRequest(long placeId) {
        super(PlaceDetailsQuery.fromPlaceId(placeId));
    }

    public PlaceDetailsRequest(Parcel in) {
        super(in);
    }

    @Override
    public Class<PlaceDetailsApi> getServiceClass() {
        return PlaceDetailsApi.class;
    }

    @Override
    protected Call2<PlaceDetailsResult> createCall(PlaceDetailsApi service, PlaceDetailsQuery apiRequest) {
        return service.fetchDetails(apiRequest);
    }
}
