/*
 * Typed response carrying a PlaceMapInfo payload for PlaceMapInfoQuery; it has only the
 * constructors and CREATOR needed to move it through a Parcel.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.places.PlaceMapInfo;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class PlaceMapInfoResult extends TypedResponse<PlaceMapInfo> {

    public PlaceMapInfoResult(Parcel source) {
        super(source);
    }

    public PlaceMapInfoResult() {}

    public static final Parcelable.Creator<PlaceMapInfoResult> CREATOR = new ClassParcelableCreator<PlaceMapInfoResult>(
            PlaceMapInfoResult.class);
}
