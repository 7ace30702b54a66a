/*
 * Network query for one place description. The constructor turns PlaceDescriptionParams into a
 * PlaceDescriptionRequest, getServiceClass names PlaceService as the service to use, and
 * fetchResult hands the stored request to that service's fetch to get a ServiceCall yielding
 * PlaceDescriptionResult.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PlaceDescriptionParams;
import unnamed.PlaceService;
import eu.pelravex.vas.checkout2.ServiceCall;

/**
 * Retrieves place description
 */
public class PlaceDescriptionQuery extends BaseNetworkQuery<PlaceDescriptionResult, PlaceService, PlaceDescriptionRequest> {

    /**
     * Fetches place description with given id and section id
     */
    public PlaceDescriptionQuery(PlaceDescriptionParams params) {
        // The request is built once here, so the section and place id are fixed when the query is
        // created.
        super(PlaceDescriptionRequest.create(params));
    }

    public PlaceDescriptionQuery(Parcel source) {
        super(source);
    }

    @Override
    public Class<PlaceService> getServiceClass() {
        return PlaceService.class;
    }

    @Override
    protected ServiceCall<PlaceDescriptionResult> fetchResult(PlaceService service, PlaceDescriptionRequest request) {
        return service.fetch(request);
    }

    public static final Parcelable.Creator<PlaceDescriptionQuery> CREATOR = new ClassParcelableCreator<PlaceDescriptionQuery>(
            PlaceDescriptionQuery.class);
}
