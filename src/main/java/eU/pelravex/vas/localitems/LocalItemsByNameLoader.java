/*
 * Parcelable storage operation that returns the items whose tag equals the stored name. equals and
 * hashCode combine the superclass's result with the name, so two loaders with different names are
 * not equal.
 */
package eu.pelravex.vas.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import storage2.StorageOperation;

import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;

import java.util.List;

public class LocalItemsByNameLoader extends StorageOperation<List<LocalItem>, eu.pelravex.vas.impl.localitems.LocalItemsStorage> {
   public static final Parcelable.Creator<LocalItemsByNameLoader> CREATOR = new ParcelCreator<LocalItemsByNameLoader>(LocalItemsByNameLoader.class);
   private final String name;

   protected LocalItemsByNameLoader(Parcel in) {
      // Reads the one string that writeToParcel writes; Parcel string methods handle null, so a
      // null name survives the round trip.
      this.name = in.readString();
   }

   public LocalItemsByNameLoader(String name) {
      this.name = name;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         // Superclass equality is checked first; the name comparison is null-safe, so two loaders
         // whose names are both null are equal.
         if(!super.equals(o)) {
            return false;
         } else {
            LocalItemsByNameLoader that = (LocalItemsByNameLoader)o;
            return this.name != null?this.name.equals(that.name):that.name == null;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      // Combines the hashes with the usual factor of 31; a null name adds 0, so a superclass hash
      // h gives 31*h.
      result = 31 * result + (this.name != null?this.name.hashCode():0);
      return result;
   }

   @Override
   protected List<LocalItem> runOnStorage(LocalItemsStorage storage) {
      // The stored name is used as the tag for the lookup.
      return storage.findByTag(this.name);
   }

   @Override
   public Class<LocalItemsStorage> getServiceClass() {
      return LocalItemsStorage.class;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.name);
   }
}
