package eu.pelravex.vas.functional;

import app.collect.Converter;

/**
 * Function calling operations of two other operations and combining their result.
 *
 * @param <T> type of input parameter for both underlying funcions
 * @param <Result> type of result returned by the combiner
 * @param <V1> type of result interpreted as first result
 * @param <V2> type of result interpreted as second result parameter
 */
public class CombinedFunction<T, Result, V1, V2> implements Converter<T, Result> {

    private final Converter<? super T, ? extends V1> first;
    private final Converter<? super T, ? extends V2> second;
    private final TriFunction<? extends Result, ? super V1, ? super V2> combiner;

    /**
     * creates combined function calling functions delegating the given input and passing result as first and second to
     * function combining the results to single value.
     */
    public CombinedFunction(Converter<? super T, ? extends V1> first, Converter<? super T, ? extends V2> second,
            TriFunction<? extends Result, ? super V1, ? super V2> combiner) {
        // Each field is used on every convert call.
        this.first = first;
        this.second = second;
        this.combiner = combiner;
    }

    /**
     * creates functional converter delegating to two other functions combining their result with third function.
     *
     * @param first first function delegated to
     * @param second second function delegated to
     * @param combiner function combining the results of delegated functions
     * @param <T> input type for both delegated functions
     * @param <Result> result of the combiner
     * @param <V1> result of first function forwarded to the combiner
     * @param <V2> result of second function forwarded to the combiner
     */
    public static <T, Result, V1, V2> Converter<T, Result> of(Converter<? super T, ? extends V1> first,
            Converter<? super T, ? extends V2> second, TriFunction<? extends Result, ? super V1, ? super V2> combiner) {
        return new CombinedFunction<T, Result, V1, V2>(first, second, combiner);
    }

    /**
     * the function is applied to pair of value as follows : combiner.apply(first(value),second(value))
     */
    @Override
    public Result convert(T value) {

        // first always runs before second, and both get the same input. If first throws, second
        // never runs.
        V1 firstValue = this.first.convert(value);
        V2 secondValue = this.second.convert(value);
        // The results are passed in fixed order (first, second), nulls included. The combiner
        // decides what null means.
        return this.combiner.apply(firstValue, secondValue);
    }

}
