/*
 * Carries a label, a string value and a LocationBase. It exposes the label as its key and the
 * value through ValueGetter. Parcelling writes the two strings and then the nested location, and
 * the Parcel constructor reads them in that order. JSON reads the location through
 * TypedValueAdapter.
 */
package eu.pelravex.vas.location3;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.base.interfaces.ValueGetter;

import app.json.TypedValueAdapter;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.matchers.HasKey;
import eu.pelravex.vas.model.json.Json;
import com.google.gson.annotations.JsonAdapter;

@Json
public class LabeledValue implements Parcelable, HasKey, ValueGetter<String>, HasLocation {
    public static final Parcelable.Creator<LabeledValue> CREATOR = new ParcelCreator<>(LabeledValue.class);
    private String label;
    private String value;
    @JsonAdapter(TypedValueAdapter.class)
    private LocationBase location;

    public LabeledValue() {
    }

    /**
     * The read order must match writeToParcel: label, value, location.
     */
    public LabeledValue(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        this.location = in.readParcelable(LocationBase.class.getClassLoader());
    }

    @Override
    public LocationBase getLocation() {
        return location;
    }

    @Override
    public String getKey() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeParcelable(this.location, 0);
    }
}
