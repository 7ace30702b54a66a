/*
 * Lets an error listener for a nested type receive errors of an outer type: each error is
 * converted by the mapper, and the result goes to the wrapped listener.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import operation.binding.ErrorListener;

public class NestedConsumer<MainType, NestedType> implements ErrorListener<MainType> {

    private ErrorListener<? super NestedType> consumer;
    private Converter<? super MainType, ? extends NestedType> mapper;


    public NestedConsumer(ErrorListener<? super NestedType> consumer, Converter<? super MainType, ? extends NestedType> mapper) {
        this.consumer = consumer;
        this.mapper = mapper;
    }

    public static <MainType, NestedType> NestedConsumer<MainType, NestedType> of(ErrorListener<? super NestedType> consumer, Converter<? super MainType, ? extends NestedType> mapper) {
        return new NestedConsumer<>(consumer, mapper);
    }

    @Override
    public void onError(MainType event) {
        // The mapper runs once per error, and whatever it returns, null included, is what the
        // listener gets.
        NestedType nestedEvent = mapper.convert(event);
        consumer.onError(nestedEvent);
    }
}
