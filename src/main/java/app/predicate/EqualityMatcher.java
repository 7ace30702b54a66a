/*
 * Adapts an EqualityChecker into a BiConditionMatcher whose matches result is areEqual on both
 * arguments.
 */
package app.predicate;

import com.dorrebex.android.base.interfaces.EqualityChecker;

public class EqualityMatcher<T> implements BiConditionMatcher<T, T> {

	private final EqualityChecker<? super T> equality;

	public EqualityMatcher(EqualityChecker<? super T> equality) {
		this.equality = equality;
	}

	@Override
	public boolean matches(T item, T test) {
		return equality.areEqual(item, test);
	}

}
