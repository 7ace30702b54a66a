/*
 * Pairs a text description with any LocationBase and uses the description as its toString. In a
 * Parcel the string comes before the nested location, and the Parcel constructor reads them back
 * in that same order. JSON handles the location field through TypedValueAdapter.
 */
package eu.pelravex.vas.location3;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.WithDescription;

import app.json.TypedValueAdapter;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.model.json.Json;
import com.google.gson.annotations.JsonAdapter;

/**
 * Lokalizacja zapisana opisem i obiektem lokalizacji.
 */
@Json
public class DescribedLocation implements Parcelable, WithDescription, HasLocation {
    public static final Parcelable.Creator<DescribedLocation> CREATOR = new ParcelCreator<>(DescribedLocation.class);
    private String description;
    @JsonAdapter(TypedValueAdapter.class)
    private LocationBase location;

    public DescribedLocation() {
    }

    /**
     * The read order must mirror writeToParcel, description first and then location; swapping the
     * two would misread the parcel.
     */
    public DescribedLocation(Parcel in) {
        this.description = in.readString();
        this.location = in.readParcelable(LocationBase.class.getClassLoader());
    }

    @Override
    public LocationBase getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Returns null when no description is set, as after the no-argument constructor.
     */
    @Override
    public String toString() {
        return description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeParcelable(this.location, flags);
    }
}
