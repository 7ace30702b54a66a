/*
 * List of item changes that is JSON and parcel serializable and serves as the sync target. Changes
 * are added through applyOperation or addEntry, and the same type is sent in the sync request and
 * returned as the server's result. The backing list is created on the first add, so a new instance
 * holds null; getEntries hides this with nonNullList.
 */
package eu.pelravex.vas.localitems;

import app.collections3.Lists;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemChange;
import eu.pelravex.vas.matchers.Identifiable2;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.sync.SyncOperation;
import eu.pelravex.vas.sync.SyncTarget;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@Json
public class LocalItemsList implements Parcelable, SyncTarget<LocalItem, LocalItemChange>{
   public static final Parcelable.Creator<LocalItemsList> CREATOR = new ParcelCreator<LocalItemsList>(LocalItemsList.class);
   /**
    * Null until the first addEntry on an instance built with the no-argument constructor.
    */
   private List<LocalItemChange> items;

   public LocalItemsList() {
   }

   public LocalItemsList(Parcel in) {
      this.items = ParcelUtils.readTypedList(in, LocalItemChange.CREATOR);
   }

   /**
    * Linear scan that returns the first element with the matching id, or null if there is none.
    */
   private static <E extends Identifiable2> E findById(long id, Iterable<E> list) {
      for (E next : list) {
         if (next.getId() == id) {
            return next;
         }
      }

      return null;
   }

   @Override
   public Collection<LocalItemChange> getEntries() {
      return Lists.nonNullList(this.items);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void applyOperation(LocalItem item, SyncOperation operation) {
      // The change records the item's id and timestamp, the operation, and the item itself.
      LocalItemChange change = new LocalItemChange(item.getId(), item.getTimestamp(), operation, item);
      this.addEntry(change);
   }

   @Override
   public void addEntry(LocalItemChange item) {
      if (this.items == null) {
         // Created on the first add; entries are only appended and later iterated.
         this.items = new LinkedList<>();
      }

      this.items.add(item);
   }

   @Override
   public LocalItem getItem(long id) {
      // Returns the item of the first change with this id, or null if no change has it.
      LocalItemChange item = (LocalItemChange)findById(id, this.items);
      return item != null ? item.getItem() : null;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Written with writeTypedList and read back with readTypedList using
      // LocalItemChange.CREATOR, so both sides must keep the same element type.
      dest.writeTypedList(this.items);
   }
}
