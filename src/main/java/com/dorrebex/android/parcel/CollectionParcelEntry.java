package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


@SuppressWarnings({ "rawtypes", "unchecked" })
public class CollectionParcelEntry extends CollectionEntry<Collection> 
{
	public static final Parcelable.Creator<CollectionParcelEntry> CREATOR = 
			new CollectionParcelCreator(); 
	
	public CollectionParcelEntry(Collection<?> collection)
	{
		super(collection);
	}
	
	public CollectionParcelEntry() {
		// no-args constructor, used by CREATOR.
	}

	// The class goes before the elements because the reader needs it to create the collection
	// before filling it.
	@Override
	protected void writeContent(Collection value, Parcel dest)
	{
		// the collection is not null, write the class we'll need
	    // to construct and fill it when reading it back
		dest.writeSerializable(value.getClass());
        // and actually write the collection
        ParcelUtils.writeCollection(value, dest);
	}

	@SuppressWarnings("rawtypes")
	static class CollectionParcelCreator extends CollectionEntry.EntryCreator {
		private CollectionParcelCreator() {
		}

		@Override
		protected CollectionParcelEntry createEmpty() {
			return createEmptyEntry();
		}

		@Override
		protected CollectionParcelEntry readContent(Parcel source) {
			return readEntry(source);
		}
		
		protected CollectionParcelEntry readEntry(Parcel source) {
			// read the serializable information to get the class
            Class type = (Class) source.readSerializable();
            Collection collection = null;
            try {
            	// Classes without an accessible no-arg constructor fail here.
            	collection = (Collection) type.newInstance();
			} catch (Exception e) {
				// Any List type that cannot be created falls back to ArrayList, so the restored
				// list may be of another class. Other collection types throw.
				if (List.class.isAssignableFrom(type)) {
					collection = new ArrayList();
				} else {
					throw new IllegalStateException("Unable to create empty collection for class " + type);
				}
			}
            // and finally read its content
            collection = ParcelUtils.readCollection(collection, source);
			// The entry wraps the collection returned by readCollection, not the one created
			// above.
			return new CollectionParcelEntry(collection);
		}
		
		protected CollectionParcelEntry createEmptyEntry() {
			return new CollectionParcelEntry();
		}

		@Override
		public CollectionParcelEntry[] newArray(int size) {
			return createArray(size);
		}
		
		public CollectionParcelEntry[] createArray(int size) {
			return new CollectionParcelEntry[size];
		}
        
    } 
}
