/*
 * Implements a predicate that accepts every value, including null, so nothing is filtered out.
 */
package app.swipe;

public class AcceptAllPredicate<T> implements Predicate<T> {
    @Override
    public boolean test(T t) {
        return true;
    }
}
