package app.collections3;

import app.collect.Converter;

import com.dorrebex.android.logic.event.EventFilter;

/**
 * Returns first match of given predicate in collection.
 * Null is returned if none element match.
 *
 * @param <E>
 */
public class FirstMatchMapper<E> implements Converter<Iterable<? extends E>, E> {

    private EventFilter<? super E> predicate;

    public FirstMatchMapper(EventFilter<? super E> predicate) {
        this.predicate = predicate;
    }

    @Override
    public E convert(Iterable<? extends E> input) {
        // A null input throws. An accepted null element returns null, which looks the same as no
        // match.
        for (E item : input) {
            if (predicate.accepts(item)) {
                return item;
            }
        }
        return null;
    }
}
