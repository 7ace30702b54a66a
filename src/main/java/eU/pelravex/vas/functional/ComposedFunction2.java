/*
 * Composes two converters into one, feeding the input to the first converter and its result to the
 * second; the static factory and the constructor build the same thing.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

public class ComposedFunction2<From, Middle, To> implements Converter<From, To> {

    private final Converter<? super From, ? extends Middle> first;

    private final Converter<? super Middle, ? extends To> second;

    public ComposedFunction2(Converter<? super From, ? extends Middle> first, Converter<? super Middle, ? extends To> second) {
        this.first = first;
        this.second = second;
    }

    public static <From, Middle, To> Converter<From, To> compose(Converter<? super From, ? extends Middle> first, Converter<? super Middle, ? extends To> second) {
        return new ComposedFunction2<From, Middle, To>(first, second);
    }

    @Override
    public To convert(From input) {
        // A null result of the first converter is passed on to the second unchanged.
        return this.second.convert(this.first.convert(input));
    }

}
