/*
 * Request for the ADD_WINDOW_TO_FAVOURITES post query, built by Request.getPostQueryWithParams
 * from the given WindowParams. It adds no state, so the Parcel constructor and CREATOR rely wholly
 * on Request for parcelling.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.WindowParams;

@Root(name = "request")
@Json
public class AddWindowToFavouritesRequest extends Request {
    protected AddWindowToFavouritesRequest(Parcel in) {
        super(in);
    }

    public AddWindowToFavouritesRequest(WindowParams params) {
        super(getPostQueryWithParams(params, PostQueries.ADD_WINDOW_TO_FAVOURITES));
    }

    public static final Creator<AddWindowToFavouritesRequest> CREATOR = new ClassParcelableCreator<>(AddWindowToFavouritesRequest.class);

}
