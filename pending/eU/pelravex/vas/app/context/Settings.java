/*
 * Stores settings as a code-to-value map that subclasses fill from raw settings or a parcel and
 * then read by code. The map is the only state parceled here, so subclasses write their own fields
 * after calling super.writeToParcel.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.RawSetting;

public abstract class Settings  implements Parcelable {
    /**
     * A later raw setting with a duplicate code overwrites the earlier one, because setValue is a
     * plain put.
     */
    private Map<String, Object> values = new HashMap<>();


    protected Settings(Parcel in) {
        values = ParcelUtils.readMap(in);
    }

    protected Settings(List<? extends RawSetting> rawValues) {
        for (RawSetting rawValue : rawValues) {
            setValue(rawValue.getCode(), rawValue.getValue());
        }
    }

    public void setValue(final String code, final Object value) {
        values.put(code, value);
    }

    protected Object getValue(final String code) {
        return values.get(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeMap(values, dest);
    }
}
