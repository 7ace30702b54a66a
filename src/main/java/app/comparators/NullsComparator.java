/*
 * Orders nulls before or after every non-null value depending on the flag, and calls the wrapped
 * comparator only when neither argument is null.
 */
package app.comparators;

import java.util.Comparator;

class NullsComparator <T> implements Comparator<T> {
    private final boolean nullIsPlaceKept;
    private final Comparator<? super T> comparator;

    public NullsComparator(boolean nullIsPlaceKept, Comparator<? super T> comparator) {
        this.nullIsPlaceKept = nullIsPlaceKept;
        this.comparator = comparator;
    }

    @Override
    public int compare(T first, T second) {
        // Two nulls tie at 0; with the flag false, compare(null, x) returns 1 and compare(x, null)
        // returns -1, placing nulls last.
        if (first == null && second == null)
            return 0;
        else if (first == null)
            return nullIsPlaceKept ? -1 : 1;
        else if (second == null)
            return nullIsPlaceKept ? 1 : -1;
        else
            return comparator.compare(first, second);
    }
}
