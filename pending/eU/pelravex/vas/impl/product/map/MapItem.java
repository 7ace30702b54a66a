/*
 * Describes one named map point with a numeric id, coordinates and optional properties. It can be
 * read from XML or JSON through the annotated fields and passed between Android components as a
 * Parcelable. Two items are equal whenever their ids match, whatever their name or position.
 */
package eu.pelravex.vas.impl.product.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.locations.model.LatLngConverter;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PermissionList;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.SuggestedLocation;
import ui.adapter3.PositionedItem;
import unnamed.NamedItem;
import eu.pelravex.vas.model.IdentifiedItem;
import unnamed.PropertiesHolder;

@Json
@Root(name = MapItem.MAP_ITEM)
public class MapItem implements Parcelable, PositionedItem, SuggestedLocation, NamedItem, IdentifiedItem,
        PropertiesHolder {

    public static final String MAP_ITEM = "mapItem";

    @Element(required = true)
    private long id;

    @Element(required = true)
    private String name;

    @Convert(LatLngConverter.class)
    @Element(required = true)
    private LatLng coordinates;

    /**
     * Optional in the input, so it can stay null; getProperties passes it through
     * PermissionList.orEmpty rather than returning it directly.
     */
    @Element(required = false)
    private List<Property> properties;

    public MapItem() {

    }

    public MapItem(long id, String name, LatLng coordinates, List<Property> properties) {
        this.id = id;
        this.name = name;
        this.coordinates = coordinates;
        this.properties = properties;
    }

    /**
     * Reads in the same order writeToParcel writes: id, name, coordinates, properties. Changing
     * one side without the other shifts every later read.
     */
    protected MapItem(Parcel in) {
        id = in.readLong();
        name = in.readString();
        coordinates = in.readParcelable(LatLng.class.getClassLoader());
        properties = ParcelUtils.readTypedList(in, Property.CREATOR);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public LatLng getGeoCoordinates() {
        return coordinates;
    }

    @Override
    public List<Property> getProperties() {
        return PermissionList.orEmpty(properties);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeParcelable(coordinates, 0);
        dest.writeTypedList(properties);
    }

    public static final Creator<MapItem> CREATOR = new ClassParcelableCreator<>(MapItem.class);

    @Override
    public long getId() {
        return id;
    }

    /**
     * Returns the same coordinates as getGeoCoordinates, so both interfaces see one position.
     */
    @Override
    public LatLng getPosition() {
        return coordinates;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapItem mapItem = (MapItem) o;

        return id == mapItem.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by xoring its high half into the low half. For id
        // 0x100000002 the high half is 1, giving 0x100000003, which truncates to 3.
        return (int) (id ^ (id >>> 32));
    }
}
