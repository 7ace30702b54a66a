/*
 * Accepts conditions for later combined evaluation.
 */
package search3;

public interface ConditionRegistry {
    void add(Condition condition);
}
