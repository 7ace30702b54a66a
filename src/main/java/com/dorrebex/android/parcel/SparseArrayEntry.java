package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;


/**
 * Wraps an Android SparseArray as a Parcelable. After the inherited null flag it writes the entry
 * count, then each int key followed by its value through ParcelUtils.writeParcelable.
 * SparseArrayCreator rebuilds a new SparseArray by reading that same sequence, and a set null flag
 * gives an entry whose value is null.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class SparseArrayEntry extends CollectionEntry<SparseArray> 
{
	public static final Parcelable.Creator<SparseArrayEntry> CREATOR = 
			new SparseArrayCreator(); 
	
	public SparseArrayEntry(SparseArray collection)
	{
		super(collection);
	}
	
	public SparseArrayEntry() {
		// no-args constructor, used by CREATOR.
	}
	

	@Override
	protected void writeContent(SparseArray value, Parcel dest)
	{
		// write the size, then each key followed by its value
		dest.writeInt(value.size());
		// One index drives both keyAt and valueAt, so each key stays paired with its value; for
		// example, an array mapping 3 to a and 7 to b is written as 2, 3, a, 7, b.
		for (int i = 0; i < value.size(); i++) {
			dest.writeInt(value.keyAt(i));
			ParcelUtils.writeParcelable(value.valueAt(i), dest);
		}        
	}
	
	static class SparseArrayCreator extends CollectionEntry.EntryCreator{
		private SparseArrayCreator() {
		}

		@Override
		protected SparseArrayEntry createEmpty() {
			return createEmptyEntry();
		}

		@Override
		protected SparseArrayEntry readContent(Parcel source) {
			return readEntry(source);
		}
		
		protected SparseArrayEntry readEntry(Parcel source) {
            SparseArray collection = null;
			// The count written first bounds this loop, so it reads exactly as many key and value
			// pairs as writeContent produced.
			int size = source.readInt();
			collection = new SparseArray();
			for (int i = 0; i < size; i++) {
				int key = source.readInt();
				Object value = ParcelUtils.readParcelable(source);
				collection.put(key, value);
			}
			return new SparseArrayEntry(collection);
		}
		
		protected SparseArrayEntry createEmptyEntry() {
			return new SparseArrayEntry();
		}

		@Override
		public SparseArrayEntry[] newArray(int size) {
			return createArray(size);
		}
		
		public SparseArrayEntry[] createArray(int size) {
			return new SparseArrayEntry[size];
		}
        
    } 
}
