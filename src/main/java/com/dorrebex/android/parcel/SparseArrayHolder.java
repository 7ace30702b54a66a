/*
 * Wraps a SparseArray as a Parcelable: after ParcelableHolder's null flag it writes the entry
 * count, then each int key followed by its value in the tagged object format. Reading rebuilds a
 * new SparseArray from the same sequence.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

@SuppressWarnings("unchecked")
class SparseArrayHolder extends ParcelableHolder<SparseArray> {

    public static final Parcelable.Creator<SparseArrayHolder> CREATOR = new SparseArrayCreator();

    public SparseArrayHolder(SparseArray<?> value) {
        super(value);
    }

    public SparseArrayHolder() {
        super();
    }

    @Override
    protected void writeContents(SparseArray value, Parcel dest) {
        dest.writeInt(value.size());
        // Entries are visited by index, which runs in ascending key order, so reading them back
        // rebuilds the same mapping.
        for (int i = 0; i < value.size(); i++) {
            dest.writeInt(value.keyAt(i));
            ParcelUtils.writeObject(value.valueAt(i), dest);
        }
    }

    private static class SparseArrayCreator extends HolderCreator<SparseArrayHolder> {

        @Override
        protected SparseArrayHolder createEmpty() {
            return new SparseArrayHolder();
        }

        @Override
        protected SparseArrayHolder readFromParcel(Parcel source) {
            int size = source.readInt();
            SparseArray value = new SparseArray();
            for (int i = 0; i < size; i++) {
                // Arguments evaluate left to right, so each key is read before its value, as
                // written.
                value.put(source.readInt(), ParcelUtils.readObject(source));
            }
            return new SparseArrayHolder(value);
        }

        @Override
        public SparseArrayHolder[] newArray(int size) {
            return new SparseArrayHolder[size];
        }
    }
}
