/*
 * Zero-field parcelable creator whose create() returns the CollectionFilters.notEmpty() filter. A
 * single static instance is kept, the private constructor prevents others, and CREATOR is built
 * around that same instance.
 */
package eu.pelravex.vas.collection;

import android.os.Parcelable;

import eu.pelravex.vas.base.NoFieldsParcelableCreator;

import java.util.Collection;

import unnamed.CollectionFilters;
import com.dorrebex.android.toolkit.predicates.Filter;
import unnamed.InstanceParcelableCreator;

/**
 * {@link Parcelable} 0 fields creator for {@link #notEmptyFilter()}
 */
public class NotEmptyCollectionFilterCreator<E> extends NoFieldsParcelableCreator {
    /**
     * Must be declared before CREATOR: static fields initialize in textual order, so reversing
     * them would hand CREATOR a null instance.
     */
    private static final NotEmptyCollectionFilterCreator instance = new NotEmptyCollectionFilterCreator();
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<NotEmptyCollectionFilterCreator> CREATOR =
	    new InstanceParcelableCreator<NotEmptyCollectionFilterCreator>(NotEmptyCollectionFilterCreator.class, instance);

    private NotEmptyCollectionFilterCreator() {
    }

    @Override
    public Object create() {
	return notEmptyFilter();
    }

    /**
     * The raw instance is returned as any element type; with no fields, the unchecked cast carries
     * no type-specific state.
     */
    @SuppressWarnings("unchecked")
    public static <E> NotEmptyCollectionFilterCreator<E> getInstance() {
	return instance;
    }

    /**
     * Returns the filter created by {@link CollectionFilters#notEmpty()}.
     *
     * @return filter of {@link java.util.Collection}s of elements of type E
     */
    public Filter<? super Collection<E>> notEmptyFilter() {
	return CollectionFilters.notEmpty();
    }
}
