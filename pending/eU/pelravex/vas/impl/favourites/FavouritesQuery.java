/*
 * Network query that fetches favourites: the constructor builds a FavouritesRequest through
 * create(), and fetchResult passes that request to Service.getFavourites, whose ServiceCall yields
 * a FavouritesResult.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class FavouritesQuery extends BaseNetworkQuery<FavouritesResult, Service, FavouritesRequest> {

    public static final Parcelable.Creator<FavouritesQuery> CREATOR =
            new ClassParcelableCreator<FavouritesQuery>(FavouritesQuery.class);

    protected FavouritesQuery(Parcel in) {
        super(in);
    }

    /**
     * Each new query carries a fresh request with no parameters.
     */
    public FavouritesQuery() {
        super(FavouritesRequest.create());
    }

    @Override
    protected ServiceCall<FavouritesResult> fetchResult(Service service, FavouritesRequest request) {
        return service.getFavourites(request);
    }

    @Override
    public Class<Service> getServiceClass() {
        return Service.class;
    }
}
