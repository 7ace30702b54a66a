/*
 * Request body for the Favourites get query, holding one GetDsQueryObject with no parameters.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class FavouritesRequest extends Request {

    /**
     * The varargs constructor is private, so outside the Parcel path this is the only way to build
     * a request, and it always wraps exactly one query.
     */
    public static FavouritesRequest create() {
        return new FavouritesRequest(new GetDsQueryObject(GetDsQueries.Favourites));
    }

    public static final Parcelable.Creator<FavouritesRequest> CREATOR =
            new ClassParcelableCreator<FavouritesRequest>(FavouritesRequest.class);

    /**
     * Restore path from a Parcel; Request does all of the reading.
     */
    protected FavouritesRequest(Parcel in) {
        super(in);
    }

    private FavouritesRequest(BaseSerializableQuery... queries) {
        super(queries);
    }
}
