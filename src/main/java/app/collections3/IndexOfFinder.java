/*
 * Converts a value to the position of the first element that the matcher pairs with it, scanning
 * the source from the start. It returns -1 when nothing matches.
 */
package app.collections3;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueGetter;
import app.predicate.BiConditionMatcher;

/**
 * Returns index of given value.
 * If value is missing in source then -1 is returned.
 *
 * @param <T>
 */
class IndexOfFinder<T> implements Converter<T, Integer> {

    private final ValueGetter<? extends Iterable<? extends T>> source;
    private final BiConditionMatcher<? super T, ? super T> matcher;

    public IndexOfFinder(ValueGetter<? extends Iterable<? extends T>> source, BiConditionMatcher<? super T, ? super T> matcher) {
        this.source = source;
        this.matcher = matcher;
    }

    @Override
    public Integer convert(T input) {
        int position = 0;
        // The source is read again on every call and must give a non-null iterable.
        for (T element : source.getValue()) {
            // The matcher is called as (input, element). For a source [a, b, c] where only b
            // matches, positions 0 and 1 are tried and 1 is returned.
            if (matcher.matches(input, element)) {
                return position;
            }
            position++;
        }
        return -1;
    }
}
