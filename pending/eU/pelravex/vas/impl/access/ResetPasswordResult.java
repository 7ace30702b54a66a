/*
 * Response of the reset-password call that adds a free-form string-keyed map to
 * SingleQueryResponse. The map is reachable through getData/setData and through the generic
 * ValueGetter/ValueSetter pair, and it travels in a Parcel after the base fields.
 */
package eu.pelravex.vas.impl.access;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.SingleQueryResponse;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;

public class ResetPasswordResult extends SingleQueryResponse implements ValueGetter, ValueSetter {

    public static final Parcelable.Creator<ResetPasswordResult> CREATOR = new ClassParcelableCreator<>(ResetPasswordResult.class);
    private Map<String, Object> data;

    @Override
    public Object getValue() {
        return getData();
    }

    @Override
    public void setValue(Object value) {
        // A value that is not a Map fails this cast with ClassCastException; null is stored as is.
        setData((Map<String, Object>) value);
    }


    public ResetPasswordResult() {
    }

    protected ResetPasswordResult(Parcel parcel) {
        // Read order must match writeToParcel: base fields first, then the map.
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
