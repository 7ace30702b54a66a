/*
 * Request body for the SIMPLIFIED_FAVOURITE_PRODUCTS_LIST get query, with no parameters; it is
 * serialized through @Json and @Root(name = "request") and can be parceled through Request.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class SimplifiedFavouriteProductsRequest extends Request {

    public static final Parcelable.Creator<SimplifiedFavouriteProductsRequest> CREATOR =
            new ClassParcelableCreator<SimplifiedFavouriteProductsRequest>(SimplifiedFavouriteProductsRequest.class);

    /**
     * Each instance wraps one fixed query object, so any two instances built this way carry the
     * same query.
     */
    public SimplifiedFavouriteProductsRequest() {
        super(new GetDsQueryObject(GetDsQueries.SIMPLIFIED_FAVOURITE_PRODUCTS_LIST));
    }

    protected SimplifiedFavouriteProductsRequest(Parcel in) {
        super(in);
    }
}
