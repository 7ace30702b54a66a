/*
 * MapKeyValueStore that Android can pass through a Parcel. writeToParcel hands the map to
 * ParcelUtils.writeMap, and CREATOR rebuilds it through the Parcel constructor with
 * ParcelUtils.readMap.
 */
package app.collect;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import java.util.Map;

public class ParcelableMap<Q, T> extends MapKeyValueStore<Q, T> implements Parcelable {

    public static final Parcelable.Creator<ParcelableMap<?, ?>> CREATOR = new Parcelable.Creator<ParcelableMap<?, ?>>() {
        @Override
        public ParcelableMap<?, ?> createFromParcel(Parcel source) {
            return new ParcelableMap(source);
        }

        @Override
        public ParcelableMap<?, ?>[] newArray(int size) {
            return new ParcelableMap[size];
        }
    };

    public ParcelableMap(Parcel source) {
        // The read must match the format writeToParcel produces with ParcelUtils.writeMap.
        super(ParcelUtils.readMap(source));
    }

    /**
     * Falls back to the superclass default, an empty HashMap.
     */
    public ParcelableMap() {
    }

    public ParcelableMap(Map<Q, T> map) {
        super(map);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeMap(getMap(), dest);
    }
}
