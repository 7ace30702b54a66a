/*
 * Wraps one LatLng as a location that can travel in a Parcel as a single nested Parcelable.
 * Equality and hash code are taken from that point alone.
 */
package eu.pelravex.vas.location3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.location2.LocationConversions;
import eu.pelravex.vas.model.json.Json;
import com.google.gson.annotations.JsonAdapter;

import maps.LatLngAdapter;

/**
 * A location given only by coordinates. JSON maps them through LatLngAdapter.
 */
@Json
public class CoordinatesLocation implements LocationBase, HasCoordinates {
    public static final Parcelable.Creator<CoordinatesLocation> CREATOR = new ParcelCreator<>(CoordinatesLocation.class);

    @JsonAdapter(LatLngAdapter.class)
    private LatLng coordinates;

    /**
     * Leaves coordinates null, so equals and hashCode throw NullPointerException until something
     * fills the field.
     */
    public CoordinatesLocation() {
    }

    public CoordinatesLocation(double latitude, double longitude) {
        coordinates = LocationConversions.toLatLng(latitude, longitude);
    }

    /**
     * Reads back the one parcelable that writeToParcel wrote, recreating it with LatLng's class
     * loader.
     */
    protected CoordinatesLocation(Parcel in) {
        coordinates = in.readParcelable(LatLng.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass holding the same point is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        CoordinatesLocation that = (CoordinatesLocation) o;

        return coordinates.equals(that.coordinates);

    }

    @Override
    public int hashCode() {
        return coordinates.hashCode();
    }

    @Override
    public LatLng getCoordinates() {
        return coordinates;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.coordinates, flags);
    }
}
