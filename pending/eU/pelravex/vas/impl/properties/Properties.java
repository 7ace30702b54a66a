/*
 * A list of Property entries that can be read from XML as inline property elements, parcelled, and
 * read through several interfaces. Every read path (getProperties, iterator and getData) goes
 * through PermissionList.orEmpty on the stored list, so the field itself may be null.
 */
package eu.pelravex.vas.impl.properties;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import java.util.Iterator;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DataProvider;
import unnamed.PermissionList;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PropertiesProvider;

@Json
@Root(
    name = "properties"
)
public class Properties implements Parcelable, Iterable<Property>, DataProvider<Property>, PropertiesProvider {
    public static final String TAG_NAME = "properties";
    public static final Parcelable.Creator<Properties> CREATOR = new ClassParcelableCreator(Properties.class);
    /**
     * Optional and inline: property elements sit directly under the properties root, and the field
     * stays null when none are present.
     */
    @ElementList(
        required = false,
        inline = true,
        type = Property.class
    )
    private List<Property> properties;

    public Properties() {
    }

    /**
     * Keeps the given list reference, so later changes to that list show through this object.
     */
    public Properties(List<Property> properties) {
        this.properties = properties;
    }

    protected Properties(Parcel in) {
        // Reads what writeToParcel writes with writeTypedList.
        this.properties = ParcelUtils.readTypedList(in, Property.CREATOR);
    }

    @Override
    public List<Property> getProperties() {
        return PermissionList.orEmpty(this.properties);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw field, which may be null, rather than the list returned by getProperties.
        dest.writeTypedList(this.properties);
    }

    @Override
    public Iterator<Property> iterator() {
        return this.getProperties().iterator();
    }

    @Override
    public List<Property> getData() {
        return this.getProperties();
    }
}
