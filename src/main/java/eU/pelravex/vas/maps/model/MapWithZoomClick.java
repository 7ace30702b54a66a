/*
 * Holds a map location together with a zoom level and offers it as a suggested location. It
 * parcels the coordinates followed by the zoom as a float. Equality compares the zoom with
 * Float.compare and the coordinates null-safely.
 */
package eu.pelravex.vas.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.SuggestedLocation;

public class MapWithZoomClick implements Parcelable, SuggestedLocation {

    public static final Parcelable.Creator<MapWithZoomClick> CREATOR = new ClassParcelableCreator<>(MapWithZoomClick.class);

    private final LatLng coordinates;
    private final float zoom;

    public MapWithZoomClick(LatLng coordinates, float zoom) {
        this.coordinates = coordinates;
        this.zoom = zoom;
    }

    @Override
    public LatLng getGeoCoordinates() {
        return coordinates;
    }

    public float getZoom() {
        return zoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.coordinates, flags);
        dest.writeFloat(this.zoom);
    }

    protected MapWithZoomClick(Parcel in) {
        // Reads the coordinates, then the zoom, in the order writeToParcel writes them.
        this.coordinates = in.readParcelable(LatLng.class.getClassLoader());
        this.zoom = in.readFloat();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapWithZoomClick that = (MapWithZoomClick) o;

        // Unlike ==, Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f.
        if (Float.compare(that.zoom, zoom) != 0) return false;
        return coordinates != null ? coordinates.equals(that.coordinates) : that.coordinates == null;

    }

    @Override
    public int hashCode() {
        int result = coordinates != null ? coordinates.hashCode() : 0;
        // Both 0.0f and -0.0f compare equal to +0.0f under !=, so each hashes to 0. Other values
        // contribute their bits; for example, 1.0f contributes Float.floatToIntBits, which is
        // 0x3f800000.
        result = 31 * result + (zoom != +0.0f ? Float.floatToIntBits(zoom) : 0);
        return result;
    }
}
