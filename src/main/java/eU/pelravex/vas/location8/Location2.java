/*
 * Named map location with an id, coordinates and a list of properties, usable as a map cluster
 * item and as a property source. Equality and hashing use the id, name and coordinates, not the
 * properties. The Parcel constructor reads the id, name, coordinates and properties in the order
 * writeToParcel writes them.
 */
package eu.pelravex.vas.location8;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Named;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import eu.pelravex.vas.location3.HasCoordinates;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.property.SimpleProperty;

import java.util.List;

@Json
public class Location2 implements Parcelable, Identifiable2, Named, HasCoordinates, PropertySource, ClusterItem {

    public static final Parcelable.Creator<Location2> CREATOR = new ParcelCreator<>(Location2.class);

    private long id;
    private String name;
    private LatLng coordinates;

    /**
     * Can be null after the no-arg constructor. getProperties passes it through Lists.nonNullList
     * instead of returning it directly.
     */
    private List<SimpleProperty<?>> properties;

    protected Location2(Parcel in) {
        id = in.readLong();
        name = in.readString();
        // readParcelable needs the LatLng class loader to rebuild the LatLng.
        coordinates = in.readParcelable(LatLng.class.getClassLoader());
        properties = ParcelUtils.readTypedList(in, SimpleProperty.CREATOR);
    }

    public Location2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Location2 location = (Location2) o;

        if (id != location.id) return false;
        if (!name.equals(location.name)) return false;
        return coordinates.equals(location.coordinates);

    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public LatLng getPosition() {
        return coordinates;
    }

    /**
     * Provides no snippet or z-index for the cluster item, only a position and a title.
     */
    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getTitle() {
        // The cluster title is the name, the same value getName returns.
        return name;
    }

    @Override
    public Float getZIndex() {
        return null;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based mix as AreaFilter. The id is folded to 32 bits first, so an id of
        // 1 starts the result at 1, and then the name and coordinates are folded in.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + name.hashCode();
        result = 31 * result + coordinates.hashCode();
        return result;
    }

    @Override
    public List<SimpleProperty<?>> getProperties() {
        return Lists.nonNullList(properties);
    }

    @Override
    public LatLng getCoordinates() {
        return coordinates;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeParcelable(coordinates, 0);
        dest.writeTypedList(properties);
    }
}
