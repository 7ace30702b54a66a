package app.collections3;

import com.dorrebex.android.logic.event.EventFilter;

import java.util.Iterator;

/**
 * Visitor which removes the first element accepted by given filter and then stops iteration.
 *
 * @param <T>
 */
public class RemovingVisitor<T> implements BreakableIterable.Visitor<T> {
    private EventFilter<? super T> filter;

    public RemovingVisitor(EventFilter<? super T> filter) {
        this.filter = filter;
    }

    @Override
    public boolean visit(T value, Iterator<? extends T> iterator) {
        if (filter.accepts(value)) {
            // Removing through the iterator keeps iteration valid; the source iterator must
            // support remove(). Returning false stops after the first removal.
            iterator.remove();
            return false;
        } else {
            return true;
        }
    }
}
