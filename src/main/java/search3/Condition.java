/*
 * A boolean check that can be combined, for example by CompositeCondition.
 */
package search3;

public interface Condition {
    boolean isSatisfied();
}
