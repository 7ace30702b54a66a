/*
 * Network query for the simplified list of favourite products: the constructor builds a
 * SimplifiedFavouriteProductsRequest with no parameters, and fetchResult passes it to
 * Service.getSimplifiedFavouriteProducts. The result type, SimplifiedFavouriteProductsResult,
 * rewraps the raw product list after deserialization.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class SimplifiedFavouriteProductsQuery
        extends BaseNetworkQuery<SimplifiedFavouriteProductsResult, Service, SimplifiedFavouriteProductsRequest> {

    public static final Parcelable.Creator<SimplifiedFavouriteProductsQuery> CREATOR =
            new ClassParcelableCreator<SimplifiedFavouriteProductsQuery>(SimplifiedFavouriteProductsQuery.class);

    public SimplifiedFavouriteProductsQuery() {
        super(new SimplifiedFavouriteProductsRequest());
    }

    /**
     * Restore path from a Parcel; BaseNetworkQuery does all of the reading.
     */
    protected SimplifiedFavouriteProductsQuery(Parcel in) {
        super(in);
    }

    @Override
    protected ServiceCall<SimplifiedFavouriteProductsResult> fetchResult(Service service, SimplifiedFavouriteProductsRequest request) {
        return service.getSimplifiedFavouriteProducts(request);
    }

    @Override
    public Class<Service> getServiceClass() {
        return Service.class;
    }
}
