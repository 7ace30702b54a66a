/*
 * Response type for place map info, typed to carry a GeoPoint. It adds no fields beyond what
 * parceling through CREATOR needs.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.geo.GeoPoint;

public class PlaceMapInfoResult extends TypedResponse<GeoPoint> {
    public static final Parcelable.Creator<PlaceMapInfoResult> CREATOR = new ParcelCreator<>(PlaceMapInfoResult.class);

    public PlaceMapInfoResult() {
    }

    public PlaceMapInfoResult(Parcel in) {
        super(in);
    }

}
