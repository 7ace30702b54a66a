/*
 * Request for the ADD_PRODUCT_TO_FAVOURITES post query, built by getPostQueryWithParams from
 * Request, which attaches the given params to the query. It has no fields of its own, so
 * parcelling is left entirely to Request.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Root(name = "request")
@Json
public class AddProductToFavouritesRequest extends Request {

    protected AddProductToFavouritesRequest(Parcel in) {
        super(in);
    }

    public AddProductToFavouritesRequest(AddProductToFavouritesParams query) {
        super(getPostQueryWithParams(query, PostQueries.ADD_PRODUCT_TO_FAVOURITES));
    }

    public static final Creator<AddProductToFavouritesRequest> CREATOR = new ClassParcelableCreator<>(AddProductToFavouritesRequest.class);

}
