package app.collections3;

import app.collect.Converter;
import app.predicate.BiConditionMatcher;

/**
 * Finds element in nested collection which matches given element.
 * Returns null if no element matches.
 *
 * @param <Value>
 * @param <E>
 */
public class MatchingElementFinder<Value, E> implements Converter<Value, E> {

    private final Converter<? super Value, ? extends Iterable<? extends E>> mapper;
    private final BiConditionMatcher<? super Value, ? super E> matcher;

    /**
     * Creates new instance.
     *
     * @param mapper
     * @param matcher
     */
    public MatchingElementFinder(Converter<? super Value, ? extends Iterable<? extends E>> mapper,
                                 BiConditionMatcher<? super Value, ? super E> matcher) {
        this.mapper = mapper;
        this.matcher = matcher;
    }

    @Override
    public E convert(Value input) {
        // The input is also passed to the matcher with each element. A null iterable gives null,
        // and the first match in iteration order wins.
        Iterable<? extends E> items = mapper.convert(input);
        if (items != null) {
            for (E item : items) {
                if (matcher.matches(input, item)) {
                    return item;
                }
            }
        }
        return null;
    }
}
