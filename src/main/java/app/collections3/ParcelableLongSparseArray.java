/*
 * LongSparseArray that can travel in a Parcel. Writing puts all keys into a long array and then
 * the values into a collection, in matching index order. The Parcel constructor reads them back in
 * the same order and pairs them by index.
 */
package app.collections3;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.LongSparseArray;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import java.util.ArrayList;
import java.util.List;

public class ParcelableLongSparseArray<E> extends LongSparseArray<E> implements Parcelable {
    public static final Parcelable.Creator<ParcelableLongSparseArray> CREATOR = new ParcelCreator<>(ParcelableLongSparseArray.class);

    public ParcelableLongSparseArray() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    public ParcelableLongSparseArray(Parcel in) {
        // The read order must mirror writeToParcel: first the key array, then the value
        // collection.
        long[] keys = in.createLongArray();
        List<E> values = ParcelUtils.readCollection(new ArrayList<>(), in);
        // The loop pairs keys[i] with values.get(i), so the value list must be at least as long as
        // the key array.
        for (int i = 0; i < keys.length; i++) {
            put(keys[i], values.get(i));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // keyAt and valueAt give the pairs in the array's ascending key order, with values aligned
        // to keys by index.
        long[] keys = new long[size()];
        List<E> values = new ArrayList<>(size());
        for (int i = 0; i < size(); i++) {
            keys[i] = keyAt(i);
            values.add(valueAt(i));
        }
        dest.writeLongArray(keys);
        ParcelUtils.writeCollection(values, dest);
    }

    @Override
    public E get(long key) {
        return super.get(key);
    }

}
