package eu.pelravex.vas.functional;

import app.collect.Converter;

/**
 * Function delegating to an underlying function, with support for combining it with other functions.
 *
 * @param <T> input type expected by function
 * @param <Result> return type of the function.
 */
public class ChainableFunction<T, Result> implements Converter<T, Result> {

    /**
     * Held by reference. Both convert and combineWith use this same function.
     */
    private Converter<? super T, ? extends Result> function;

    public ChainableFunction(Converter<? super T, ? extends Result> function) {
        this.function = function;
    }

    /**
     * combines the function with other function providing combine function for the result of both function (the
     * parameter combine will need 3 generic types.
     *
     * @return combined function
     */
    protected <Next, NextResult> Converter<T, NextResult> combineWith(Converter<? super T, ? extends Next> next,
            TriFunction<? extends NextResult, ? super Result, ? super Next> combiner) {
        // This function's result is passed as the combiner's first argument and the next
        // function's result as the second. Both functions get the same input.
        return CombinedFunction.of(this.function, next, combiner);
    }

    /**
     * The value is converted by the underlying function.
     */
    @Override
    public Result convert(T value) {
        // No null check: the input goes straight to the underlying function.
        return this.function.convert(value);
    }

}
