/*
 * Zero-field parcelable creator for the CollectionFilters.notEmptyData() filter over
 * DataCollection values. It is final with a private constructor, so the static instance is the
 * only one; getInstance returns it under any element type, and CREATOR is constructed with that
 * same instance.
 */
package eu.pelravex.vas.collection;

import android.os.Parcelable;

import eu.pelravex.vas.base.NoFieldsParcelableCreator;

import unnamed.CollectionFilters;
import com.dorrebex.android.toolkit.model.DataCollection;
import com.dorrebex.android.toolkit.predicates.Filter;
import unnamed.InstanceParcelableCreator;

/**
 * {@link Parcelable} 0 fields creator for {@link #notEmptyDataFilter()}
 */
public final class NotEmptyDataCollectionFilterCreator<E> extends NoFieldsParcelableCreator {
    /**
     * Initialized before CREATOR because static initializers run top to bottom; after a reorder
     * CREATOR would be built with null.
     */
    private static final NotEmptyDataCollectionFilterCreator instance = new NotEmptyDataCollectionFilterCreator();
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<NotEmptyDataCollectionFilterCreator> CREATOR =
	    new InstanceParcelableCreator<NotEmptyDataCollectionFilterCreator>(NotEmptyDataCollectionFilterCreator.class, instance);

    private NotEmptyDataCollectionFilterCreator() {
    }

    @Override
    public Object create() {
	return notEmptyDataFilter();
    }

    @SuppressWarnings("unchecked")
    public static <E> NotEmptyDataCollectionFilterCreator<E> getInstance() {
	return instance;
    }

    /**
     * Returns the filter created by {@link CollectionFilters#notEmptyData()}.
     *
     * @return filter of {@link DataCollection}s of elements of type E
     */
    public Filter<? super DataCollection<E>> notEmptyDataFilter() {
	// Declared as Filter of a supertype of DataCollection<E>.
	return CollectionFilters.notEmptyData();
    }
}
