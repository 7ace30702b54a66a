/*
 * Singleton factory, parcelable without fields, for a function over lists of SimpleGroupedItems of
 * LocalItem keyed by String. The function combines natural order with the FROM_LAST valid-from
 * comparator through SortingFunction. createFunction exposes it through the untyped creator
 * interface, and CREATOR is given INSTANCE.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcelable;

import eu.pelravex.vas.base.NoFieldsParcelableCreator;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;

import java.util.List;

import unnamed.ComparatorFunction;
import unnamed.Functions;
import unnamed.ListFunctions;
import unnamed.SingletonParcelableCreator;
import unnamed.SortingFunction;
import unnamed.Supplier;
import unnamed.ValidFromComparators;

/**
 * Like {@link ItemValidFromDateFromLastComparatorCreator}, but for lists of grouped items.
 */
public final class GroupedItemsValidFromDateFromLastComparatorCreator extends NoFieldsParcelableCreator
{
	public static final GroupedItemsValidFromDateFromLastComparatorCreator INSTANCE = new GroupedItemsValidFromDateFromLastComparatorCreator();
	public static final Parcelable.Creator<GroupedItemsValidFromDateFromLastComparatorCreator> CREATOR = new SingletonParcelableCreator<>(
			GroupedItemsValidFromDateFromLastComparatorCreator.class, INSTANCE);


	/**
	 * Private, so INSTANCE is the only object this class creates itself.
	 */
	private GroupedItemsValidFromDateFromLastComparatorCreator()
	{
	}

	/**
	 * Builds a new function on each call: a SortingFunction pairing natural order with FROM_LAST,
	 * lifted over lists by ListFunctions.lift and wrapped by Functions.of.
	 */
	public Supplier<? super List<SimpleGroupedItems<LocalItem, String>>, List<SimpleGroupedItems<LocalItem, String>>> createComparator()
	{
		return Functions.of(ListFunctions.lift(new SortingFunction(Functions.naturalOrder(), new ComparatorFunction<>(
				ValidFromComparators.FROM_LAST))));
	}


	@Override
	public Object createFunction()
	{
		return createComparator();
	}
}
