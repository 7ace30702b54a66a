/*
 * Holds a single shared parcelable object that supplies a converter for sorting local items with
 * ValueComparator over ITEM_DATE_GETTER. LocalItemsTransformProvider sorts the same way but
 * reversed.
 */
package eu.pelravex.vas.localitems;

import android.os.Parcelable;

import app.collections3.CollectionFunctions;
import app.collect.Converter;
import sorting.ValueComparator;

import eu.pelravex.vas.functional.AbstractParcelable;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.util.ConstantParcelCreator;

import java.util.List;

final class LocalItemsListProvider extends AbstractParcelable<Converter<? super List<LocalItem>, List<LocalItem>>> {
   public static final LocalItemsListProvider INSTANCE = new LocalItemsListProvider();
   /**
    * Unparcelling yields INSTANCE, so the provider stays one shared object across parcel round
    * trips.
    */
   public static final Parcelable.Creator<LocalItemsListProvider> CREATOR = new ConstantParcelCreator<>(LocalItemsListProvider.class, INSTANCE);

   private LocalItemsListProvider() {
   }

   @Override
   public Converter<? super List<LocalItem>, List<LocalItem>> get() {
      return CollectionFunctions.sortedCopy(new ValueComparator<>(LocalItemsLoaders.ITEM_DATE_GETTER));
   }
}
