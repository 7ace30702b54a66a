/*
 * Applies two converters to the same input and puts their results in a Pair2, first then second;
 * both converters run on every call, in that order.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;
import eu.pelravex.vas.matchers.Pair2;

class PairFunction<T, First, Second> implements Converter<T, Pair2<First, Second>> {

    private final Converter<? super T, ? extends First> first;
    private final Converter<? super T, ? extends Second> second;

    public PairFunction(Converter<? super T, ? extends First> first, Converter<? super T, ? extends Second> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Pair2<First, Second> convert(T input) {
        return new Pair2<First, Second>(this.first.convert(input), this.second.convert(input));
    }

}
