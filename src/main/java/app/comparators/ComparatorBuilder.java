/*
 * Chains comparators without mutation: each thenBy wraps the current comparator with a new
 * tie-breaker in a fresh builder, and build adds a wrapper with no second comparator, so it
 * applies only the chain built so far.
 */
package app.comparators;

import java.util.Comparator;

public final class ComparatorBuilder<T> {
    private final Comparator<? super T> comparator;

    private ComparatorBuilder(Comparator<? super T> start) {
        comparator = start;
    }

    public static <T> ComparatorBuilder<T> of(Comparator<? super T> comparator) {
        return new ComparatorBuilder<T>(comparator);
    }

    public Comparator<T> build() {
        return new ThenComparator<T>(comparator, null);
    }

    public ComparatorBuilder<T> thenBy(Comparator<? super T> second) {
        return new ComparatorBuilder<T>(new ThenComparator<T>(comparator, second));
    }
}
