/*
 * Ranks two elements by their position in a reference sequence, matching entries with the supplied
 * equality check.
 */
package app.comparators;

import java.util.Comparator;

// Orders elements by whichever of the two is found first in the given sequence
public class OrderComparator<T> implements Comparator<T> {

    private Iterable<T> order;
    private com.dorrebex.android.base.interfaces.EqualityChecker<? super T> equality;

    public OrderComparator(Iterable<T> order, com.dorrebex.android.base.interfaces.EqualityChecker<? super T> equality) {
        this.order = order;
        this.equality = equality;
    }

    @Override
    public int compare(T first, T second) {

        // Each call scans from the start until an entry matches either argument: with order [b,
        // a], compare(a, b) returns 1. If no entry matches either one, the loop ends and the
        // result is 0.
        for (T keyed : order) {
            if (equality.areEqual(keyed, first))
                return -1;
            else if (equality.areEqual(keyed, second))
                return 1;
        }

        return 0;
    }
}
