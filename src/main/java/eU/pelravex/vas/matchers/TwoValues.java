/*
 * Holds two values of the same type that cannot be changed after construction; payloadMapper in
 * Mappers reads only the first.
 */
package eu.pelravex.vas.matchers;

public class TwoValues<T> {
    private final T first;
    private final T second;

    public TwoValues(T first, T second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns a new instance with both values null on each call, not a shared constant.
     */
    public static <T> TwoValues<T> empty() {
        return new TwoValues<>(null, null);
    }

    public T getFirst() {
        return first;
    }

    public T getSecond() {
        return second;
    }
}
