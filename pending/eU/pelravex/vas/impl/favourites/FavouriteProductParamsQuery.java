/*
 * Network query that fetches the saved parameters of one favourite: the constructor wraps the item
 * id in a FavouriteProductParamsRequest, and fetchResult sends that request through Service for a
 * FavouriteProductParamsResult. Unlike the add query, it keeps no params beside the request.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class FavouriteProductParamsQuery extends BaseNetworkQuery<FavouriteProductParamsResult, Service, FavouriteProductParamsRequest> {

    protected FavouriteProductParamsQuery(Parcel in) {
        super(in);
    }

    public FavouriteProductParamsQuery(long itemId) {
        super(new FavouriteProductParamsRequest(itemId));
    }

    @Override
    protected ServiceCall<FavouriteProductParamsResult> fetchResult(Service service, FavouriteProductParamsRequest request) {
        return service.call(request);
    }

    @Override
    public Class<Service> getServiceClass() {
        return Service.class;
    }

    public static final Creator<FavouriteProductParamsQuery> CREATOR = new ClassParcelableCreator<>(FavouriteProductParamsQuery.class);

}
