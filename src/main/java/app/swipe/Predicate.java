/*
 * Declares a single yes-or-no test applied to one value.
 */
package app.swipe;

public interface Predicate<T> {
    boolean test(T t);
}
