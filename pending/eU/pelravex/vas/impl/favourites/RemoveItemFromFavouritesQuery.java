/*
 * Network query that removes favourites by id: the constructor turns the id list into a
 * RemoveItemFromFavouritesRequest, and fetchResult passes it to Service.removeItemFromFavourites,
 * whose ServiceCall yields a SingleQueryResponse.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.SingleQueryResponse;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class RemoveItemFromFavouritesQuery extends BaseNetworkQuery<SingleQueryResponse, Service, RemoveItemFromFavouritesRequest> {

    public static final Parcelable.Creator<RemoveItemFromFavouritesQuery> CREATOR =
            new ClassParcelableCreator<RemoveItemFromFavouritesQuery>(RemoveItemFromFavouritesQuery.class);

    protected RemoveItemFromFavouritesQuery(Parcel in) {
        super(in);
    }

    /**
     * RemoveItemFromFavouritesRequest.create sorts the given list in place, so the list must be
     * mutable and must not contain null ids; the caller sees the new order afterwards.
     */
    public RemoveItemFromFavouritesQuery(List<Long> favouritesIds) {
        super(RemoveItemFromFavouritesRequest.create(favouritesIds));
    }

    @Override
    protected ServiceCall<SingleQueryResponse> fetchResult(Service service, RemoveItemFromFavouritesRequest request) {
        return service.removeItemFromFavourites(request);
    }

    @Override
    public Class<Service> getServiceClass() {
        return Service.class;
    }
}
