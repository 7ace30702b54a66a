package app.collections3;

import java.util.Iterator;

/**
 * Use visitors to iterate over list and break iteration after any element if needed.
 *
 * @param <T> element type
 */
public class BreakableIterable<T> {

    private Iterable<? extends T> source;

    public BreakableIterable(Iterable<? extends T> source) {
        this.source = source;
    }

    /**
     * Visits elements one by one and breaks iteration if visitor returns false.
     *
     * @param visitor
     */
    public void forEachWhile(Visitor<T> visitor) {
        // A fresh iterator on every call, so each call starts again from the first element.
        Iterator<? extends T> iterator = source.iterator();

        while (iterator.hasNext()) {
            // The visitor gets the live iterator, so it may remove the current element if the
            // source supports it; calling next() itself would skip elements.
            if (!visitor.visit(iterator.next(), iterator)) {
                break;
            }
        }
    }

    /**
     * Receives visits as iteration over elements progresses.
     * Visitor is likely to be stateful. Should store in it enough information
     * to continue iteration.
     *
     * @param <T>
     */
    public interface Visitor<T> {

        /**
         * Receives current value and iterator.
         *
         * @param value    current value
         * @param iterator iterator pointing at value
         * @return true if visit should continue or false if iteration should be stopped
         */
        boolean visit(T value, Iterator<? extends T> iterator);
    }

}
