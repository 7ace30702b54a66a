/*
 * Network query for the details of one place. The place id is turned into a PlaceDetailsRequest at
 * construction, PlaceService is reported as the service class, and fetchResult passes the stored
 * request to that service's fetch, whose ServiceCall produces a PlaceDetailsResult. Unlike
 * PlacesListQuery, it does not implement PageableQuery.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PlaceService;
import eu.pelravex.vas.checkout2.ServiceCall;

/**
 * Retrieves details of a place
 */
public class PlaceDetailsQuery extends BaseNetworkQuery<PlaceDetailsResult, PlaceService, PlaceDetailsRequest> {

    /**
     * Fetches place details by given place id
     */
    public PlaceDetailsQuery(long placeId) {
        super(PlaceDetailsRequest.create(placeId));
    }

    public PlaceDetailsQuery(Parcel source) {
        super(source);
    }

    @Override
    public Class<PlaceService> getServiceClass() {
        return PlaceService.class;
    }

    @Override
    protected ServiceCall<PlaceDetailsResult> fetchResult(PlaceService service, PlaceDetailsRequest request) {
        return service.fetch(request);
    }

    public static final Parcelable.Creator<PlaceDetailsQuery> CREATOR = new ClassParcelableCreator<PlaceDetailsQuery>(PlaceDetailsQuery.class);
}
