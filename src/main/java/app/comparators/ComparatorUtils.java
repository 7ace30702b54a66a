/*
 * Static factories that wrap comparators: natural order through compareTo, null placement through
 * NullsComparator, and reversal by swapping arguments.
 */
package app.comparators;

import java.util.Comparator;

public final class ComparatorUtils {
    public static <T extends Comparable<T>> Comparator<T> naturalOrder() {
        return Comparable::<T>compareTo;
    }

    @SuppressWarnings({"unchecked"})
    private static <T> Comparator<T> nullAware(Comparator<? super T> comparator, boolean nullFirst) {
        return new NullsComparator<T>(nullFirst, comparator);
    }

    public static <T> Comparator<T> nullsFirst(Comparator<? super T> comparator) {
        // Passing true makes NullsComparator return -1 when only the first argument is null.
        return nullAware(comparator, true);
    }

    public static <T> Comparator<T> nullsLast(Comparator<? super T> comparator) {
        return nullAware(comparator, false);
    }

    public static <T> Comparator<T> reversed(final Comparator<? super T> comparator) {
        return (first, second) -> compareReversed(comparator, first, second);
    }

    @SuppressWarnings({"unchecked"})
    private static int compareReversed(Comparator comparator, Object first, Object second) {
        // Swapping the arguments inverts the order: if the wrapped comparator gives -1 for (a, b),
        // this returns its result for (b, a), such as 1.
        return comparator.compare(second, first);
    }
}
