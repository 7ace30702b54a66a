/*
 * Parcelable filter made of a distance and a centre coordinate, with equality and hashing on both
 * fields. The only constructor reads from a Parcel, and writeToParcel writes the distance and then
 * the coordinates, in the order the constructor reads them.
 */
package eu.pelravex.vas.location8;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.model.json.Json;

@Json
public class AreaFilter implements Parcelable {

    public static final Parcelable.Creator<AreaFilter> CREATOR = new ParcelCreator<>(AreaFilter.class);

    private long distance;
    private LatLng coordinates;

    public AreaFilter(Parcel in) {
        distance = in.readLong();
        coordinates = in.readParcelable(LatLng.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final AreaFilter that = (AreaFilter) o;

        if (distance != that.distance) return false;
        return coordinates.equals(that.coordinates);

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit distance into 32 bits by XOR of its two halves, the same way
        // Long.hashCode does. For example, a distance of 5 gives 5 ^ 0 = 5 before the coordinates
        // are mixed in.
        int result = (int) (distance ^ (distance >>> 32));
        result = 31 * result + coordinates.hashCode();
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(distance);
        // Passes flags 0 whatever flags this call received.
        dest.writeParcelable(coordinates, 0);
    }
}
