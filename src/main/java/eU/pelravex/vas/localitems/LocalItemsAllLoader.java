/*
 * Parcelable storage operation with no fields that returns the active items from
 * LocalItemsStorage. Nothing is written to the parcel, and nothing is read back.
 */
package eu.pelravex.vas.localitems;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import storage2.StorageOperation;

import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;

import java.util.List;

public class LocalItemsAllLoader extends StorageOperation<List<LocalItem>, LocalItemsStorage> {
   public static final Parcelable.Creator<LocalItemsAllLoader> CREATOR = new ParcelCreator<LocalItemsAllLoader>(LocalItemsAllLoader.class);

   public LocalItemsAllLoader() {
   }

   /**
    * There is nothing to read because writeToParcel writes nothing; if a field is added, both
    * methods must be changed together.
    */
   protected LocalItemsAllLoader(Parcel in) {
   }

   @Override
   protected List<LocalItem> runOnStorage(LocalItemsStorage storage) {
      return storage.getActiveItems();
   }

   @Override
   public Class<LocalItemsStorage> getServiceClass() {
      return LocalItemsStorage.class;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
   }
}
