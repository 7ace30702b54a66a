/*
 * Town location with map coordinates, usable both as JSON and as a parcel. Equality, hashing and
 * the parcel form build on the town part first and then add the coordinates. Null coordinates are
 * allowed throughout.
 */
package eu.pelravex.vas.location4;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.location3.HasCoordinates;
import eu.pelravex.vas.model.json.Json;

import com.google.gson.annotations.JsonAdapter;

import maps.LatLngAdapter;

/**
 * GeoTownLocation extends {@link TownLocation} to give it gps coordinates as well.
 *
 */
@Json
public class GeoTownLocation extends TownLocation implements HasCoordinates {

    public static final Parcelable.Creator<GeoTownLocation> CREATOR = new ParcelCreator<>(GeoTownLocation.class);

    /**
     * The JSON form goes through LatLngAdapter, while the parcel form uses LatLng's own
     * parcelable.
     */
    @JsonAdapter(LatLngAdapter.class)
    private LatLng coordinates;

    public GeoTownLocation() {
    }

    protected GeoTownLocation(Parcel in) {
        super(in);
        // Uses LatLng's class loader so the parcel can rebuild the coordinates, and reads after
        // the town to match writeToParcel.
        coordinates = in.readParcelable(LatLng.class.getClassLoader());
    }

    public GeoTownLocation(String town, LatLng coordinates) {
        super(town);
        this.coordinates = coordinates;
    }

    @Override public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        // Coordinates are compared only once the town matches; the class check above already makes
        // a plain TownLocation unequal.
        if (!super.equals(o))
            return false;

        GeoTownLocation that = (GeoTownLocation) o;

        return !(coordinates != null ? !coordinates.equals(that.coordinates) : that.coordinates != null);

    }

    @Override public int hashCode() {
        int result = super.hashCode();
        // Computed as 31 times the town hash plus the coordinates hash, with zero used for null
        // coordinates.
        result = 31 * result + (coordinates != null ? coordinates.hashCode() : 0);
        return result;
    }

    @Override public LatLng getCoordinates() {
        return coordinates;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null LatLng is written as well and read back as null.
        dest.writeParcelable(coordinates, 0);
    }

}
