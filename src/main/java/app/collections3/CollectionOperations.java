package app.collections3;

import app.events.filter.Predicates;

import eu.pelravex.vas.functional.ConditionalConsumer;
import eu.pelravex.vas.functional.ValueConsumer;

import java.util.Collection;

/**
 * Operations on collections.
 */
public final class CollectionOperations {

    /**
     * Creates new collector which behaves as collecor but ignores {@code null} values.
     *
     * @param collector
     * @param <T>
     * @param <E>
     * @return
     */
    private static <T, E> ValueConsumer<Collection<T>, E> withDefault(final ValueConsumer<Collection<T>, E> collector) {
        // The collector is called only for values that pass the non-null tester; others are
        // dropped without touching the collection.
        return new ConditionalConsumer<>(collector, Predicates.nonNullTester());
    }

    /**
     * Creates new collector which adds collected value to collection using {@code add()}.
     *
     * @param <T>
     * @return
     */
    public static <T> ValueConsumer<Collection<T>, T> adderCollector() {
        return withDefault(Collection::add);
    }

    /**
     * Creates new collector which is able to remove all given values from collection.
     *
     * @param <T>
     * @return
     */
    public static <T> ValueConsumer<Collection<T>, Collection<T>> removeAllCollector() {
        // A null collection of values is skipped rather than passed to removeAll.
        return withDefault(Collection::removeAll);
    }

    /**
     * Creates new collector which is able to remove value from collection.
     *
     * @param <T>
     * @return
     */
    public static <T> ValueConsumer<Collection<T>, T> removerCollector() {
        // Collection.remove drops a single matching occurrence, not every duplicate.
        return withDefault(Collection::remove);
    }

}
