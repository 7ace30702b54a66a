/*
 * Static factories of EventFilter predicates over collections, data collections and count
 * providers. Simple checks such as size bounds and containment are private helpers wrapped in
 * lambdas. Other filters are built by composing library filters from Predicates with functions
 * from CollectionFunctions. Two filters are built once and shared.
 */
package app.collections3;

import app.events.filter.Predicates;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.model.CountProvider;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.matchers.Mappers;
import com.dorrebex.android.base.interfaces.ValueGetter;

import java.util.Collection;

public final class CollectionPredicates {

    /**
     * Shared by singleElementCollection; it never accepts null.
     */
    private static final SizeEqualsPredicate singleElementPredicate =
            new SizeEqualsPredicate(1);

    /**
     * Built once with Predicates.matchesProjected from 1 and a count mapper, and returned as is by
     * countProvider().
     */
    private final static EventFilter<CountProvider> countProviderFilter =
            Predicates.matchesProjected(1, Mappers.<CountProvider>countMapper());

    public static EventFilter<Collection<?>> nullOrEmptyCollection() {
        return CollectionUtils::isNullOrEmpty;
    }

    public static EventFilter<Collection<?>> sizeAtLeast(final int value) {
        // The collection must be non-null. A collection of size 3 passes for value 2 and for value
        // 3, and fails for value 4.
        return collection -> isSizeAtLeast(value, collection);
    }

    public static <T> EventFilter<T> containsValueOf(final ValueGetter<? extends Collection<T>> values) {
        // The collection is read from the getter on each test, so later changes to it are seen;
        // the getter must not return null.
        return value -> collectionValueContains(values, value);
    }

    public static <E> EventFilter<Collection<? extends E>> containsElement(E element) {
        return collection -> collectionContains(element, collection);
    }

    private static boolean isSizeAtLeast(int value, Collection collection) {
        return collection.size() >= value;
    }

    /**
     * A null collection gives false; the index must be non-null because it is unboxed. For a
     * collection of size 4, only index 3 passes.
     */
    private static boolean isLastIndexOfValue(ValueGetter indexes, Integer index) {
        Collection col = (Collection) indexes.getValue();
        return col != null && index.intValue() == col.size() - 1;
    }

    private static boolean collectionValueContains(ValueGetter values, Object value) {
        return ((Collection) values.getValue()).contains(value);
    }

    private static boolean collectionContains(Object element, Collection collection) {
        return collection.contains(element);
    }

    public static <E> EventFilter<DataCollection<E>> nullOrEmptyDataCollections() {
        // Applies the null-or-empty check to the collection that
        // CollectionFunctions.collectionData yields, composed by Predicates.mapThen.
        return Predicates.mapThen(nullOrEmptyCollection(), CollectionFunctions.<E>collectionData());
    }

    public static EventFilter<Collection<?>> sizeAtMostFilter(final int value) {
        // The collection must be non-null. A collection of size 2 passes for value 2 and fails for
        // value 1.
        return collection -> isSizeAtMost(value, collection);
    }

    public static EventFilter<Integer> lastIndexFilter(final ValueGetter<? extends Collection<?>> indexes) {
        return index -> isLastIndexOfValue(indexes, index);
    }

    public static <T> EventFilter<Collection<? extends T>> anyCollectionMatches(final EventFilter<? super T> filter) {
        return new CollectionMatchPredicate<>(filter, true);
    }

    private static boolean isSizeAtMost(int maxSize, Collection<?> collection) {
        return collection.size() <= maxSize;
    }

    public static EventFilter<CountProvider> countProvider() {
        return countProviderFilter;
    }

    public static <E> EventFilter<Iterable<? extends E>> iterableAnyMatches(final EventFilter<? super E> filter) {
        return Predicates.mapNotNullElements(CollectionFunctions.filterIterable(filter));
    }

    public static <E> EventFilter<DataCollection<E>> singleElementDataCollections() {
        return Predicates.mapThen(singleElementCollection(), CollectionFunctions.<E>collectionData());
    }

    public static <E> EventFilter<DataCollection<E>> dataCollectionFilter(final EventFilter<? super E> filter) {
        return Predicates.mapNotNullElements(CollectionFunctions.firstMatching(filter));
    }

    public static EventFilter<Collection<?>> notEmptyCollectionFilter() {
        // Negates nullOrEmptyCollection, so only non-null collections with at least one element
        // pass.
        return Predicates.notPredicate(nullOrEmptyCollection());
    }

    public static <E> EventFilter<DataCollection<E>> nonEmptyDataCollectionFilter() {
        return Predicates.mapThen(notEmptyCollectionFilter(), CollectionFunctions.<E>collectionData());
    }

    public static EventFilter<Collection<?>> singleElementCollection() {
        // Returns the shared SizeEqualsPredicate(1), so a null collection is rejected rather than
        // causing an error.
        return singleElementPredicate;
    }
}
