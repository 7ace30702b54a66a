/*
 * Wraps a Map as a Parcelable for ObjectHolder: after ParcelableHolder's null flag it writes the
 * size, then each key and value in the tagged object format, so keys may themselves be containers.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;

import java.util.Map;

@SuppressWarnings("unchecked")
class MapHolder extends ParcelableHolder<Map> {

    public static final Creator<MapHolder> CREATOR = new MapCreator();

    public MapHolder(Map<?, ?> value) {
        super(value);
    }

    public MapHolder() {
        super();
    }

    @Override
    protected void writeContents(Map map, Parcel dest) {
        ParcelUtils.writeMap(map, dest);
    }

    private static class MapCreator extends HolderCreator<MapHolder> {

        @Override
        protected MapHolder createEmpty() {
            return new MapHolder();
        }

        @Override
        protected MapHolder readFromParcel(Parcel source) {
            // Always rebuilds into a HashMap, whatever map type was written.
            return new MapHolder(ParcelUtils.readMap(source));
        }

        @Override
        public MapHolder[] newArray(int size) {
            return new MapHolder[size];
        }
    }
}
