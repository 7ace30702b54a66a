package eu.pelravex.vas.functional;

/**
 * Function accepting two values and returning one.
 *
 * @param <Result> result value returned by the mapper.
 * @param <V1> first value in the pair
 * @param <V2> second value
 */
public interface TriFunction<Result, V1, V2> {

    /**
     * process the pair of values and returns the result of required type.
     *
     * @param t value left in the pair
     * @param u value right in the pair
     */
    Result apply(V1 t, V2 u);

}
