/*
 * Matcher that passes only the value side through valueMapper before delegating, leaving the
 * condition untouched; the static of factory returns it typed as the plain BiConditionMatcher
 * interface.
 */
package app.predicate;

import app.collect.Converter;

public class MappedConditionMatcher<Condition, Middle, Value> implements BiConditionMatcher<Condition, Value> {

	private final Converter<? super Value, ? extends Middle> valueMapper;
	private final BiConditionMatcher<? super Condition, ? super Middle> matcher;

	public MappedConditionMatcher(Converter<? super Value, ? extends Middle> valueMapper, BiConditionMatcher<? super Condition, ? super Middle> matcher) {
		this.valueMapper = valueMapper;
		this.matcher = matcher;
	}

	public static <Condition, Middle, Value> BiConditionMatcher<Condition, Value> of(Converter<? super Value, ? extends Middle> valueMapper,
	                                                                                 BiConditionMatcher<? super Condition, ? super Middle> matcher) {
		return new MappedConditionMatcher<>(valueMapper, matcher);
	}

	@Override
	public boolean matches(Condition item, Value test) {
		// For example, with a string-length mapper and an equality matcher, matches(3, "abc") maps
		// "abc" to 3 and returns true.
		return matcher.matches(item, valueMapper.convert(test));
	}

}
