/*
 * Parcelable supplier of a GroupingMapper built from a fixed key; the mapper turns a list of local
 * items into one group. Equality and hash depend only on the key, so suppliers with the same key
 * are interchangeable.
 */
package eu.pelravex.vas.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import app.collect.Converter;
import app.parcel.ParcelCreator;

import com.dorrebex.android.toolkit.model.SimpleGroupedItems;

import eu.pelravex.vas.functional.ParcelableSupplier;
import eu.pelravex.vas.matchers.GroupingMapper;
import eu.pelravex.vas.impl.localitems.LocalItem;

import java.util.List;

class LocalItemsGroupedKey implements ParcelableSupplier<Converter<List<LocalItem>, SimpleGroupedItems<LocalItem, String>>> {
   public static final Parcelable.Creator<LocalItemsGroupedKey> CREATOR = new ParcelCreator<LocalItemsGroupedKey>(LocalItemsGroupedKey.class);
   private final String key;

   /**
    * Reads the one string that writeToParcel writes; a null key survives the round trip.
    */
   protected LocalItemsGroupedKey(Parcel in) {
      this.key = in.readString();
   }

   public LocalItemsGroupedKey(String key) {
      this.key = key;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public Converter<List<LocalItem>, SimpleGroupedItems<LocalItem, String>> get() {
      // Creates a new mapper on each call.
      return new GroupingMapper<>(this.key);
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         LocalItemsGroupedKey that = (LocalItemsGroupedKey)o;
         // The comparison is null-safe: two suppliers whose keys are both null are equal.
         return this.key != null?this.key.equals(that.key):that.key == null;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // A null key hashes to 0, matching the null handling in equals.
      return this.key != null?this.key.hashCode():0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.key);
   }
}
