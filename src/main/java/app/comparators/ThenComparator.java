/*
 * Compares with the first comparator and consults the second only on a tie; a null second leaves
 * the first result unchanged, which ComparatorBuilder.build relies on.
 */
package app.comparators;

import java.util.Comparator;

public class ThenComparator<T> implements Comparator<T> {

    private final Comparator<? super T> first;
    private final Comparator<? super T> second;

    public ThenComparator(Comparator<? super T> first, Comparator<? super T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int compare(T o1, T o2) {
        int firstResult = first.compare(o1, o2);
        return firstResult == 0 && second != null ? second.compare(o1, o2) : firstResult;
    }
}
