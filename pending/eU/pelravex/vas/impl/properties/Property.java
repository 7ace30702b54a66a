/*
 * One tagged, labelled value carried between XML, JSON and parcels. Tag and label are plain
 * strings handled by annotations. The value is an untyped Object, and getType reports its runtime
 * class. In a parcel the annotated fields are written reflectively first and the value after them,
 * so reading must follow the same order.
 */
package eu.pelravex.vas.impl.properties;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelField;
import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.impl.model.ValueConverter;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.properties.ItemProperty;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ParcelFieldProcessor;
import com.dorrebex.android.parcel.ParcelUtils;
import app.json.TypedValueAdapter;

@Json
@Root(
    name = "property"
)
@Order(
    elements = {"tag", "label", "value"}
)
public class Property implements ItemProperty {
    public static final String TAG_NAME = "property";
    public static final Parcelable.Creator<Property> CREATOR = new ClassParcelableCreator(Property.class);
    // Optional in XML and written to parcels reflectively.
    @ParcelField
    @Element(
        required = false
    )
    private String tag;
    @ParcelField
    @Element(
        required = false
    )
    private String label;
    // No @ParcelField because the value is an Object of varying type; it is parcelled separately
    // after the annotated fields. JSON uses TypedValueAdapter, XML uses ValueConverter.
    @JsonAdapter(TypedValueAdapter.class)
    @Element(
        required = false
    )
    @Convert(ValueConverter.class)
    private Object value;

    // Leaves every field null, so getType returns null until a value is set.
    public Property() {
    }

    // Stores the value as given, and its runtime class becomes what getType reports.
    public Property(String tag, String label, Object value) {
        this.tag = tag;
        this.label = label;
        this.value = value;
    }

    protected Property(Parcel in) {
        // Fields marked with @ParcelField are read reflectively; the value is read separately.
        ParcelFieldProcessor.readFields(in, this, Property.class);
        this.value = ParcelUtils.readObject(in);
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Class<?> getType() {
        // The type comes from the stored value, not from any declaration, so a null value gives
        // null. For example, a value of 42L gives Long.
        return this.value != null?this.value.getClass():null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: reflective fields first, then the value.
        ParcelFieldProcessor.writeFields(dest, this, Property.class);
        ParcelUtils.writeObject(this.value, dest);
    }
}
