/*
 * A LongSparseArray that can pass through a Parcel. writeToParcel flattens the entries into a long
 * array of keys followed by a collection of values in index order. The Parcel constructor reads
 * both back in that order and puts each key with the value at the same position.
 */
package eu.pelravex.vas.collection;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.LongSparseArray;

import java.util.ArrayList;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public class ParcelableLongSparseArray<E> extends LongSparseArray<E> implements Parcelable {
    public static final Parcelable.Creator<ParcelableLongSparseArray> CREATOR = new ClassParcelableCreator<ParcelableLongSparseArray>(ParcelableLongSparseArray.class);

    public ParcelableLongSparseArray() {
    }

    /**
     * Creates a new ParcelableLongSparseArray containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.
     *
     * @param initialCapacity The number of mappings to store.
     */
    public ParcelableLongSparseArray(final int initialCapacity) {
	super(initialCapacity);
    }

    public ParcelableLongSparseArray(final Parcel parcel) {
	long[] keys = parcel.createLongArray();
	// Keys and values must have equal length; a shorter value list makes values.get(i) throw.
	List<E> values = ParcelUtils.readCollection(new ArrayList<E>(), parcel);
	for (int i = 0; i < keys.length; i++) {
	    long key = keys[i];
	    put(key, values.get(i));
	}
    }

    @Override
    public int describeContents() {
	return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
	// Example: entries 5 to "a" and 9 to "b" are written as keys [5, 9] and values ["a", "b"],
	// matching positions pairing them up.
	long[] keys = new long[size()];
	@SuppressWarnings("unchecked")
	List<E> values = new ArrayList<E>(size());
	for (int i = 0; i < size(); i++) {
	    keys[i] = keyAt(i);
	    values.add((E) valueAt(i));
	}
	// Keys go first and values second; the Parcel constructor reads in the same order, so swapping
	// either side breaks unparceling.
	parcel.writeLongArray(keys);
	ParcelUtils.writeCollection(values, parcel);
    }
}
