/*
 * Two-argument boolean test comparing a condition with a value.
 */
package app.predicate;

public interface BiConditionMatcher<Condition, Value> {
	boolean matches(Condition item, Value test);
}
