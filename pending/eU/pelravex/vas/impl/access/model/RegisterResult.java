/*
 * Result of the register and login calls. It adds a separate string-keyed map to
 * BaseRegisterResult; the map is reachable through getData/setData and the ValueGetter/ValueSetter
 * pair, and it is written to a Parcel after the base fields.
 */
package eu.pelravex.vas.impl.access.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;

public class RegisterResult extends BaseRegisterResult implements ValueGetter, ValueSetter {

    public static final Parcelable.Creator<RegisterResult> CREATOR = new ClassParcelableCreator<>(RegisterResult.class);

    /**
     * Kept apart from the inherited result map that holds the auth types.
     */
    private Map<String, Object> data;

    @Override
    public Object getValue() {
        return getData();
    }

    @Override
    public void setValue(Object value) {
        // A value that is not a Map fails the cast with ClassCastException; null is stored as is.
        setData((Map<String, Object>) value);
    }

    public RegisterResult() {
    }

    public RegisterResult(Parcel parcel) {
        // Read order must mirror writeToParcel: base fields first, then the map.
        super(parcel);
        data = ParcelUtils.readMap(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        ParcelUtils.writeMap(data, parcel);
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public Map<String, Object> getData() {
        return data;
    }


}
