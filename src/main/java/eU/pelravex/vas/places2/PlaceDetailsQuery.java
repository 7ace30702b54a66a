/*
 * Request body for a place's details. It holds one PLACE_DETAILS page query, with the default
 * place context set for the given place id.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.geo.PlaceContextDefaults;
import eu.pelravex.vas.model.json.Json;

@Json
public class PlaceDetailsQuery extends QueryRequest {
    public static final Parcelable.Creator<PlaceDetailsQuery> CREATOR = new ParcelCreator<>(PlaceDetailsQuery.class);

    public PlaceDetailsQuery(Parcel in) {
        super(in);
    }

    private PlaceDetailsQuery(QueryBase... queries) {
        super(queries);
    }

    public static PlaceDetailsQuery fromPlaceId(long placeId) {
        // Unlike PlaceDescriptionRequest, this page query carries no extra values. The place is
        // identified only through the place context added afterwards.
        PlaceDetailsQuery result = new PlaceDetailsQuery(new QueryBase[]{new PageQuery(ScreenType2.PLACE_DETAILS)});
        PlaceContextDefaults.setDefaultPlaceContext(result, placeId);
        return result;
    }
}
