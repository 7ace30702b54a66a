/*
 * Holds a named map point with an optional drawable resource for its marker icon, and carries it
 * between components as a Parcelable. The name, coordinates and icon id are written and read in
 * the same fixed order. Equality and the hash cover all three fields, so two providers built from
 * equal inputs match.
 */
package eu.pelravex.vas.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.maps.MapMarkerProvider;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class SimpleMapMarkerProvider implements MapMarkerProvider {

    public static final Parcelable.Creator<SimpleMapMarkerProvider> CREATOR = new ClassParcelableCreator<>(SimpleMapMarkerProvider.class);

    private final LatLng coordinates;
    private final String name;
    private int iconRes = 0;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, coordinates, icon id.
     * Changing one side without the other misaligns every later value.
     */
    protected SimpleMapMarkerProvider(Parcel in) {
        this.name = in.readString();
        this.coordinates = in.readParcelable(LatLng.class.getClassLoader());
        this.iconRes = in.readInt();
    }

    public SimpleMapMarkerProvider(String name, @NonNull LatLng coordinates) {
        // Passes 0 as the icon id, which getMarkerIconRes then returns unchanged.
        this(name, coordinates, 0);
    }

    public SimpleMapMarkerProvider(String name, @NonNull LatLng coordinates, @DrawableRes int icon) {
        this.name = name;
        this.coordinates = coordinates;
        this.iconRes = icon;
    }

    @Override
    public LatLng getGeoCoordinates() {
        return coordinates;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeParcelable(this.coordinates, 0);
        dest.writeInt(iconRes);
    }

    @Override
    public int getMarkerIconRes() {
        return iconRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleMapMarkerProvider that = (SimpleMapMarkerProvider) o;

        if (iconRes != that.iconRes) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        // The coordinates are compared directly, because the constructors take them as @NonNull.
        // The name may be null, and a null name matches only another null name.
        return coordinates.equals(that.coordinates);

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + coordinates.hashCode();
        result = 31 * result + iconRes;
        return result;
    }
}
