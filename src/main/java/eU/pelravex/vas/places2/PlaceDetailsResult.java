/*
 * Response type for place details, typed to carry a PlaceStatusList. It adds no fields, only the
 * constructors and CREATOR needed for parceling.
 */
package eu.pelravex.vas.places2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.TypedResponse;

public class PlaceDetailsResult extends TypedResponse<PlaceStatusList> {
    public static final Parcelable.Creator<PlaceDetailsResult> CREATOR = new ParcelCreator<>(PlaceDetailsResult.class);

    public PlaceDetailsResult() {
    }

    public PlaceDetailsResult(Parcel in) {
        super(in);
    }

}
