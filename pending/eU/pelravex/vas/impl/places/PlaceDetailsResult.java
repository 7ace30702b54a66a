/*
 * Typed response wrapping a PlaceDetails payload for PlaceDetailsQuery; beyond the no-arg and
 * Parcel constructors and the CREATOR used for parcelling, it has no logic of its own.
 */
package eu.pelravex.vas.impl.places;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Result of {@link PlaceDetailsQuery}
 */
public class PlaceDetailsResult extends TypedResponse<PlaceDetails> {

    public PlaceDetailsResult(Parcel source) {
        super(source);
    }

    public PlaceDetailsResult() {
    }

    public static final Parcelable.Creator<PlaceDetailsResult> CREATOR = new ClassParcelableCreator<PlaceDetailsResult>(
            PlaceDetailsResult.class);
}
