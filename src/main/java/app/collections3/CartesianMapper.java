/*
 * Turns one input into a list of combined results: one mapper gives a single first value, another
 * gives an iterable of second values, and the combiner is applied to the first value paired with
 * each second value. For example, a first value of "a" and seconds [1, 2] give [combine("a", 1),
 * combine("a", 2)], in the iterable's order.
 */
package app.collections3;

import app.collect.Converter;

import eu.pelravex.vas.functional.TriFunction;

import java.util.LinkedList;
import java.util.List;

/**
 * Creates instances by combining first mapped value with each element of mapped iterable.
 *
 * @param <From>
 * @param <First>
 * @param <Second>
 * @param <To>
 */
class CartesianMapper<From, First, Second, To> implements Converter<From, List<To>> {

    private final Converter<? super From, ? extends First> firstMapper;
    private final Converter<? super From, ? extends Iterable<? extends Second>> secondMapper;
    private final TriFunction<? extends To, ? super First, ? super Second> combiner;

    public CartesianMapper(Converter<? super From, ? extends First> firstMapper,
                           Converter<? super From, ? extends Iterable<? extends Second>> secondMapper,
                           TriFunction<? extends To, ? super First, ? super Second> combiner) {
        this.firstMapper = firstMapper;
        this.secondMapper = secondMapper;
        this.combiner = combiner;
    }

    @Override
    public List<To> convert(From input) {
        List<To> result = new LinkedList<>();
        // The first value is computed once per input, so every pair shares it; the second mapper
        // must return a non-null iterable for the loop to run.
        First first = firstMapper.convert(input);

        Iterable<? extends Second> seconds = this.secondMapper.convert(input);
        for (Second second : seconds) {
            result.add(combiner.apply(first, second));
        }
        return result;
    }
}
