package app.expression3;

/**
 * @param <T> - type of objects that the predicate can evaluate.
 */
public interface Predicate<T> {
    /**
     * Returns true when the given object satisfies this predicate.
     */
    boolean test(T object);
}
