/*
 * Request body for place map info. It holds one PLACE_MAP_INFO page query and, unlike the other
 * place requests, no place context or extra values.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class PlaceMapInfo extends QueryRequest {
    public static final Parcelable.Creator<PlaceMapInfo> CREATOR = new ParcelCreator<>(PlaceMapInfo.class);

    public PlaceMapInfo() {
        super(new PageQuery(ScreenType2.PLACE_MAP_INFO));
    }

    public PlaceMapInfo(Parcel in) {
        super(in);
    }

}
