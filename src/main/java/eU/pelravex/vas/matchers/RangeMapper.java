/*
 * Converts any RangeProvider into a TwoValues of one target type by casting each bound to the
 * given Class with CastFunction.cast. The Class object passed to the constructor fixes that target
 * type for every conversion.
 */
package eu.pelravex.vas.matchers;

import app.collect.Converter;

import eu.pelravex.vas.functional.CastFunction;

public class RangeMapper<T> implements Converter<RangeProvider<?>, TwoValues<T>> {
    private Class<T> type;

    public RangeMapper(Class<T> type) {
        this.type = type;
    }

    @Override
    public TwoValues<T> convert(RangeProvider<?> input) {
        return new TwoValues<>(CastFunction.cast(input.getEnd(), type), CastFunction.cast(input.getStart(), type));
    }
}
