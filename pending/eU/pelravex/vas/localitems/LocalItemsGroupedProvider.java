/*
 * Holds a single shared parcelable object that supplies a converter for lists of item groups. The
 * converter orders the groups by the date of each group's first item, with the latest first.
 * Because CREATOR returns INSTANCE, unparcelling gives back the same object every time.
 */
package eu.pelravex.vas.localitems;

import app.collections3.CollectionFunctions;
import app.comparators.ComparatorUtils;
import app.collect.Converter;
import app.predicate.KeyComparator;
import sorting.ValueComparator;

import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.SimpleGroupedItems;

import eu.pelravex.vas.functional.AbstractParcelable;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.util.ConstantParcelCreator;

import java.util.List;

final class LocalItemsGroupedProvider extends AbstractParcelable<Converter<? super List<SimpleGroupedItems<LocalItem, String>>, List<SimpleGroupedItems<LocalItem, String>>>> {
   public static final LocalItemsGroupedProvider INSTANCE = new LocalItemsGroupedProvider();
   public static final Parcelable.Creator<LocalItemsGroupedProvider> CREATOR = new ConstantParcelCreator<>(LocalItemsGroupedProvider.class, INSTANCE);

   private LocalItemsGroupedProvider() {
   }

   @Override
   public Converter<? super List<SimpleGroupedItems<LocalItem, String>>, List<SimpleGroupedItems<LocalItem, String>>> get() {
      // KeyComparator takes each group's first element and compares the groups through
      // ITEM_DATE_GETTER. Reversing it puts a group whose first item is dated later before a group
      // whose first item is dated earlier.
      return CollectionFunctions.sortedCopy(ComparatorUtils.reversed(new KeyComparator<>(CollectionFunctions.firstElement(), new ValueComparator<>(LocalItemsLoaders.ITEM_DATE_GETTER))));
   }
}
