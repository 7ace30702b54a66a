/*
 * Parcelable storage operation that finds one local item by id in LocalItemsStorage. The id is the
 * only state written to and read from the parcel.
 */
package eu.pelravex.vas.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import storage2.StorageOperation;

import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;

public class LocalItemLoader extends StorageOperation<LocalItem, LocalItemsStorage> {
   public static final Parcelable.Creator<LocalItemLoader> CREATOR = new ParcelCreator<LocalItemLoader>(LocalItemLoader.class);
   private long id;

   public LocalItemLoader(long id) {
      this.id = id;
   }

   /**
    * Reads the single long that writeToParcel writes; the two must keep the same fields in the
    * same order.
    */
   public LocalItemLoader(Parcel in) {
      this.id = in.readLong();
   }

   @Override
   protected LocalItem runOnStorage(LocalItemsStorage storage) {
      // Returns whatever findById gives for this id.
      return storage.findById(this.id);
   }

   @Override
   public Class<LocalItemsStorage> getServiceClass() {
      return LocalItemsStorage.class;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(this.id);
   }
}
