/*
 * Network query for adding a product to favourites: the constructor builds an
 * AddProductToFavouritesRequest from the params and also hands the same params to
 * ReturnedParamQuery. fetchResult sends the request through Service, which returns a ServiceCall
 * for an AddProductToFavouritesResponse.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.ReturnedParamQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class AddProductToFavouritesQuery extends
        ReturnedParamQuery<AddProductToFavouritesResponse, Service, AddProductToFavouritesRequest, AddProductToFavouritesParams> {

    protected AddProductToFavouritesQuery(Parcel in) {
        super(in);
    }

    public AddProductToFavouritesQuery(AddProductToFavouritesParams requestParams) {
        // One params object serves both as the request content and as the parameter kept by
        // ReturnedParamQuery.
        super(new AddProductToFavouritesRequest(requestParams), requestParams);
    }

    @Override
    protected ServiceCall<AddProductToFavouritesResponse> fetchResult(Service service, AddProductToFavouritesRequest request) {
        return service.call(request);
    }

    @Override
    public Class<Service> getServiceClass() {
        return Service.class;
    }

    public static final Creator<AddProductToFavouritesQuery> CREATOR = new ClassParcelableCreator<>(AddProductToFavouritesQuery.class);

}
