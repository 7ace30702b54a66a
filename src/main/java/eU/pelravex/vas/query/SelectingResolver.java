/*
 * Picks a result factory for each parameter by converting the parameter, then asks that factory
 * for the call with the same parameter and return type.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;

public class SelectingResolver<Q, E> implements ResultFactory<Q, E> {

    private final Converter<? super Q, ? extends ResultFactory<? super Q, E>> resolver;


    public SelectingResolver(Converter<? super Q, ? extends ResultFactory<? super Q, E>> resolver) {
        this.resolver = resolver;
    }

    @Override
    public <R> CancellableCall<R, E> resultOf(Q param, Class<R> returnType) {
        return resolver.convert(param).resultOf(param, returnType);
    }
}
