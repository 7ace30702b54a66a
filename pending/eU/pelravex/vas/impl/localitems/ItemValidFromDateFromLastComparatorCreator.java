/*
 * Singleton factory, parcelable without fields, for a function over lists of LocalItem built from
 * the FROM_LAST valid-from comparator. createFunction exposes it through the untyped creator
 * interface.
 */
package eu.pelravex.vas.impl.localitems;

import android.os.Parcelable;

import eu.pelravex.vas.base.NoFieldsParcelableCreator;

import java.util.List;

import unnamed.ComparatorFunction;
import unnamed.Functions;
import unnamed.ListFunctions;
import unnamed.SingletonParcelableCreator;
import unnamed.Supplier;
import unnamed.ValidFromComparators;

public final class ItemValidFromDateFromLastComparatorCreator extends NoFieldsParcelableCreator
{
	public static final ItemValidFromDateFromLastComparatorCreator INSTANCE = new ItemValidFromDateFromLastComparatorCreator();
	public static final Parcelable.Creator<ItemValidFromDateFromLastComparatorCreator> CREATOR = new SingletonParcelableCreator<>(
			ItemValidFromDateFromLastComparatorCreator.class, INSTANCE);


	/**
	 * Private, so INSTANCE, which CREATOR is also given, is the only instance this class creates.
	 */
	private ItemValidFromDateFromLastComparatorCreator()
	{
	}

	/**
	 * Builds a new function on each call; ComparatorFunction is used as a raw type here.
	 */
	public Supplier<? super List<LocalItem>, List<LocalItem>> createComparator()
	{
        return Functions.of(ListFunctions.lift(new ComparatorFunction(ValidFromComparators.FROM_LAST)));
	}

	@Override
	public Object createFunction()
	{
		return createComparator();
	}
}
