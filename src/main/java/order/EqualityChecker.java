package order;

/**
 * Pluggable two-argument equality test for values of one type.
 */
public interface EqualityChecker<T> {
    boolean isEqual(T o1, T o2);
}
