package eu.pelravex.vas.functional;

import app.collect.Converter;

/**
 * function allowing to intercept convert values without breaking or confusing it's semantics.
 */
public class PeekingFunction<From, To> implements Converter<From, To> {

    private Converter<? super From, ? extends To> function;

    /**
     * Called after every conversion with the input and the result.
     */
    private ValueConsumer<? super From, ? super To> sink;

    /**
     * constructs function dispatching convert operation to underlying function and allowing processing the result and input parameter via sink.
     *
     * @param function function called to convert the input to output.
     * @param sink handler receiving the input and the converted value.
     */
    public PeekingFunction(Converter<? super From, ? extends To> function, ValueConsumer<? super From, ? super To> sink) {
        this.function = function;
        this.sink = sink;
    }

    @Override
    public To convert(From from) {
        // Converted first, so the sink sees the exact value returned.
        To value = this.function.convert(from);
        // An exception from the sink propagates, and then the caller gets no result.
        this.sink.accept(from, value);
        return value;
    }

}
