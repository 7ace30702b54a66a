package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import java.util.Map;

/**
 * {@link TypedResponse} holding a Map of values by name
 */
public class MapResult<T> extends TypedResponse<Map<String, T>> {

    public static final Parcelable.Creator<MapResult> CREATOR
        = new ParcelCreator<MapResult>(MapResult.class);

    protected MapResult() {
    }

    protected MapResult(Parcel parcel) {
        super(parcel);
    }

    /**
     * Nothing is stored when there is no result map yet. The call then does nothing and reports no
     * error.
     */
    protected void putValue(T value, String name) {
        Map<String, T> map = getResult();

        if (map != null) {
            map.put(name, value);
        }
    }

    /**
     * @return value stored under the name, or null if there is no map
     */
    protected <O extends T> O getValue(String name) {
        Map<String, T> map = getResult();

        if (map == null) {
            return null;
        }

        // Unchecked cast to the caller's type. A stored value of another type fails with
        // ClassCastException where the caller uses it, not here.
        return (O) map.get(name);
    }
}
