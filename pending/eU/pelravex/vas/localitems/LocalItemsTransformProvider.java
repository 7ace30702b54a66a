/*
 * Holds a single shared parcelable object that supplies a converter for sorting local items by
 * ITEM_DATE_GETTER with the order reversed. It matches LocalItemsListProvider except for this
 * reversal.
 */
package eu.pelravex.vas.localitems;

import android.os.Parcelable;

import app.collections3.CollectionFunctions;
import app.comparators.ComparatorUtils;
import app.collect.Converter;
import sorting.ValueComparator;

import eu.pelravex.vas.functional.AbstractParcelable;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.util.ConstantParcelCreator;

import java.util.List;

final class LocalItemsTransformProvider extends AbstractParcelable<Converter<? super List<LocalItem>, List<LocalItem>>> {
   public static final LocalItemsTransformProvider INSTANCE = new LocalItemsTransformProvider();
   /**
    * Unparcelling returns INSTANCE, so the parcel carries no state for this provider.
    */
   public static final Parcelable.Creator<LocalItemsTransformProvider> CREATOR = new ConstantParcelCreator<>(LocalItemsTransformProvider.class, INSTANCE);

   private LocalItemsTransformProvider() {
   }

   @Override
   public Converter<? super List<LocalItem>, List<LocalItem>> get() {
      // Reversing flips the result of ValueComparator: two items that it orders as [a, b] come out
      // as [b, a].
      return CollectionFunctions.sortedCopy(ComparatorUtils.reversed(new ValueComparator<>(LocalItemsLoaders.ITEM_DATE_GETTER)));
   }
}
