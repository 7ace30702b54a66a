/*
 * Builds the request body for the FavouritesForProduct get query from the given product's query
 * parameters; it is serialized through the @Json and @Root(name = "request") annotations and can
 * also travel in a Parcel.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ProductQueryParams;

@Json
@Root(name = "request")
public class FavouritesForProductRequest extends Request {

    public static final Parcelable.Creator<FavouritesForProductRequest> CREATOR =
            new ClassParcelableCreator<FavouritesForProductRequest>(FavouritesForProductRequest.class);

    public FavouritesForProductRequest(Parcel in) {
        super(in);
    }

    /**
     * The query type is fixed here; only the parameters change with the product key passed in.
     */
    public FavouritesForProductRequest(ProductQueryParams productKey) {
        super(getGetDsQueryWithParams(productKey, GetDsQueries.FavouritesForProduct));
    }
}
