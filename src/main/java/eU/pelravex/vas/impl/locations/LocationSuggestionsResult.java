/*
 * A parcelable response whose typed result is a list of described locations returned as
 * suggestions.
 */
package eu.pelravex.vas.impl.locations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.location3.DescribedLocation;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Adds no fields; reading and writing are left entirely to TypedResponse.
 */
public class LocationSuggestionsResult extends TypedResponse<List<DescribedLocation>> {
    public static final Parcelable.Creator<LocationSuggestionsResult> CREATOR = new ClassParcelableCreator<>(LocationSuggestionsResult.class);

    public LocationSuggestionsResult() {
    }

    public LocationSuggestionsResult(Parcel in) {
        super(in);
    }
}
