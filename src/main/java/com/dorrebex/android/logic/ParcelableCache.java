/*
 * MapCache that can be sent through a Parcel. writeToParcel writes the backing map with
 * ParcelUtils.writeMap, and the Parcel constructor reads it back with ParcelUtils.readMap. Keys
 * and values must therefore be types those helpers can handle.
 */
package com.dorrebex.android.logic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Cache whose map can be written to and read from a {@link Parcel}.
 */
public class ParcelableCache<Q, T> extends MapCache<Q, T> implements Parcelable {

    public ParcelableCache(Parcel parcel) {
        super((Map) ParcelUtils.readMap(parcel));
    }

    public ParcelableCache(Map<Q, T> cache) {
        super(cache);
    }

    public ParcelableCache() {
        super();
    }

    public static final Parcelable.Creator<ParcelableCache> CREATOR = new ClassParcelableCreator<ParcelableCache>(ParcelableCache.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelUtils.writeMap(getMap(), out);
    }

    /**
     * True when the backing map has no entries.
     */
    public boolean isCacheEmpty() {
        return getMap().isEmpty();
    }
}
