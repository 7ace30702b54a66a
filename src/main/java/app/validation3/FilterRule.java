/*
 * Rule that passes a value when it is non-null and the filter accepts it; otherwise it returns an
 * invalid result with a fixed message.
 */
package app.validation3;

import com.dorrebex.android.logic.event.EventFilter;

/**
 * Walidacja na podstawie filtra
 *
 * @param <T> typ wartosci do zweryfikowania
 */

public class FilterRule<T> implements Validator2<T> {

	private CharSequence message;

	private EventFilter<? super T> matcher;

	public FilterRule(CharSequence invalidMessage, EventFilter<? super T> valueMatcher) {
		message = invalidMessage;
		matcher = valueMatcher;
	}

	@Override
	public Validity validate(T value) {
		// Null short-circuits to invalid, so the filter never receives null.
		return (value != null && matcher.accepts(value)) ? Validity.VALID : new InvalidResult(message);
	}
}
