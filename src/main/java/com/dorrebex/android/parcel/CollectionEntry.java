package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * Writes a null flag before the content so a null value round-trips.
 */
abstract class CollectionEntry<C> implements Parcelable 
{
	private C value;

	@SuppressWarnings("unused")
	protected CollectionEntry() {
		// no args constructor, used by CREATOR
	}
	
	protected CollectionEntry(C value) {
		this.value = value;
	}
	
	public C getValue()
	{
		return value;
	}
	
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// if the collection was null, only write the null flag
		if (value == null)
		{
			ParcelUtils.writeNullFlag(true, dest);
		}
		// else write the flag followed by its content
		else
		{
			ParcelUtils.writeNullFlag(false, dest);
			writeContent(value, dest);
		}
	}
	
	/**
	 * Called only for non-null values, after the flag has been written.
	 */
	protected abstract void writeContent(C value, Parcel parcel);
	
	public abstract static class EntryCreator<T> implements Creator<T>
	{
		@Override
		public T createFromParcel(Parcel source)
		{
			// A set null flag yields createEmpty(), whose entry holds a null value, not an empty
			// collection.
			return ParcelUtils.readNullFlag(source) ? createEmpty() : readContent(source);
		}
		
		protected abstract T readContent(Parcel source);
		protected abstract T createEmpty();
	}
}
