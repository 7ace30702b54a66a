/*
 * BiConditionMatcher factories: always true, default equality, and equality of keys extracted by a
 * function; equalityMatcher hands out one shared instance.
 */
package app.predicate;

import app.collect.Converter;

import app.comparators.Equalities;

public final class Predicates {

	private static final BiConditionMatcher<Object, Object> defaultEquality = new EqualityMatcher<Object>(Equalities.defaultEquality());

	public static BiConditionMatcher<Object, Object> alwaysTrueMatcher() {
		return Predicates::alwaysTrue;
	}

	public static <Main, Nested> BiConditionMatcher<? super Main, ? super Main> keyedEquality(Converter<? super Main, ? extends Nested> keyFunction) {
		return (a, b) -> keyedMatches(keyFunction, a, b);
	}

	/**
	 * Both arguments pass through keyFunction, and the two keys are compared with
	 * Equalities.defaultEquality.
	 */
	private static boolean keyedMatches(Converter keyFunction, Object a, Object b) {
		return defaultEquality.matches(keyFunction.convert(a), keyFunction.convert(b));
	}

	private static boolean alwaysTrue(Object a, Object b) { return true; }

	public static <T> BiConditionMatcher<? super T, ? super T> equalityMatcher() {
		return defaultEquality;
	}

}
