/*
 * Composes two converters, feeding the first converter's result to the second, but stopping early
 * when that result is null.
 */
package eu.pelravex.vas.functional;

import app.collect.Converter;

public class NullSafeComposedFunction<From, Middle, To> implements Converter<From, To> {

    private final Converter<? super From, ? extends Middle> first;

    private final Converter<? super Middle, ? extends To> second;

    public NullSafeComposedFunction(Converter<? super From, ? extends Middle> first, Converter<? super Middle, ? extends To> second) {
        this.first = first;
        this.second = second;
    }

    public static <From, Middle, To> Converter<From, To> of(Converter<? super From, ? extends Middle> first, Converter<? super Middle, ? extends To> second) {
        return new NullSafeComposedFunction<From, Middle, To>(first, second);
    }

    @Override
    public To convert(From input) {
        Middle arg = this.first.convert(input);
        // A null middle value short-circuits: the second converter is not called and the whole
        // call returns null, which ChainedFunction.andThen relies on.
        if (arg == null) {
            return null;
        }
        return this.second.convert(arg);
    }

}
