/*
 * Map marker item that pairs a name with a LatLng and an int index, and getIconResId returns that
 * index as the icon resource. writeToParcel writes the name, location and index in the order the
 * Parcel constructor reads them back. Equality and hashing use all three fields.
 */
package eu.pelravex.vas.location5;

import app.map.view.MapMarkerItem;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class NamedLocation implements MapMarkerItem {

    private final String name;
    private final LatLng location;
    /**
     * Defaults to 0, and the two-argument constructor also passes 0 explicitly.
     */
    private int index = 0;

    public static final Parcelable.Creator<NamedLocation> CREATOR = new ParcelCreator<>(NamedLocation.class);

    /**
     * The read order of name, location and index must match writeToParcel.
     */
    protected NamedLocation(Parcel in) {
        name = in.readString();
        location = in.readParcelable(LatLng.class.getClassLoader());
        index = in.readInt();
    }

    public NamedLocation(String name, LatLng location) {
        this(name, location, 0);
    }

    public NamedLocation(String name, LatLng location, int index) {
        this.name = name;
        this.location = location;
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        // Writes the location with flags 0 instead of the flags passed to this method.
        out.writeParcelable(location, 0);
        out.writeInt(index);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NamedLocation that = (NamedLocation) o;

        if (index != that.index) {
            return false;
        }
        // A null name equals only another null name.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        // Location is used without a null check here and in hashCode, so it must be non-null.
        return location.equals(that.location);

    }

    @Override public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + location.hashCode();
        result = 31 * result + index;
        return result;
    }

    @Override
    public LatLng getCoordinates() {
        return location;
    }

    @Override
    public int getIconResId() {
        // The index doubles as the icon resource id, so an item built with the default index
        // returns 0.
        return index;
    }
}
