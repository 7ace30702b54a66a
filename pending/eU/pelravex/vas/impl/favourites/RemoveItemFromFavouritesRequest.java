/*
 * Request body for the remove-from-favourites post query, which sends the ids under the Items
 * parameter.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import java.util.Collections;
import java.util.List;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class RemoveItemFromFavouritesRequest extends Request {

    private static final String ITEMS = "Items";

    public static final Parcelable.Creator<RemoveItemFromFavouritesRequest> CREATOR =
            new ClassParcelableCreator<RemoveItemFromFavouritesRequest>(RemoveItemFromFavouritesRequest.class);

    protected RemoveItemFromFavouritesRequest(Parcel in) {
        super(in);
    }

    /**
     * Sorting first means the same set of ids, for example [7, 3, 5], is always sent as [3, 5, 7],
     * whatever order the caller used. Collections.sort changes the caller's own list: an
     * unmodifiable list throws UnsupportedOperationException, and a null element throws
     * NullPointerException.
     */
    public static RemoveItemFromFavouritesRequest create(List<Long> favouritesIds) {
        Collections.sort(favouritesIds);
        return new RemoveItemFromFavouritesRequest(favouritesIds);
    }

    private RemoveItemFromFavouritesRequest(List<Long> favouritesIds) {
        super(new PostQueryObject(PostQueries.REMOVE_ITEM_FROM_FAVOURITES)
                .withParameter(ITEMS, favouritesIds)
        );
    }
}
