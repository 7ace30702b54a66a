/*
 * Wraps a Map so it can travel as a Parcelable. The inherited null flag is written first, then
 * ParcelUtils writes the map, and MapParcelCreator reads it back with ParcelUtils.readMap; a set
 * null flag gives an entry whose value is null.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;


@SuppressWarnings({"rawtypes", "unchecked"})
public class MapParcelEntry extends CollectionEntry<Map> {
	public static final Parcelable.Creator<MapParcelEntry> CREATOR = 
			new MapParcelCreator(); 
	
	public MapParcelEntry(Map collection)
	{
		super(collection);
	}
	
	public MapParcelEntry() {
		// no-args constructor, used by CREATOR.
	}
	

	@Override
	protected void writeContent(Map value, Parcel dest)
	{
		ParcelUtils.writeMap(value, dest);
	}
	
	static class MapParcelCreator extends CollectionEntry.EntryCreator{
		private MapParcelCreator() {
		}

		@Override
		protected MapParcelEntry createEmpty() {
			return createEmptyEntry();
		}

		@Override
		protected MapParcelEntry readContent(Parcel source) {
			return readEntry(source);
		}
		
		protected MapParcelEntry readEntry(Parcel source) {
            // EntryCreator.createFromParcel has already consumed the null flag, so the parcel is
            // positioned at the map that writeContent wrote.
            Map map = ParcelUtils.readMap(source);
			return new MapParcelEntry(map);
		}
		
		protected MapParcelEntry createEmptyEntry() {
			return new MapParcelEntry();
		}

		@Override
		public MapParcelEntry[] newArray(int size) {
			return createArray(size);
		}
		
		public MapParcelEntry[] createArray(int size) {
			return new MapParcelEntry[size];
		}
        
    } 
}
