/*
 * Adapts a Factory to Converter: convert hands its input to create and returns the built object;
 * of() is shorthand for the constructor.
 */
package eu.pelravex.vas.fragment;

import app.collect.Converter;
import app.collect.Factory;

public class FunctionAdapter<From,To> implements Converter<From,To> {

    Factory<? extends To,? super From> delegate;

    public FunctionAdapter(Factory<? extends To, ? super From> delegate) {
        this.delegate = delegate;
    }

    public static <From,To> Converter<From,To> of(Factory<? extends To, ? super From> delegate){
        return new FunctionAdapter<>(delegate);
    }

    @Override
    public To convert(From input) {
        return delegate.create(input);
    }
}
