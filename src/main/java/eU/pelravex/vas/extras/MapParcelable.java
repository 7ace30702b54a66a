/*
 * Wraps a Map so it can travel as a Parcelable, with ParcelUtils handling both directions.
 */
package eu.pelravex.vas.extras;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import java.util.Map;

public class MapParcelable<K, V> implements Parcelable {
    public static final Parcelable.Creator<MapParcelable> CREATOR = new ParcelCreator<>(MapParcelable.class);
    private Map<K, V> map;

    protected MapParcelable(Parcel in) {
        // Must read what writeToParcel wrote, in the same format, since both use ParcelUtils.
        map = ParcelUtils.readMap(in);
    }

    public MapParcelable(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeMap(map, dest);
    }

    public Map<K, V> getMap() {
        return map;
    }
}
